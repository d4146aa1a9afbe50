/*
 * Covers every screen listed in SCREENS. For each one, the activity is built and its network-check
 * method is found by name through reflection. The check is called on Wi-Fi, where the screen must
 * stay open, and then on a VPN, where it must finish and attempt System.exit(0). The transport is
 * changed by replacing the active network's capabilities in the ConnectivityManager shadow. A
 * second test compares live Timer threads before and after building each screen, to find the one
 * thread it started and to check that destroy ends it.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.daldelin.Menus.MainBuscaActivity;
import com.daldelin.Menus.MainDicionarioActivity;
import com.daldelin.Menus.MainNewActivity;
import com.daldelin.Menus.MainOldActivity;
import com.daldelin.Menus.MainPlanoActivity;
import com.daldelin.quotesapi.QuoteDetailsActivity;

import game.JogoActvity;
import player.RadioService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/** Every screen's timed network check closes the app on a VPN, and only on a VPN. */
@RunWith(RobolectricTestRunner.class)
public class VpnCheckTest {

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
        // bindService hands the radio screen its service only when Robolectric is told which one
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the service through its lifecycle before onBind is called, so the
        // binder handed to bindService comes from a created service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class),
                Robolectric.buildService(RadioService.class).create().get().onBind(null));
    }

    private static void setTransport(Activity activity, int transport) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Starts from an empty capabilities object so that only the given transport is set.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        // Replacing the capabilities of the active network changes what the screen reads on its
        // next check.
        shadowOf(cm).setNetworkCapabilities(network, caps);
    }

    /**
     * Pairs each screen class with the name of its no-argument check method; the names differ from
     * screen to screen, so they are listed rather than derived.
     */
    private static final Object[][] SCREENS = {
            {MainActivityStart.class, "checkVpnStatus"}, {MainBibliaActivity.class, "checkNetwork"},
            {MainPedidoActivity.class, "checkNetwork"}, {MainActivityRadios.class, "checkVpn"},
            {MainOldActivity.class, "checkVpn"}, {MainNewActivity.class, "checkVpn"},
            {MainPlanoActivity.class, "checkVpn"}, {MainBuscaActivity.class, "checkVpnConnection"},
            {MainDicionarioActivity.class, "checkVpnConnection"},
            {QuoteDetailsActivity.class, "checkVpnConnection"}, {JogoActvity.class, "checkVpn"}};

    @Test
    public void vpnClosesEveryScreenOtherNetworksDoNot() throws Exception {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones, and with no parameter types it matches the no-argument form.
            Method check = activity.getClass().getDeclaredMethod((String) screen[1]);
            check.setAccessible(true);

            // On Wi-Fi the check must return normally and leave the screen open.
            setTransport(activity, NetworkCapabilities.TRANSPORT_WIFI);
            check.invoke(activity);
            assertFalse(activity.isFinishing());

            MainActivityStartTest.NoExit guard = new MainActivityStartTest.NoExit();
            System.setSecurityManager(guard);
            try {
                setTransport(activity, NetworkCapabilities.TRANSPORT_VPN);
                check.invoke(activity);
            } catch (InvocationTargetException e) {
                // Reflection wraps the guard's SecurityException in InvocationTargetException; if
                // the check returns without exiting, this catch is skipped and the status
                // assertion below fails.
                assertTrue(e.getCause() instanceof SecurityException);
            } finally {
                // the screen's own timer keeps checking: leave it a network that is not a VPN
                setTransport(activity, NetworkCapabilities.TRANSPORT_WIFI);
                // Removing the guard only after Wi-Fi is restored keeps a timer check that runs in
                // between from ending the JVM.
                System.setSecurityManager(null);
            }
            // The message names the screen class, so a failure shows which SCREENS entry broke.
            assertEquals(screen[0] + " exits", Integer.valueOf(0), guard.status);
            // The exception stops the check at the exit call, so the screen must start finishing
            // before it calls exit.
            assertTrue(activity.isFinishing());
        }
    }

    // Each screen's check runs on its own Timer thread; a destroyed screen's thread ends
    @Test
    @SuppressWarnings("unchecked")
    public void destroyingAScreenStopsItsCheck() throws Exception {
        for (Object[] screen : SCREENS) {
            Set<Thread> before = timerThreads();
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen[0]).setup();
            Set<Thread> started = timerThreads();
            // Set difference of live Timer threads before and after setup isolates the threads
            // this screen started, and exactly one is expected.
            started.removeAll(before);
            assertEquals(screen[0] + " starts its check", 1, started.size());
            controller.destroy();
            Thread timer = started.iterator().next();
            // Waits up to two seconds rather than checking at once, since a cancelled Timer's
            // thread ends after it notices the cancel.
            timer.join(2000);
            assertFalse(screen[0] + " stops its check", timer.isAlive());
        }
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Matches the default names java.util.Timer gives its threads, such as Timer-0; a
            // Timer created with a custom name is not counted.
            if (t.getName().startsWith("Timer-") && t.isAlive()) timers.add(t);
        }
        return timers;
    }
}

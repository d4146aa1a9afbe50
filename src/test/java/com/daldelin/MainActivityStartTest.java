/*
 * Drives the start screen under Robolectric by clicking each menu button, the share button, the
 * back-key exit dialog and the request screen's first view. After each click the test reads back
 * the intent the activity started, from its shadow. The two-argument click helper idles the main
 * looper before reading; the dialog helper does not. The quit option calls System.exit, so a
 * NoExit security manager is installed only around that one click. After every test the app's
 * static singletons are cleared, so the next test starts a fresh screen.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.daldelin.Menus.MainBuscaActivity;
import com.daldelin.Menus.MainDicionarioActivity;
import com.daldelin.Menus.MainNewActivity;
import com.daldelin.Menus.MainOldActivity;
import com.daldelin.Menus.MainPlanoActivity;
import com.daldelin.categorias.CatActivity;
import com.daldelin.quotesapi.CatActivityAPI;

import game.JogoActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** Stops System.exit so that the screens' exit paths can run inside the test JVM. */
    static class NoExit extends SecurityManager {
        /**
         * Status passed to the latest System.exit attempt; it stays null until an exit is
         * attempted.
         */
        Integer status;

        /**
         * The empty override grants every other permission, so installing this manager blocks
         * nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is recorded before the throw so a test can read it from its catch block,
            // while the SecurityException unwinds out of the exit call instead of ending the JVM.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * Runs after each test so static instances created by the started screen do not carry over
     * into the next test's application.
     */
    @After
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    private MainActivityStart start() {
        // setup() takes the activity through create, start, resume and visible, so its buttons and
        // listeners exist before any click.
        return Robolectric.buildActivity(MainActivityStart.class).setup().get();
    }

    private Intent click(MainActivityStart activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted, so an intent started from a
        // posted task is also seen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call yields the next one started since the last read, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyMenuButtonOpensItsScreen() {
        MainActivityStart activity = start();
        // Pairs each button id with the activity class it is expected to start; the loop clicks
        // them in this order on the one activity.
        Object[][] menu = {
                {R.id.antigo, MainOldActivity.class}, {R.id.novo, MainNewActivity.class},
                {R.id.devocional, ActivityDevocional.class}, {R.id.plano, MainPlanoActivity.class},
                {R.id.radios, MainActivityRadios.class}, {R.id.versiculos, MainBibliaActivity.class},
                {R.id.dicionario, MainDicionarioActivity.class}, {R.id.busca, MainBuscaActivity.class},
                {R.id.pedidos, MainPedidoActivity.class}, {R.id.temasapi, CatActivityAPI.class},
                {R.id.promessas, MainPromessaActivity.class}, {R.id.temasbanco, CatActivity.class},
                {R.id.politica, MainPoliticaActivity.class}, {R.id.btnGame, JogoActvity.class}};
        for (Object[] item : menu) {
            Intent started = click(activity, (Integer) item[0]);
            // Compares class names because the started intent carries a ComponentName, not a
            // Class.
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
        // the share button's second listener is the one that runs
        Intent chooser = click(activity, R.id.btnShare);
        // The share click is expected to wrap a send intent in a chooser; the inner intent is
        // taken from EXTRA_INTENT and its text is compared verbatim.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Baixe você também o app da Bíblia do Cristão: https://goo.gl/2icbB6",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogWithReturnHomeAndQuit() {
        MainActivityStart activity = start();
        // The first back press must show the dialog rather than finish the screen, and confirming
        // must dismiss it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_confirmar).performClick();
        assertFalse(dialog.isShowing());

        // The test keeps using the dialog reference taken earlier, so it expects the same dialog
        // object to be shown again by this back press.
        activity.onBackPressed();
        // The home option is expected to start a launcher intent while leaving the dialog showing.
        Intent home = click(activity, R.id.btn_dialog_radio, dialog);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isShowing());

        Button quit = dialog.findViewById(R.id.btn_dialog_fechar);
        assertEquals(activity.getString(R.string.dialog_option_quit), quit.getText().toString());
        // The guard is installed just before the click and removed in finally, so a failing
        // assertion cannot leave exit blocked for later tests.
        NoExit guard = new NoExit();
        System.setSecurityManager(guard);
        try {
            quit.performClick();
            // Reached only if the click returns normally, which means no exit was attempted.
            fail("quit should end the process");
        } catch (SecurityException expected) {
            assertEquals(Integer.valueOf(0), guard.status);
        } finally {
            System.setSecurityManager(null);
        }
        // These are checked after the exit call was stopped by the exception, so the quit handler
        // must dismiss the dialog and finish the screen before it calls System.exit.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads only intents started synchronously by the click, since this helper does not idle the
     * looper.
     */
    private Intent click(MainActivityStart activity, int id, Dialog dialog) {
        dialog.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void requestButtonOpensRequestPage() {
        MainPedidoActivity activity = Robolectric.buildActivity(MainPedidoActivity.class).setup().get();
        // The first child of the content root's first child is the first view of the screen's
        // layout, clicked without looking it up by id.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The browser intent is expected to carry the request page address as its data.
        assertEquals("https://app-requests.example/pedido", view.getDataString());
    }
}

/*
 * Runs two tests once for each screen in screens(), each screen showing a bundled HTML page in web
 * view wv. The first test checks the loaded URL and that back first steps back in web history. It
 * then checks what happens once history is spent, or when the floating button is pressed. The
 * second test reads the screen's own page from assets, extracts its xwebview toast_public link and
 * feeds it to the web view client. A valid call shows a toast and answers through mostrar, a
 * malformed one is left to ordinary navigation, and with toggled false the call is refused through
 * falhou.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldelin.Menus.MainBuscaActivity;
import com.daldelin.Menus.MainDicionarioActivity;
import com.daldelin.Menus.MainNewActivity;
import com.daldelin.Menus.MainOldActivity;
import com.daldelin.Menus.MainPlanoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Jobs 2-8: the XWebView screens and the toast bridge their pages call.
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebScreensTest {
    private static final String ASSET = "file:///android_asset/";
    /**
     * Toast text every page's toast_public link is expected to produce.
     */
    private static final String MESSAGE = "Que a paz de Deus esteja com você!";

    /**
     * name = {1} labels each run with its asset path, the second column.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Each row gives a screen class and its page path under the asset root; the constructor
        // receives the two columns in that order.
        return Arrays.asList(new Object[][] {
                {MainOldActivity.class, "www/livros/antigo.html"},
                {MainNewActivity.class, "www/livros/novo.html"},
                {MainPlanoActivity.class, "www/plano.html"},
                {MainDicionarioActivity.class, "www/livros/dicionario/dic.html"},
                {MainBuscaActivity.class, "www/busca/index.html"},
                {MainBibliaActivity.class, "www/index.html"}});
    }

    private final Class<? extends Activity> screen;
    private final String page;
    private Activity activity;
    private WebView webView;

    public WebScreensTest(Class<? extends Activity> screen, String page) {
        this.screen = screen;
        this.page = page;
    }

    @Before
    public void open() {
        // A new activity is built before every test, so a change one test makes to the screen,
        // such as toggled, is not seen by the next.
        activity = Robolectric.buildActivity(screen).setup().get();
        webView = activity.findViewById(R.id.wv);
    }

    @Test
    public void showsItsPageAndGoesBackInHistoryFirst() {
        ShadowWebView web = shadowOf(webView);
        assertEquals(ASSET + page, web.getLastLoadedUrl());

        // Two pushed entries give the web view a page to return to, so the first back press is
        // expected to call goBack once instead of finishing.
        web.pushEntryToHistory(ASSET + page);
        web.pushEntryToHistory(ASSET + "www/plano.html");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        if (screen == MainBibliaActivity.class) {
            // This screen wires no floating button: back with no history left closes it.
            activity.onBackPressed();
            // History is not popped by goBack on the shadow, so this second press is what the test
            // uses to reach the finishing branch.
            assertTrue(activity.isFinishing());
        } else {
            // On the other screens the floating button is expected to start the start screen.
            activity.findViewById(R.id.floatingActionButton).performClick();
            assertEquals(MainActivityStart.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pageToastCallShowsUnlessMalformedOrRefused() throws Exception {
        // Plays the page: follows its own toast_public link.
        String call = toastLink();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the client handled the link itself and the web view does not
        // navigate to it.
        assertTrue(client.shouldOverrideUrlLoading(webView, call));
        assertEquals(MESSAGE, ShadowToast.getTextOfLatestToast());
        // The page is answered by evaluating mostrar with the message as a quoted JavaScript
        // string.
        assertEquals("mostrar(\"" + MESSAGE + "\")", shadowOf(webView).getLastEvaluatedJavascript());

        // Clears the recorded toasts so the count checked at the end covers only the refused call.
        ShadowToast.reset();
        // params without its opening brace is no JSON object: an ordinary navigation.
        assertFalse(client.shouldOverrideUrlLoading(webView, call.replace("%7B", "")));

        // toggled is looked up on the screen class itself, so every listed screen must declare
        // that field; false makes the call be refused.
        Field toggled = screen.getDeclaredField("toggled");
        toggled.setAccessible(true);
        toggled.setBoolean(activity, false);
        assertTrue(client.shouldOverrideUrlLoading(webView, call));
        // A refused call still returns true, evaluates falhou with the reason and shows no toast.
        assertEquals("falhou(\"refused\")", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private String toastLink() throws Exception {
        try (InputStream in = activity.getAssets().open(page)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Captures the first href that starts with xwebview and names toast_public as func;
            // the class excluding quotes keeps the match inside one attribute.
            Matcher m = Pattern.compile("href=\"(xwebview[^\"]*func=toast_public[^\"]*)\"").matcher(html);
            assertTrue(m.find());
            // HTML writes & as &amp; inside attributes, so it is turned back to give the URL the
            // web view would receive.
            return m.group(1).replace("&amp;", "&");
        }
    }
}

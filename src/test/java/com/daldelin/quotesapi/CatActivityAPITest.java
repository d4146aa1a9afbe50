/*
 * Drives the category and quote screens in Robolectric against a local quotes server, which is
 * started before the first test and stopped after the class. Helpers poll the main looper until a
 * list reaches a row count, lay a RecyclerView out at a fixed size so its rows exist as child
 * views, and run only the worker half of an adapter's filter. The tests go from the category list
 * to a category's quotes and on to a quote's details, checking the favourite state in
 * SharedPreferences and in the list rows. One test checks that an unreachable server leaves the
 * list empty.
 */
package com.daldelin.quotesapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.R;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import quotesapi.QuotesApiServer;

@RunWith(RobolectricTestRunner.class)
public class CatActivityAPITest {
    /**
     * Static because JUnit builds a new instance for each test, so only a static flag stops
     * startServer from starting the server again; stopServer clears it, so the next test's
     * startServer brings the server back.
     */
    private static boolean serverUp;

    // The port comes from the app's setting, which needs the application: started once, here
    @Before
    public void startServer() throws Exception {
        if (!serverUp) {
            // Only the port is taken from the configured base URL; URL.getPort gives -1 when the
            // URL names no explicit port.
            QuotesApiServer.start(new URL(RuntimeEnvironment.getApplication().getString(R.string.quotes_api_base_url)).getPort());
            serverUp = true;
        }
    }

    @AfterClass
    public static void stopServer() {
        QuotesApiServer.stop();
        // Cleared so that, after a test stops the server partway through the class, the next
        // test's startServer starts it again.
        serverUp = false;
    }

    /**
     * Polls up to 150 times with 20 ms sleeps, about 3 s in all, idling the paused main looper
     * after each sleep so results posted from background threads are delivered; the final
     * assertTrue fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so a condition that already holds
        // returns at once.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so waitFor can poll before the
        // activity has attached one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // Lays the list out and returns its rows
    static List<View> rows(RecyclerView list) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 480 by 4000 px; only the rows that fit that height become children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // Runs a filter's worker-thread half here; the list must not change before publishResults
    static int countAfterWorkerFilter(RecyclerView list, String query) throws Exception {
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // performFiltering is protected, so it is reached by reflection; getDeclaredMethod finds
        // it only when the filter's concrete class declares it itself, not when it is only
        // inherited.
        Method work = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        work.setAccessible(true);
        work.invoke(filter, query);
        // publishResults never runs here, so the count shows whether the worker half alone changed
        // what the adapter shows.
        return count(list);
    }

    static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView, which fails the test.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesFilterAndOpenTheirQuotes() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so it has begun
        // loading categories.
        CatActivityAPI cats = Robolectric.buildActivity(CatActivityAPI.class).setup().get();
        RecyclerView catList = cats.findViewById(R.id.recycler_categories);
        // The server is expected to serve four categories; waitFor covers the network round trip.
        waitFor(() -> count(catList) == 4);
        assertEquals("Salmos", text(rows(catList).get(0), R.id.cat_name));
        // All 4 rows must remain after the worker half with "sal", unlike the full filter below,
        // which narrows the list to 1.
        assertEquals(4, countAfterWorkerFilter(catList, "sal"));

        ((EditText) cats.findViewById(R.id.search_categories)).setText("sal");
        // Filter.filter delivers its results through the main thread, so the looper must be idled
        // before the single match shows.
        waitFor(() -> count(catList) == 1);
        View salmos = rows(catList).get(0);
        assertEquals("Salmos", text(salmos, R.id.cat_name));

        // Robolectric records the started intent instead of launching it, so
        // getNextStartedActivity returns what the click started.
        salmos.findViewById(R.id.card_cat).performClick();
        Intent opened = shadowOf(cats).getNextStartedActivity();
        assertEquals(LatestActivityAPI.class.getName(), opened.getComponent().getClassName());
        // Salmos is expected to carry id 1; the default 0 makes a missing extra fail.
        assertEquals(1, opened.getIntExtra("cat_id", 0));

        // The recorded intent is handed to a new activity, so its extras decide which quotes load.
        LatestActivityAPI latest = Robolectric.buildActivity(LatestActivityAPI.class, opened).setup().get();
        RecyclerView quoteList = latest.findViewById(R.id.recycler_quotes);
        waitFor(() -> count(quoteList) == 3);
        // As with the categories, the worker half of the "pastor" filter must leave all 3 quotes
        // shown.
        assertEquals(3, countAfterWorkerFilter(quoteList, "pastor"));
        assertEquals("Salmos", ((TextView) latest.findViewById(R.id.cat_title)).getText().toString());
        // Each quote row must carry its reference in parentheses, starting with the category name.
        for (View row : rows(quoteList)) {
            assertTrue(text(row, R.id.quote_content).contains("(Salmos "));
        }
        assertTrue(text(rows(quoteList).get(0), R.id.quote_content).startsWith("O Senhor é o meu pastor"));
    }

    // Favourite on, then off, from a quote of the list: saved, the icon, the Snackbar, the list's row
    @Test
    public void favouriteShowsOnBothScreens() throws Exception {
        // Starts the quote list directly with a category id and name, skipping the category
        // screen.
        ActivityController<LatestActivityAPI> latestCtl = Robolectric.buildActivity(LatestActivityAPI.class,
                new Intent().putExtra("cat_id", 2).putExtra("cat_name", "Provérbios")).setup();
        RecyclerView quoteList = latestCtl.get().findViewById(R.id.recycler_quotes);
        waitFor(() -> count(quoteList) == 3);
        // The second row is used so that a change on it can be told apart from the untouched first
        // row.
        View row = rows(quoteList).get(1);
        String quote = text(row, R.id.quote_content);
        // "Gostei" is the label a quote that is not a favourite shows.
        assertEquals("Gostei", text(row, R.id.tv_like));

        row.findViewById(R.id.card_quote).performClick();
        Intent opened = shadowOf(latestCtl.get()).getNextStartedActivity();
        assertEquals(quote, opened.getStringExtra("content"));
        // Pausing now and resuming later is the same as leaving the list and returning, which is
        // when its rows must show the saved favourite.
        latestCtl.pause();
        QuoteDetailsActivity details = Robolectric.buildActivity(QuoteDetailsActivity.class, opened).setup().get();
        ImageView fav = details.findViewById(R.id.fav);
        // Favourites are saved as a JSON array of quote strings under the key "content".
        SharedPreferences sp = details.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);

        fav.performClick();
        // Idled so that anything the click posted, such as the Snackbar, has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Gson().toJson(Collections.singletonList(quote)), sp.getString("content", null));
        // Robolectric's drawable shadow reports which resource the ImageView's drawable was
        // created from.
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertTrue(shows(details.getWindow().getDecorView(), "Adicionado aos Favoritos!"));
        latestCtl.resume();
        // rows() lays the list out again, so the rows read here are bound after the resume.
        assertEquals("Favorito", text(rows(quoteList).get(1), R.id.tv_like));
        assertEquals("Gostei", text(rows(quoteList).get(0), R.id.tv_like));

        fav.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the only favourite leaves an empty JSON array under the key rather than
        // removing the key.
        assertEquals("[]", sp.getString("content", null));
        assertEquals(R.drawable.ic_favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertTrue(shows(details.getWindow().getDecorView(), "Favorito Removido"));
        // The list activity is resumed at this point, so it is paused before it is resumed again.
        latestCtl.pause().resume();
        assertEquals("Gostei", text(rows(quoteList).get(1), R.id.tv_like));
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; starting from
     * the window's decor view reaches the Snackbar, which is attached inside it.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void serverDownLeavesTheListEmpty() throws Exception {
        // Stops the shared server before the activity starts; this also clears serverUp, so a
        // later test's startServer restarts it.
        stopServer();
        CatActivityAPI cats = Robolectric.buildActivity(CatActivityAPI.class).setup().get();
        // An empty list has no state to wait for, so a fixed 300 ms gives the failed request time
        // to finish before the looper is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) cats.findViewById(R.id.search_categories)).setText("sal");
        shadowOf(Looper.getMainLooper()).idle();
        // count also gives 0 when no adapter was ever set, so either outcome passes.
        assertEquals(0, count(cats.findViewById(R.id.recycler_categories)));
    }
}

/*
 * Tests ActivityDevocional against the bundled database. Before each test the singletons are
 * reset, the database is copied, and today's day and month are turned into strings the way the
 * activity does it. One test reads today's row directly and compares it with the three text views;
 * the other deletes today's row and expects the empty-day line with the prayer left blank.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.daldelin.n.d.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ActivityDevocionalTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String[] today;

    @Before
    public void copyDatabase() throws Exception {
        // Reset also before each test, not only after, so the first test in a run starts from the
        // same state as the rest.
        resetHelper();
        // What StartupHelper does on the start screen.
        DatabaseHelper.getInstance(app).copyDatabaseIfMissing();
        Calendar c = Calendar.getInstance();
        today = new String[]{String.valueOf(c.get(Calendar.DAY_OF_MONTH)),
                String.valueOf(c.get(Calendar.MONTH) + 1)};
    }

    @After
    public void resetHelper() throws Exception {
        Singletons.reset();
    }

    private String text(ActivityDevocional a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysMessageReflectionAndPrayer() {
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT MENSAGEM, REFLEXAO, ORACAO FROM devocional"
                + " WHERE DIA = CAST(? AS INTEGER) AND MES = CAST(? AS INTEGER)", today);
        // Assumes today has a row; getString on an empty cursor would throw.
        c.moveToFirst();

        ActivityDevocional a = Robolectric.buildActivity(ActivityDevocional.class).setup().get();
        assertEquals(c.getString(0), text(a, R.id.devocional_mensagem));
        assertEquals(c.getString(1), text(a, R.id.devocional_reflexao));
        assertEquals(c.getString(2), text(a, R.id.devocional_oracao));
        c.close();
    }

    @Test
    public void dayWithoutDevotionalShowsPlainLine() {
        DatabaseHelper.getInstance(app).getWritableDatabase()
                .delete("devocional", "DIA = ? AND MES = ?", today);

        ActivityDevocional a = Robolectric.buildActivity(ActivityDevocional.class).setup().get();
        assertEquals("Não há devocional para hoje.", text(a, R.id.devocional_mensagem));
        // That branch sets only the message, so the prayer view keeps its empty text.
        assertEquals("", text(a, R.id.devocional_oracao));
    }
}

/*
 * Tests the DAO classes against the bundled database, which is copied to the app's database path
 * before each test. The cases are lookups with no match, recovery from a failed copy, and how
 * subject search treats %. The DatabaseHelper singleton is cleared between tests and inside them,
 * so the next getInstance call builds a helper with the context it is given.
 */
package com.daldelin.n.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.daldelin.n.SelectedSubject;
import com.daldelin.Singletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabase() throws Exception {
        resetHelper();
        DatabaseHelper.getInstance(app).copyDatabaseIfMissing();
    }

    @After
    public void resetHelper() throws Exception {
        Singletons.reset();
    }

    @Test
    public void noMatchGivesNullOrEmptyList() {
        DevotionalDao devotionals = new DevotionalDao(app);
        // The 29th of month 2 has a devotional entry.
        assertNotNull(devotionals.findByDayAndMonth("29", "2"));
        // The 30th of month 2 has none, and a missing day gives null rather than an exception.
        assertNull(devotionals.findByDayAndMonth("30", "2"));
        // A subject with no rows gives an empty list rather than null.
        assertTrue(new SelectedSubjectDao(app).findBySubject("Caridade").isEmpty());
        // Verse 99 is absent, so findVerse returns null.
        assertNull(new VerseDao(app).findVerse(43, 3, 99, "ARC"));
    }

    @Test
    public void failedCopyLeavesNoFileSoTheNextCallCopies() throws Exception {
        // The helper is cleared first so it does not hold the file open, then the copied file is
        // deleted to force a new copy.
        resetHelper();
        File db = app.getDatabasePath("BancoCompleto.db3");
        assertTrue(db.delete());
        // assets that lack the database: the copy fails after the file was created
        Context noAsset = new ContextWrapper(app) {
            @Override public Context getApplicationContext() { return this; }
            // The system assets do not contain the database, so opening it fails.
            @Override public AssetManager getAssets() { return Resources.getSystem().getAssets(); }
        };
        DatabaseHelper.getInstance(noAsset).copyDatabaseIfMissing();
        // After the failed copy the partly created file must be gone; a file left behind would
        // make the next call skip copying.
        assertFalse(db.exists());

        resetHelper();
        // With a fresh helper and the real assets, the copy runs again and the data can be read.
        DatabaseHelper.getInstance(app).copyDatabaseIfMissing();
        assertNotNull(new DevotionalDao(app).findByDayAndMonth("29", "2"));
    }

    @Test
    public void percentInSubjectIsLikeWildcard() {
        // % matches any run of characters, so P%z finds the 3 Paz rows and no other subject.
        List<SelectedSubject> found = new SelectedSubjectDao(app).findBySubject("P%z");
        assertEquals(3, found.size());
        for (SelectedSubject s : found) {
            assertEquals("Paz", s.getSubject());
        }
        // % alone matches every subject row, 15 in this database.
        assertEquals(15, new SelectedSubjectDao(app).findBySubject("%").size());
    }
}

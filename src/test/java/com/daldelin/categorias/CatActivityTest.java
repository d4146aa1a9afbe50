/*
 * Checks the category screen against the bundled database. The screen first lists subjects,
 * clicking one replaces the list with that subject's verses, and back restores the subject list.
 * The database is copied before each test, and the helper singleton is cleared before and after,
 * so each test opens the copied file with a new helper.
 */
package com.daldelin.categorias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.daldelin.R;
import com.daldelin.n.d.DatabaseHelper;
import com.daldelin.Singletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        // Clearing first closes any helper left open, so the copy runs with a new instance.
        resetHelper();
        // What StartupHelper does on the start screen.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).copyDatabaseIfMissing();
    }

    @After
    public void resetHelper() throws Exception {
        Singletons.reset();
    }

    private List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        // The adapter is read afresh on each call, so a read after a click reflects whatever
        // adapter the list holds at that moment.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void listsSubjectsThenTheVersesOfTheChosenOne() {
        CatActivity a = Robolectric.buildActivity(CatActivity.class).setup().get();
        ListView list = a.findViewById(R.id.cat_lista);
        List<String> subjects = Arrays.asList("Amor", "Esperança", "Fé", "Paz", "Perdão");
        assertEquals(subjects, items(list));

        // Position 2 is Fé in the alphabetical subject list.
        shadowOf(list).performItemClick(2);
        // Idling runs any work the click posted, so the verse adapter is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> verses = items(list);
        assertEquals(3, verses.size());
        assertTrue(verses.contains("E Jesus, respondendo, disse-lhes: Tende fé em Deus."));

        // Back on the verse list is expected to return to the subjects instead of finishing the
        // screen.
        a.onBackPressed();
        assertEquals(subjects, items(list));
    }
}

/*
 * Tests when the start screen shows its rate dialog. Instead of waiting real days, each test
 * starts the screen repeatedly while shifting the stored timestamps in the rate_dialog preferences
 * back in time. Each start() builds a new activity and idles the looper so work posted during
 * startup runs. rateDialog() then searches the dialogs Robolectric has shown for a visible one
 * carrying the rate title.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * DAY is a long, so days * DAY is computed in long arithmetic; 30 days is 2,592,000,000 ms,
     * past the int maximum.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    private MainActivityStart start() {
        MainActivityStart activity = Robolectric.buildActivity(MainActivityStart.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The showing dialog titled as the app sets the rate dialog, or null. */
    private AlertDialog rateDialog() {
        String title = RuntimeEnvironment.getApplication().getString(R.string.rate_dialog_title);
        // Scans every dialog shown so far; isShowing skips those dismissed in earlier starts, and
        // the title match picks this dialog out from any other.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private void moveBack(String key, int days) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        // A missing key reads as 0 and so becomes negative; moving back 2 days subtracts
        // 172,800,000 ms. commit writes synchronously, so the next start already sees the new
        // value.
        prefs.edit().putLong(key, prefs.getLong(key, 0) - days * DAY).commit();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAfterTwoDaysAndNoStopsItForGood() {
        start();
        // The first launch only records first_launch; the dialog is expected once two days have
        // passed.
        assertNull(rateDialog());
        moveBack("first_launch", 2);
        start();
        AlertDialog dialog = rateDialog();
        assertNotNull(dialog);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // After No, the dialog stays hidden even 30 more days later.
        moveBack("first_launch", 30);
        start();
        assertNull(rateDialog());
    }

    @Test
    public void laterWaitsTheRemindIntervalThenOkOpensTheStore() {
        start();
        moveBack("first_launch", 2);
        start();
        click(rateDialog(), DialogInterface.BUTTON_NEUTRAL);
        moveBack("remind_date", 3);
        start();
        // Three days after Later are not enough but four in total are, so the reminder interval is
        // more than 3 days and at most 4.
        assertNull(rateDialog());
        moveBack("remind_date", 1);
        MainActivityStart activity = start();
        click(rateDialog(), DialogInterface.BUTTON_POSITIVE);
        // OK is expected to open the store listing for the app's package.
        assertEquals("market://details?id=com.daldelin",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The first log entry under the activity's class name is expected to read exactly 5.
        assertEquals("5", ShadowLog.getLogsForTag(MainActivityStart.class.getName()).get(0).msg);
        start();
        // After OK the dialog is not shown again.
        assertNull(rateDialog());
    }
}

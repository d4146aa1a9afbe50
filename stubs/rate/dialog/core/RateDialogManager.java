// Stand-in for the rate-dialog library (rate.dialog.core, not served here): counts launches and
// the days since the first launch in SharedPreferences and, once both reach the set minimums,
// shows a dialog asking for a rating; "ok" opens the store page, "later" waits the remind
// interval, "no" stops it for good.
package rate.dialog.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RateDialogManager {

    static final String PREFS = "rate_dialog";
    static final String KEY_LAUNCH_TIMES = "launch_times";
    static final String KEY_FIRST_LAUNCH = "first_launch";
    static final String KEY_REMIND_DATE = "remind_date";
    static final String KEY_DONE = "done";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static RateDialogManager instance;

    private Context context;
    private AppStore store = AppStore.GOOGLEPLAY;
    private int minimumLaunchTimes;
    private int remindInterval;
    private int daysUntilPrompt;
    private boolean skipLaunchTimes;
    private boolean skipDaysUsed;
    private OnRateListener listener;
    private int title;
    private int message;
    private int cancelText;
    private int noText;
    private int okText;

    public static synchronized RateDialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new RateDialogManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setStore(AppStore store) { this.store = store; }
    public void setMinimumLaunchTimes(int times) { minimumLaunchTimes = times; }
    public void setRemindInterval(int days) { remindInterval = days; }
    public void setDaysUntilPrompt(int days) { daysUntilPrompt = days; }
    // Kept nowhere: this dialog is only shown at start.
    public void setShowOnExit(boolean show) { }
    public void setSkipLaunchTimes(boolean skip) { skipLaunchTimes = skip; }
    public void setSkipDaysUsed(boolean skip) { skipDaysUsed = skip; }
    public void setOnRateListener(OnRateListener listener) { this.listener = listener; }
    public void setTitle(int resId) { title = resId; }
    public void setMessage(int resId) { message = resId; }
    public void setCancelText(int resId) { cancelText = resId; }
    public void setNoText(int resId) { noText = resId; }
    public void setOkText(int resId) { okText = resId; }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // Counts this launch; the first one also records the date the days are counted from.
    public void monitor() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    private boolean shouldShow() {
        SharedPreferences prefs = prefs();
        long now = System.currentTimeMillis();
        if (prefs.getBoolean(KEY_DONE, false)) {
            return false;
        }
        if (!skipLaunchTimes && prefs.getInt(KEY_LAUNCH_TIMES, 0) < minimumLaunchTimes) {
            return false;
        }
        if (!skipDaysUsed && now - prefs.getLong(KEY_FIRST_LAUNCH, now) < daysUntilPrompt * DAY) {
            return false;
        }
        // After "later" the dialog waits the remind interval.
        return !prefs.contains(KEY_REMIND_DATE)
                || now - prefs.getLong(KEY_REMIND_DATE, now) >= remindInterval * DAY;
    }

    public static void showIfNeeded(final Activity activity) {
        final RateDialogManager manager = instance;
        if (!manager.shouldShow()) {
            return;
        }
        // A centred bar of five stars, all given by default.
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(5);
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(activity)
                .setTitle(manager.title)
                .setMessage(manager.message)
                .setView(box)
                .setPositiveButton(manager.okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.prefs().edit().putBoolean(KEY_DONE, true).apply();
                        if (manager.listener != null) {
                            manager.listener.onRate((int) ratingBar.getRating());
                        }
                        manager.openStore(activity);
                    }
                })
                .setNeutralButton(manager.cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.prefs().edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply();
                    }
                })
                .setNegativeButton(manager.noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.prefs().edit().putBoolean(KEY_DONE, true).apply();
                    }
                })
                .show();
    }

    // The store app's page for this package, else the store's web page.
    private void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store.appUri + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store.webUrl + packageName)));
        }
    }
}

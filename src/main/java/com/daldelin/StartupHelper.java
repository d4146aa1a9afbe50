package com.daldelin;

import android.app.Activity;

import com.daldelin.n.d.DatabaseHelper;

/**
 * Prepares the app at start: the bundled database is copied before any screen opens it.
 */
public class StartupHelper {
    private final Activity activity;

    public StartupHelper(Activity activity) {
        this.activity = activity;
    }

    public void start(boolean flag) {
        DatabaseHelper.getInstance(activity).copyDatabaseIfMissing();
    }
}

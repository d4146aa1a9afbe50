package com.daldelin.toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.joey.xwebview.d.b.e.c_2;
import com.joey.xwebview.d.b.e.d_2;

/**
 * Bridge handler that shows the request's params "message" as a Toast. The screen hands it where
 * to show before it runs; a missing message (or no context) fails the call.
 */
public abstract class BaseToastHandler extends d_2 {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    @Override
    public String a(c_2 request) throws Exception {
        String message = request.params.getString("message");
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return message;
    }
}

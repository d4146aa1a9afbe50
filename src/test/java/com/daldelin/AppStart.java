/*
 * Launches MainActivityStart in Robolectric while QuotesApiServer listens. It prints the text of
 * every Button in the window's view tree and saves the window as a PNG. The server's port comes
 * from quotes_api_base_url, so the app's API requests reach it. The server is stopped in finally
 * whether or not the launch succeeds.
 */
package com.daldelin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import quotesapi.QuotesApiServer;

/**
 * The app's start (see README): launches MainActivityStart in Robolectric with the quotes API
 * stand-in up, prints what the start screen shows and writes target/start-screen.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h960dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        String api = RuntimeEnvironment.getApplication().getString(R.string.quotes_api_base_url);
        // getPort gives the port written in the base URL, or -1 when the URL names none.
        QuotesApiServer.start(Uri.parse(api).getPort());
        try {
            MainActivityStart activity = Robolectric.buildActivity(MainActivityStart.class).setup().get();
            System.out.println("== " + activity.getString(R.string.app_name) + " — tela inicial ==");
            View root = activity.getWindow().getDecorView();
            print(root);
            try {
                // Sized from the laid-out decor view, whose size follows the w411dp-h960dp
                // qualifier.
                Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(shot));
                try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: target/start-screen.png");
            } catch (RuntimeException | LinkageError e) {
                System.out.println("no screenshot here (native graphics unavailable): " + e);
            }
        } finally {
            QuotesApiServer.stop();
        }
    }

    private static void print(View view) {
        // Depth-first walk: a Button prints its text, any other ViewGroup is searched, and other
        // leaf views print nothing.
        if (view instanceof Button) {
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

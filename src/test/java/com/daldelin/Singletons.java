package com.daldelin;

import com.daldelin.n.d.DatabaseHelper;

import game.modelo.QuizGame;
import player.RadioServiceConnection;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app's static singletons outlive a Robolectric test's application: tests start with none.
 */
public final class Singletons {

    public static void reset() throws Exception {
        Field db = field(DatabaseHelper.class, "instance");
        if (db.get(null) != null) ((DatabaseHelper) db.get(null)).close();
        db.set(null, null);
        field(QuizGame.class, "instance").set(null, null);
        field(RadioServiceConnection.class, "instance").set(null, null);
        field(RadioServiceConnection.class, "radioService").set(null, null);
        // screens of earlier tests may still be subscribed to the process-wide EventBus
        field(EventBus.class, "defaultInstance").set(null, null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

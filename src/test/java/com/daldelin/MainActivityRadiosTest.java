/*
 * Drives MainActivityRadios against a real RadioService in Robolectric. setUp creates the service,
 * registers its binder so the activity's bindService connects to that instance, then runs the main
 * looper so the connection callbacks arrive. The helpers tap a row after registering fake media
 * for its URL, read the play button's drawable id and recover the intents behind the notification
 * actions. One test follows play, pause, resume and stop through the button and the notification;
 * the other covers a URL with no media and a stream that fails while playing.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import player.RadioService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityRadiosTest {

    private ServiceController<RadioService> service;
    private MainActivityRadios activity;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(RadioService.class).create();
        // Without this, Robolectric's bindService has no binder to return; with it the activity
        // drives the very instance that service.get() inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(MainActivityRadios.class).setup().get();
        // Runs queued main-thread work, such as the service connection callback.
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything due by then, including the
        // MediaPlayer callbacks ShadowMediaPlayer schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int position, MediaInfo info) {
        ListView list = activity.findViewById(R.id.listview);
        String url = ((util.Shoutcast) list.getItemAtPosition(position)).getUrl();
        // ShadowMediaPlayer prepares only data sources registered with a MediaInfo; for any other
        // URL setDataSource throws.
        if (info != null) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        shadowOf(list).performItemClick(position);
        // 100 ms covers the simulated preparation delay, so onPrepared has run and set PLAYING.
        idle(100);
    }

    private int icon() {
        ImageButton trigger = activity.findViewById(R.id.playTrigger);
        // Gives the resource id the button's drawable was created from, so icons compare as ids.
        return shadowOf(trigger.getDrawable()).getCreatedFromResId();
    }

    private Notification.Action[] actions() {
        // Reads the foreground notification last posted, so each call sees the current buttons.
        return shadowOf(service.get()).getLastForegroundNotification().actions;
    }

    private static Intent saved(Notification.Action action) {
        // Recovers the Intent inside the PendingIntent, the one the system would deliver to
        // onStartCommand.
        return shadowOf(action.actionIntent).getSavedIntent();
    }

    @Test
    public void tapPlaysStation_buttonAndNotificationControlIt() {
        ListView list = activity.findViewById(R.id.listview);
        // The station file holds four stations, and the first row shows the first station's name.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Rádio Gospel Brasil", ((TextView) row).getText().toString());

        // 60000 ms of media with a 10 ms preparation delay.
        tap(0, new MediaInfo(60000, 10));
        assertEquals(RadioService.PLAYING, service.get().getStatus());
        assertEquals(R.drawable.ic_pause_black, icon());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sub_player).getVisibility());
        assertEquals("Rádio Gospel Brasil",
                ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // While playing, the first action pauses and the second stops.
        assertEquals(RadioService.ACTION_PAUSE, saved(actions()[0]).getAction());
        assertEquals(RadioService.ACTION_STOP, saved(actions()[1]).getAction());

        // the play button pauses, then resumes the same stream
        activity.findViewById(R.id.playTrigger).performClick();
        idle(0);
        assertEquals(RadioService.PAUSED, service.get().getStatus());
        assertEquals(R.drawable.ic_play_arrow_black, icon());
        assertEquals(RadioService.ACTION_PLAY, saved(actions()[0]).getAction());
        activity.findViewById(R.id.playTrigger).performClick();
        idle(0);
        assertEquals(RadioService.PLAYING, service.get().getStatus());
        assertEquals(R.drawable.ic_pause_black, icon());

        // the notification's own intents, as onStartCommand receives them
        service.withIntent(saved(actions()[0])).startCommand(0, 1);
        assertEquals(RadioService.PAUSED, service.get().getStatus());
        service.withIntent(saved(actions()[0])).startCommand(0, 2);
        assertEquals(RadioService.PLAYING, service.get().getStatus());
        service.withIntent(saved(actions()[1])).startCommand(0, 3);
        assertEquals(RadioService.STOPPED, service.get().getStatus());
        // STOPPED goes through setStatus, which removes the foreground notification.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertEquals(R.drawable.ic_play_arrow_black, icon());

        // after a stop the same station starts afresh
        tap(0, null);
        assertEquals(RadioService.PLAYING, service.get().getStatus());
    }

    @Test
    public void unplayableStream_showsNoStreamToast() {
        // no media known for the URL: setDataSource throws
        tap(1, null);
        // play catches the exception, so the status is ERROR with no player left.
        assertEquals(RadioService.ERROR, service.get().getStatus());
        // The ERROR status leads to exactly one toast with the no_stream text.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());

        // a stream that fails while playing: MediaPlayer's error listener
        MediaInfo info = new MediaInfo(60000, 10);
        // At 500 ms of playback the fake player raises an IO error that reaches
        // RadioService.onError.
        info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        tap(2, info);
        // After tap's 100 ms the stream is prepared, but the 500 ms error is not yet due.
        assertEquals(RadioService.PLAYING, service.get().getStatus());
        // A further 1000 ms passes the scheduled error, so onError releases the player and reports
        // ERROR.
        idle(1000);
        assertEquals(RadioService.ERROR, service.get().getStatus());
        // One toast per failure, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(R.drawable.ic_play_arrow_black, icon());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}

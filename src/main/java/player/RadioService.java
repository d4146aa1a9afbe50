/*
 * Runs a single MediaPlayer for an internet radio stream and tracks its state as one of six status
 * strings. Bound clients call handleCommand with a stream URL. Notification buttons arrive as
 * intents whose action onStartCommand passes to the same method. play releases any old player and
 * prepares a new one asynchronously; onPrepared starts it and onError releases it. Every change
 * goes through setStatus, which updates or removes the foreground notification through
 * NotificationHelper and posts the status string on the default EventBus.
 */
package player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import android.support.v4.media.session.MediaSessionCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one radio stream with MediaPlayer. Activities bind to it; the notification's buttons reach
 * it through onStartCommand. Every status change is posted on EventBus as its string.
 */
public class RadioService extends Service
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * handleCommand checks these actions before treating a command as a URL, so a command equal to
     * one of them is never played as a stream.
     */
    public static final String ACTION_PLAY = "com.mcakir.radio.player.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.mcakir.radio.player.ACTION_PAUSE";
    public static final String ACTION_STOP = "com.mcakir.radio.player.ACTION_STOP";

    /**
     * Statuses are compared with equals, so any equal string matches, not only these instances.
     */
    public static final String IDLE = "PlaybackStatus_IDLE";
    public static final String LOADING = "PlaybackStatus_LOADING";
    public static final String PLAYING = "PlaybackStatus_PLAYING";
    public static final String PAUSED = "PlaybackStatus_PAUSED";
    public static final String STOPPED = "PlaybackStatus_STOPPED";
    public static final String ERROR = "PlaybackStatus_ERROR";

    /**
     * A same-process binder: a bound client gets the service object itself and calls it directly.
     */
    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    private MediaPlayer mediaPlayer;
    private MediaSessionCompat mediaSession;
    private NotificationHelper notificationHelper;
    private String streamUrl;
    // Never null: RadioServiceConnection posts it on every bind.
    private String status = IDLE;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "RadioService");
        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            handleCommand(intent.getAction());
        }
        // START_NOT_STICKY: a killed service is not restarted by the system, and an intent without
        // an action is ignored by the check above.
        return START_NOT_STICKY;
    }

    /**
     * Takes a notification action or a stream URL. The URL already loaded pauses or resumes it;
     * any other URL (or the same one after a stop or an error) starts it afresh.
     */
    public void handleCommand(String command) {
        switch (command) {
            case ACTION_PLAY:
                // Play only resumes a paused player; in STOPPED or ERROR the player has been
                // released, so the action does nothing.
                if (PAUSED.equals(status)) resume();
                break;
            case ACTION_PAUSE:
                if (PLAYING.equals(status)) pause();
                break;
            case ACTION_STOP:
                stop();
                break;
            default:
                // Tapping the playing station's URL pauses it and tapping it again resumes it;
                // after STOPPED or ERROR the same URL falls through to play and loads anew.
                if (command.equals(streamUrl) && PLAYING.equals(status)) {
                    pause();
                } else if (command.equals(streamUrl) && PAUSED.equals(status)) {
                    resume();
                } else {
                    play(command);
                }
        }
    }

    public String getStatus() {
        return status;
    }

    public MediaSessionCompat getMediaSessionManager() {
        return mediaSession;
    }

    private void play(String url) {
        releasePlayer();
        streamUrl = url;
        // releasePlayer above runs first, so at most one MediaPlayer exists at a time.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, so LOADING is reported here and PLAYING only once
            // onPrepared fires.
            mediaPlayer.prepareAsync();
            setStatus(LOADING);
        } catch (Exception e) {
            // setDataSource throws for a URL that can't be opened; the player is dropped and ERROR
            // reported, while streamUrl keeps the failed URL.
            releasePlayer();
            setStatus(ERROR);
        }
    }

    private void pause() {
        // handleCommand reaches this only in PLAYING, a state set only while a player exists.
        mediaPlayer.pause();
        setStatus(PAUSED);
    }

    private void resume() {
        mediaPlayer.start();
        setStatus(PLAYING);
    }

    private void stop() {
        releasePlayer();
        setStatus(STOPPED);
        // stopSelf ends the started state, but a client still bound keeps the service alive until
        // it unbinds.
        stopSelf();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only once preparation has finished.
        mp.start();
        setStatus(PLAYING);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releasePlayer();
        setStatus(ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to report a
        // completion.
        return true;
    }

    // The notification shows while playing or paused and goes on stop or error; loading keeps
    // whatever is shown.
    private void setStatus(String newStatus) {
        status = newStatus;
        if (PLAYING.equals(status) || PAUSED.equals(status)) {
            notificationHelper.updateNotification(status);
        } else if (!LOADING.equals(status)) {
            notificationHelper.stopForegroundNotification();
        }
        // Subscribers receive the bare status string, such as PlaybackStatus_PAUSED, after the
        // notification has been updated.
        EventBus.getDefault().post(status);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        // The session created in onCreate is released only here.
        mediaSession.release();
        super.onDestroy();
    }
}

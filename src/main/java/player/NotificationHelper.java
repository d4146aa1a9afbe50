/*
 * Builds and posts the media-style notification that keeps RadioService in the foreground. The
 * constructor reads the app name, the broadcast title and a NotificationManagerCompat from the
 * service once. Each updateNotification call rebuilds the whole notification for the playback
 * status it is given. The notification carries a play-or-pause button and a stop button, both
 * sending actions back to RadioService, and tapping it opens MainActivityStart.
 * stopForegroundNotification undoes this by taking the service out of the foreground.
 */
package player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daldelin.MainActivityStart;
import com.daldelin.R;

public class NotificationHelper {

    private NotificationManagerCompat notificationManager;
    private RadioService service;
    private Resources resources;
    private String appName;
    private String title;


    public NotificationHelper(RadioService radioService) {
        service = radioService;
        resources = service.getResources();
        title = resources.getString(R.string.live_broadcast);
        appName = resources.getString(R.string.app_name);
        notificationManager = NotificationManagerCompat.from(service);
    }

    /**
     * Passing true also removes the notification that was posted under id 555.
     */
    public void stopForegroundNotification() {
        service.stopForeground(true);
    }

    public void updateNotification(String playbackStatus) {
        // The icon is decoded again on every update.
        Bitmap icon = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher);

        PendingIntent playPauseIntent;
        int icPlayPause;

        // Starts out as a pause button under request code 1; the paused branch below turns it into
        // a play button.
        Intent intent = new Intent(service, RadioService.class);
        intent.setAction(RadioService.ACTION_PAUSE);
        // Request codes 0 to 3 differ between these PendingIntents, and the system matches
        // PendingIntents by request code as well as by intent, so they stay separate.
        playPauseIntent = PendingIntent.getService(service, 1, intent, 0);

        // Any status other than PAUSED, unknown ones included, shows the pause button. For
        // example, status PAUSED gives the play icon and an ACTION_PLAY intent under request code
        // 2.
        if (playbackStatus.equals(RadioService.PAUSED)) {
            icPlayPause = R.drawable.ic_play_white;
            intent.setAction(RadioService.ACTION_PLAY);
            playPauseIntent = PendingIntent.getService(service, 2, intent, 0);
        } else {
            icPlayPause = R.drawable.ic_pause_white;
        }

        Intent stopIntent = new Intent(service, RadioService.class);
        stopIntent.setAction(RadioService.ACTION_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getService(service, 3, stopIntent, 0);

        Intent intentActivity = new Intent(service, MainActivityStart.class);
        intentActivity.setAction(Intent.ACTION_MAIN);
        intentActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intentActivity, 0);

        // Clears the notification previously posted under the same id before the new one is
        // posted.
        notificationManager.cancel(555);

        // Notification channels exist only from API 26 on; on older versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            String name = "PRIMARY";
            String id = "PRIMARY_CHANNEL_ID";
            int importance = NotificationManager.IMPORTANCE_LOW;

            // This id must match the one given to the builder below; low importance means the
            // channel makes no sound.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            manager.createNotificationChannel(mChannel);
        }

        // The compact view shows actions 0 and 1, which are play or pause and then stop, in the
        // order they are added; the cancel button sends the same stop intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "PRIMARY_CHANNEL_ID")
                .setAutoCancel(false)
                .setContentTitle(appName)
                .setContentText(title)
                .setLargeIcon(icon)
                .setContentIntent(contentIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_stat_name)
                .addAction(icPlayPause, "pause", playPauseIntent)
                .addAction(R.drawable.ic_stop_white, "stop", stopPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(service.getMediaSessionManager().getSessionToken())
                        .setShowActionsInCompactView(0, 1)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(stopPendingIntent));

        // Both posts the notification and keeps the service in the foreground; id 555 matches the
        // cancel call above.
        service.startForeground(555, builder.build());
    }
}

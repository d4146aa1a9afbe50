/*
 * Gives the app access to RadioService through one shared binding. getInstance keeps the first
 * Context it receives, bind binds the service and creates it if needed, and the connection
 * callback stores the service for sendCommand to use. sendCommand calls the service directly, so
 * it works only after a connection has completed at least once.
 */
package player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

public class RadioServiceConnection {
    private static RadioServiceConnection instance;

    private Context context;
    private boolean bound;

    /**
     * Static and not cleared in onServiceDisconnected, so it keeps the last service it was given.
     */
    private static RadioService radioService;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            RadioService.LocalBinder binder = (RadioService.LocalBinder) service;
            radioService = binder.getService();
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };

    private RadioServiceConnection(Context context) {
        this.context = context;
    }

    public static RadioServiceConnection getInstance(Context context) {
        if (instance == null) {
            instance = new RadioServiceConnection(context);
        }
        return instance;
    }

    public void bind() {
        Intent intent = new Intent(context, RadioService.class);
        // Binding finishes asynchronously and onServiceConnected sets radioService later, so on
        // the first bind the check below finds nothing to post.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

        // republish the current state when the service is already known
        if (radioService != null) {
            EventBus.getDefault().post(radioService.getStatus());
        }
    }

    public void sendCommand(String action) {
        radioService.handleCommand(action);
    }

    public void unbind() {
        context.unbindService(connection);
    }
}

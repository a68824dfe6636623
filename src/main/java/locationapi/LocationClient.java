package locationapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import apicalls.ApiCall;
import apicalls.RemoteCall;

import tasks.TaskImpl;

/**
 * Location client on the platform's LocationManager: runs calls and hands back a task for each.
 */
public final class LocationClient {
    /**
     * Completes the task with the newest last known location of the enabled providers, or null.
     */
    public static final RemoteCall LAST_LOCATION = new RemoteCall() {
        @SuppressLint("MissingPermission")
        @Override
        public void accept(LocationClient client, TaskImpl task) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
            task.setResult(last);
        }
    };

    public final Context context;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public final TaskImpl doApiCall(int kind, ApiCall call) {
        TaskImpl task = new TaskImpl();
        call.remoteCall.accept(this, task);
        return task;
    }
}

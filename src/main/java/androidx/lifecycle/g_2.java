package androidx.lifecycle;

/**
 * The app's own class under the name its callers give it: a module instance whose provisions the
 * components build inline, and the last-location call that the status screen makes.
 */
public final class g_2 {
    public static final apicalls.RemoteCall b = locationapi.LocationClient.LAST_LOCATION;
}

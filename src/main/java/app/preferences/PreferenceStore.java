package app.preferences;

/**
 * Application-scoped binding with no state of its own.
 */
public final class PreferenceStore {
    public PreferenceStore() {
    }
}

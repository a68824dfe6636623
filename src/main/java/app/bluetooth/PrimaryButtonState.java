package app.bluetooth;

/**
 * The numbers are the device codes PrimaryButtonListener maps to each constant; they are not
 * stored.
 */
public enum PrimaryButtonState {
    STATE_INITIAL(255),
    STATE_IDLE(0),
    STATE_LOADING(1),
    STATE_UNLOADING(2);

    // The names the main screen reads the states by.
    public static final PrimaryButtonState DEFAULT_MODE = STATE_INITIAL;
    public static final PrimaryButtonState STOPPED = STATE_IDLE;
    public static final PrimaryButtonState LOADING = STATE_LOADING;
    public static final PrimaryButtonState UNLOADING = STATE_UNLOADING;

    PrimaryButtonState(int i) {
    }
}

/*
 * Primary button states, each tagged with the notification byte PrimaryButtonListener maps to it.
 */
package app.bluetooth;

public enum PrimaryButtonState {
    STATE_INITIAL(255),
    STATE_IDLE(0),
    STATE_LOADING(1),
    STATE_UNLOADING(2);

    PrimaryButtonState(int code) {
    }
}

/*
 * Bit masks tested against the status byte that ExtendedFlagsLogger reads.
 */
package app.bluetooth;

public enum ConnectionFlag {
    EXTENDED(1),
    APP(4);

    public final int mask;


    ConnectionFlag(int mask) {
        this.mask = mask;
    }
}

/*
 * Gives each three-button command a fixed byte sequence; REGISTER's holds one byte, the others
 * two.
 */
package app.threebutton;

public enum ThreeButtonCommand {
    STOP(new byte[]{1, 112}),
    LOAD(new byte[]{2, 112}),
    UNLOAD(new byte[]{4, 112}),
    REGISTER(new byte[]{4});

    public final byte[] bytes;

    ThreeButtonCommand(byte[] bytes) {
        this.bytes = bytes;
    }
}

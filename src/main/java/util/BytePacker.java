/*
 * log writes debug lines under the CargoFloor tag. pack keeps only the low byte of each int, so
 * 0x1F0 becomes 0xF0.
 */
package util;

import android.util.Log;

public final class BytePacker {
    public static final String TAG = "CargoFloor";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static byte[] pack(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}

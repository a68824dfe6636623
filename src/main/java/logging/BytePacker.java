package logging;

/**
 * The app's debug log under the name the Bluetooth code calls it by; util.BytePacker writes it.
 */
public final class BytePacker {
    public static void log(String message) {
        util.BytePacker.log(message);
    }

    public static void b(String message) {
        log(message);
    }
}

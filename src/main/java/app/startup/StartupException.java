/*
 * Unchecked exception that the startup code throws to abort initialization, wrapping the
 * underlying cause.
 */
package app.startup;

public final class StartupException extends RuntimeException {

    public StartupException(String message, Throwable th) {
        super(message, th);
    }

    public StartupException() {
        super("Context cannot be null");
    }

    public StartupException(Throwable cause) {
        super(cause);
    }
}

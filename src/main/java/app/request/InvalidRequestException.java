/*
 * Checked exception with a fixed message for a request that was rejected.
 */
package app.request;

public final class InvalidRequestException extends Exception {
    public InvalidRequestException() {
        super("Invalid request");
    }
}

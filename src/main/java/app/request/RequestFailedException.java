/*
 * Checked exception whose message carries the status, for example "Request failed with status 5".
 */
package app.request;

public final class RequestFailedException extends Exception {
    public RequestFailedException(int status) {
        super("Request failed with status " + status);
    }
}

package app.request;

public final class RequestFailedException extends Exception {
    /**
     * The status is kept only in the message text, not in a field.
     */
    public RequestFailedException(int i) {
        super("Request failed with status " + i);
    }
}

package app.request;

import androidx.activity.e_2;

public final class RequestFailedException extends Exception {
    /**
     * The status is kept only in the message text, not in a field.
     */
    public RequestFailedException(int i) {
        super(e_2.a("Request failed with status ", i));
    }
}

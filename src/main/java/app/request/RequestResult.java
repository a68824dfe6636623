package app.request;

/**
 * Adds nothing to ReadResponse; the type only tells results apart from payloads.
 */
public final class RequestResult extends no.nordicsemi.android.ble.response.ReadResponse {
    
}

package app.request;

/**
 * Adds nothing to ReadResponse; the type only tells payloads apart from results.
 */
public final class RequestPayload extends no.nordicsemi.android.ble.response.ReadResponse {

}

package app.request;

/**
 * Adds nothing to o5.b_2; the type only tells payloads apart from results.
 */
public final class RequestPayload extends o5.b_2 {

}

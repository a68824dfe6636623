package app.request;

/**
 * Adds nothing to o5.b_2; the type only tells results apart from payloads.
 */
public final class RequestResult extends o5.b_2 {
    
}

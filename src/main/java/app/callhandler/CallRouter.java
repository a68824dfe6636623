package app.callhandler;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Factory that hands out the same instance for every call.
 */
public final class CallRouter implements EventListener.Factory {
    public final EventListener eventListener;

    public CallRouter(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The call argument is ignored. Every call shares the single eventListener supplied at construction.
     */
    @Override
    public final EventListener create(Call call) {
        return eventListener;
    }
}

package app.callhandler;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Factory that hands out the same instance for every call.
 */
public final class CallRouter implements EventListener.Factory {
    public final EventListener router;

    public CallRouter(EventListener router) {
        this.router = router;
    }

    /**
     * The call argument is ignored. Every call shares the single router supplied at construction.
     */
    @Override
    public final EventListener create(Call call) {
        return router;
    }
}

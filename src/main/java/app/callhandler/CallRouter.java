package app.callhandler;

import l6.e_2;
import l6.n_2;
import l6.n_2$a;

/**
 * Factory that hands out the same instance for every call.
 */
public final class CallRouter implements n_2.b_2 {
    public final n_2 router;

    public CallRouter(n_2$a router) {
        this.router = router;
    }

    /**
     * The call argument is ignored. Every call shares the single router supplied at construction.
     */
    @Override
    public final n_2 a(e_2 call) {
        return router;
    }
}

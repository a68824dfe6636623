package app.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that forwards the touch to its handler together with the source id it was made
 * with.
 */
public final class FloorClickListener implements View.OnTouchListener {
    public final FloorClickHandler handler;
    public final int sourceId;

    public FloorClickListener(FloorClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return handler._internalCallbackOnTouch(sourceId, view, event);
    }

    public interface FloorClickHandler {
        boolean _internalCallbackOnTouch(int sourceId, View view, MotionEvent event);
    }
}

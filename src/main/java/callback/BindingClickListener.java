package callback;

import android.view.View;

/**
 * Click listener that forwards the click to its handler together with the source id it was made
 * with.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final ClickActionHandler handler;
    public final int sourceId;

    public BindingClickListener(ClickActionHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        handler.onClicked(sourceId);
    }

    public interface ClickActionHandler {
        void onClicked(int sourceId);
    }
}

package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callback run when the FAB is shown for a given alignment mode.
 */
public final class FabShowCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int alignmentMode;

    public FabShowCallback(BottomAppBar bar, int alignmentMode) {
        this.bar = bar;
        this.alignmentMode = alignmentMode;
    }

    @Override
    public final void onShown(FloatingActionButton fab) {
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public final void onHidden(FloatingActionButton fab) {
                }
            });
    }
}

package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callback run when the FAB is shown for a given alignment mode.
 */
public final class FabShowCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int alignmentMode;

    public FabShowCallback(BottomAppBar bar, int alignmentMode) {
        this.bar = bar;
        this.alignmentMode = alignmentMode;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        // Moves the FAB to the horizontal offset the bar computes for this alignment mode before
        // it is shown.
        fab.setTranslationX(bar.z(alignmentMode));
        fab.k(new FloatingActionButton.a_2() {
                @Override
                public final void b() {
                    // Reads the static field; the value is not used.
                    int ignored = BottomAppBar.h0_3;
                }
            }, true);
    }
}

/*
 * Visibility listener that runs once the floating action button is hidden: it moves the button
 * horizontally for the given alignment mode, then shows it again.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabShowCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int alignmentMode;

    public FabShowCallback(BottomAppBar bar, int alignmentMode) {
        this.bar = bar;
        this.alignmentMode = alignmentMode;
    }

    @Override
    public final void onHidden(FloatingActionButton fab) {
        // In end mode the offset is half the bar's measured width (integer division) minus the
        // end-mode dimension, and it is negated for right-to-left. For example, width 1080 and a
        // dimension of 60 give 480, or -480 in RTL. Any other mode gives 0.
        fab.setTranslationX(alignmentMode == BottomAppBar.FAB_ALIGNMENT_MODE_END ? (bar.getMeasuredWidth() / 2 - bar.getResources().getDimensionPixelOffset(com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode)) * (bar.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? -1 : 1) : 0);
        // The translation is set before show is called, so the button reappears at its new
        // position.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public final void onShown(FloatingActionButton fab) {
                }
            });
    }
}

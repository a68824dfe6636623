/*
 * Animator listener holding a BottomAppBar, an ActionMenuView, a resource id and a visibility
 * flag. A cancel marks the instance so that the end callback can tell a cancelled run from a
 * finished one.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuSwapAnimListener extends AnimatorListenerAdapter {
    /**
     * Starts false and is set only by onAnimationCancel. Android also calls onAnimationEnd after a
     * cancel, which is why the end callback checks this flag.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int resId;
    public final boolean visible;

    public MenuSwapAnimListener(BottomAppBar bar, ActionMenuView view, int resId, boolean visible) {
        this.bar = bar;
        this.menuView = view;
        this.resId = resId;
        this.visible = visible;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }
}

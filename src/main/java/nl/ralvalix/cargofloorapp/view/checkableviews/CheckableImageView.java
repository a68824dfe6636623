/*
 * An AppCompatImageView that can be checked and exposes that flag as the platform state_checked
 * drawable state, so selector drawables can change the image. The starting value is read from the
 * first CheckableView styleable attribute, defaulting to false. Changing the flag through
 * setChecked or toggle refreshes the drawable state only when the value differs.
 */
package nl.ralvalix.cargofloorapp.view.checkableviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import nl.ralvalix.cargofloorapp.R;

import checkable.OnCheckedListener;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ui.ViewClickHandler;

public final class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * Single-entry state array added to the drawable state whenever the view is checked.
     */
    public static final int[] CHECKED_STATE_SET;
    public boolean checked;

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips refreshDrawableState when the value is unchanged.
        if (this.checked != checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }

    }

    @Override
    public void toggle() {
        // Flips the flag through setChecked, so the drawable state updates too.
        this.setChecked(this.checked ^ true);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // extraSpace + 1 leaves room for the one state merged below; without it the merge would
        // have no free slot.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        Intrinsics.checkNotNullExpressionValue(drawableState, "super.onCreateDrawableState(extraSpace + 1)");
        if (this.checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CheckableView, 0, 0);

        try {
            // Reads attribute index 0 with default false and recycles the TypedArray in finally,
            // even when reading fails.
            this.checked = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

    }

    public final OnCheckedListener getCheckedListener() {
        return null;
    }

    public final void setCheckedListener(OnCheckedListener listener) {}

    public final void setOnCheckedListener(OnCheckedListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        // Requires a non-null listener and installs a ViewClickHandler bound to this view as its
        // click listener.
        setOnClickListener(new ViewClickHandler(3, this));
    }

    static {
        int[] states = new int[]{android.R.attr.state_checked};
        CHECKED_STATE_SET = states;
    }
}

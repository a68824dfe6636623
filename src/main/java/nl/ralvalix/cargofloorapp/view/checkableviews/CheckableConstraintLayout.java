/*
 * A ConstraintLayout that can be checked: the checked flag becomes the platform state_checked
 * drawable state, so state-list drawables and colors can style the layout. The initial value comes
 * from the first attribute of the CheckableView styleable, and is false if it is not set.
 * setChecked and toggle refresh the drawable state only when the value actually changes.
 */
package nl.ralvalix.cargofloorapp.view.checkableviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.ralvalix.cargofloorapp.R;

import checkable.OnCheckedListener;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ui.ViewClickHandler;

public final class CheckableConstraintLayout extends ConstraintLayout implements Checkable {
    /**
     * Holds the single state merged into the drawable state while the view is checked.
     */
    public static final int[] CHECKED_STATE_SET;
    public boolean checked;


    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so repeated calls do not trigger a drawable refresh.
        if (this.checked != checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // XOR with true flips the flag; going through setChecked keeps the drawable refresh.
        this.setChecked(this.checked ^ true);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, because mergeDrawableStates writes into
        // the free space at the end of the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        Intrinsics.checkNotNullExpressionValue(drawableState, "super.onCreateDrawableState(extraSpace + 1)");
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    public CheckableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CheckableView, 0, 0);

        try {
            // Index 0 of the CheckableView styleable is read with default false. recycle sits in
            // finally so the TypedArray is returned even if the read throws.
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
        // The listener must not be null; the view's click listener becomes a ViewClickHandler
        // bound to this layout.
        setOnClickListener(new ViewClickHandler(3, this));
    }

    static {
        int[] states = new int[]{android.R.attr.state_checked};
        CHECKED_STATE_SET = states;
    }


}

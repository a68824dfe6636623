/*
 * Locates the root layout by tag and the single text view by id into a two-slot array, and hands
 * the text view to the base binding. The refresh bit set by invalidateAll() only matters to
 * hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.R;

import valveitems.SearchingDeviceItem;

/**
 * The text view has no binding expressions, so executeBindings() only clears the flags.
 */
public final class TextBinding extends TextBindingBase {
    /**
     * R.id.text is looked up by id into slot 1, and the root in slot 0 comes from its tag.
     */
    public static final SparseIntArray textViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        textViewIds.put(R.id.text, 1);
    }

    public TextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, textViewIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh bit, as in the other item bindings, and executeBindings()
            // resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // An object that is not a SearchingDeviceItem throws ClassCastException here; otherwise
        // the call reports success.
        SearchingDeviceItem searchingItem = (SearchingDeviceItem) item;
        return true;
    }
}

/*
 * Binds the no-connection panel, which has no variables or expressions. Binding only locates the
 * views, and executeBindings() just clears the single bit that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.R;

public final class NoConnectionBinding extends ButtonTextBindingBase {
    /**
     * Maps view ids to slots for views found by id rather than tag. Slots 1 and 2 hold the two
     * message texts, 3 the hide text and 4 the quick-connect button, while slot 0, the root, comes
     * from its tag.
     */
    public static final SparseIntArray noConnectionViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        noConnectionViewIds.put(R.id.text_no_active_connection, 1);
        noConnectionViewIds.put(R.id.text_no_active_connection_message, 2);
        noConnectionViewIds.put(R.id.text_hide, 3);
        noConnectionViewIds.put(R.id.button_quick_connect, 4);
    }

    public NoConnectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, noConnectionViewIds));
    }

    private NoConnectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 3 and 4 are kept as fields. The message texts in slots 1 and 2 are located
        // but not stored.
        super(bindingComponent, view, (AppCompatButton) bindings[4], (TextView) bindings[3]);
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
            // Only the refresh bit exists here, and executeBindings() just clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // Accepts any variable id and object and always reports it as handled.
        return true;
    }
}

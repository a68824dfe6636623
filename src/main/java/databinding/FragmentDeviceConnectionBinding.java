/*
 * Binding for the device connection layout that looks up its RecyclerView once and otherwise only
 * tracks whether a rebind is pending. invalidateAll sets the dirty flag, hasPendingBindings reads
 * it and executeBindings clears it, each while holding the binding's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.ralvalix.cargofloorapp.R;

/**
 * The device list has no binding expressions, so executeBindings only clears the flags.
 */
public final class FragmentDeviceConnectionBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public final RecyclerView deviceList;

    static {
        // deviceList is slot 1 and the root is slot 0, which is why mapBindings is asked for 2
        // slots.
        viewIds.put(R.id.deviceList, 1);
    }

    public FragmentDeviceConnectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private FragmentDeviceConnectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.deviceList = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is refused, since the binding has no variables to set.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

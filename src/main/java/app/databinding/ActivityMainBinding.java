/*
 * Data binding for the main activity layout, which has no bound variables. It maps the root and
 * the fragment container from the view tree and tags the view with itself. A single dirty flag,
 * set by invalidateAll and cleared by executeBindings, is all hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.ralvalix.cargofloorapp.R;

/**
 * Binding of activity_main; the layout has no binding expressions, only the navigation host.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    /**
     * Maps the fragment container's view id to binding slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so a fresh binding reports pending bindings until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public final FragmentContainerView mainFragmentContainer;

    static {
        sViewsWithIds.put(R.id.main_fragment_container, 1);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the navigation host at slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot 1 comes from sViewsWithIds; slot 0 is the root.
        this.mainFragmentContainer = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag only ends the pending state.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

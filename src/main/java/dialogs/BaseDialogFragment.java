/*
 * Base for dialogs that share one view-model-plus-data-binding setup. onCreateView gets the view
 * model of getViewModelClass, inflates getLayoutId with data binding, ties the binding to the view
 * lifecycle and binds the view model to the layout's viewModel variable. Subclasses put their view
 * code in the one-argument onViewCreated, which runs after the framework's version.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nl.ralvalix.cargofloorapp.BR;

/**
 * Base dialog that fetches a view model of the given class, inflates the layout from getLayoutId
 * and binds the two.
 */
public abstract class BaseDialogFragment<T extends ViewModel, U extends ViewDataBinding> extends DialogFragment {
    public U binding;
    public T viewModel;

    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store is this dialog's own, so the view model lives as long as the dialog, while the
        // factory comes from the activity.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), requireActivity().getDefaultViewModelProviderFactory());
        this.viewModel = provider.get(getViewModelClass());
        U inflate = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding = inflate;
        // Ties LiveData updates in the layout to the view, so they stop when the view is destroyed
        // even if the dialog object remains.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setVariable(BR.viewModel, this.viewModel);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    public void onViewCreated(View view) {
    }
}

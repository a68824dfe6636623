/*
 * Base fragment that inflates a data-binding layout and attaches a ViewModel scoped to the hosting
 * activity; subclasses supply the layout id and the ViewModel class.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nl.ralvalix.cargofloorapp.BR;

public abstract class BaseBindingFragment<T extends ViewModel, U extends ViewDataBinding> extends Fragment {
    public U binding;
    public boolean bindViewModel = true;
    public T viewModel;

    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Activity scope means fragments of the same activity that ask for the same class share
        // one ViewModel instance.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        Class<T> viewModelClass = getViewModelClass();
        T t = (T) provider.get(viewModelClass);
        this.viewModel = t;
        U inflate = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding = inflate;
        // Uses the view lifecycle, so LiveData bindings stop when the view is destroyed even if
        // the fragment instance survives.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        if (this.bindViewModel) {
            this.binding.setVariable(BR.viewModel, this.viewModel);
        }
        return this.binding.getRoot();
    }
}

package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that fetches a view model of the given class, inflates the layout from getLayoutId
 * and binds the two.
 */
public abstract class BaseBindingFragment<T extends ViewModel, U extends ViewDataBinding> extends n_2 {
    public U binding;
    public boolean bindViewModel = true;
    public T viewModel;

    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    @Override // androidx.fragment.app.n_2
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is fetched before inflating, so it already exists when the binding
        // receives it.
        ViewModelProvider provider = new ViewModelProvider(R());
        Class<T> viewModelClass = getViewModelClass();
        T t = (T) provider.get(viewModelClass);
        this.viewModel = t;
        U inflate = (U) g_2.c(inflater, getLayoutId(), container);
        this.binding = inflate;
        inflate.B(n());
        // bindViewModel must be cleared before this runs to skip binding.
        if (this.bindViewModel) {
            this.binding.C(this.viewModel);
        }
        return this.binding.i;
    }
}

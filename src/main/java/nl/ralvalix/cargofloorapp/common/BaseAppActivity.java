/*
 * Base activity that locks the screen to portrait, obtains the subclass's ViewModel, inflates the
 * subclass's layout with data binding and hands the ViewModel to it, then lets content draw under
 * the system bars. Subclasses only supply the layout id and the ViewModel class.
 */
package nl.ralvalix.cargofloorapp.common;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import nl.ralvalix.cargofloorapp.BR;

/**
 * Base activity that holds the access point to the ViewModel {@code T} and the DataBinding {@code U}
 */
public abstract class BaseAppActivity<T extends ViewModel, U extends ViewDataBinding> extends AppCompatActivity implements DefaultLifecycleObserver {

    /**
     * Must name a data-binding layout, since DataBindingUtil.setContentView in onCreate needs a
     * generated binding for it.
     */
    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    public U binding;

    public T viewModel;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Obtained before the binding is built so it is ready for setVariable; ViewModelProvider
        // returns the same instance across configuration changes of this activity.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        final int layoutId = getLayoutId();
        binding = DataBindingUtil.setContentView(this, layoutId);
        // With a lifecycle owner set, LiveData used in layout expressions is observed and
        // refreshes the views.
        binding.setLifecycleOwner(this);
        // hands the view model to the layout binding
        binding.setVariable(BR.viewModel, viewModel);
        final Window window = getWindow();
        // Passing false makes the window draw edge to edge, so layouts must handle system bar
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /**
     * The lifecycle callbacks of DefaultLifecycleObserver are overridden empty and final, so subclasses cannot use
     * them.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}

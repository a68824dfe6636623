/*
 * Fills StatusFragment's location provider from the application's generated component when the
 * fragment is attached. onAttach calls super first and then inject, and the injected flag makes a
 * repeat attach skip the lookup, so the provider is set at most once per instance.
 */
package status;

import android.content.Context;

import app.databinding.StatusBinding;
import app.di.AppComponent;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel;

/**
 * Injecting base of StatusFragment: sets its location provider from the application component when
 * the fragment is attached.
 */
public abstract class StatusBaseFragment extends BaseFragment<StatusViewModel, StatusBinding> {
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject(context);
    }

    public void inject(Context context) {
        if (!injected) {
            injected = true;
            // The application context must implement GeneratedComponentManager with an
            // AppComponent, and this object must be a StatusFragment, or these casts throw.
            AppComponent component = (AppComponent) ((GeneratedComponentManager) context.getApplicationContext()).generatedComponent();
            ((StatusFragment) this).locationProvider = component.locationServiceProvider.get();
        }
    }
}

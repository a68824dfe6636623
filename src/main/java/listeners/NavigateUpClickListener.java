/*
 * Click handler that navigates up from the status screen held in target, leaving it for the
 * previous destination.
 */
package listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;

/**
 * Click listener of fragment views; kind 3 is the status screen's back button.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigateUpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        StatusFragment fragment = (StatusFragment) this.target;
        // navigateUp returns false when there is nothing to go up to; that result is ignored here.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}

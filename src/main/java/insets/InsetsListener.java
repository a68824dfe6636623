/*
 * Pads the status screen's root by the system bar insets, so its content clears the status and
 * navigation bars, and then consumes the insets.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.StatusBinding;

import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;

/**
 * Window insets listener of fragment roots; kind 3 pads the status screen for the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public InsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        StatusFragment fragment = (StatusFragment) this.target;
        // Only top and bottom are applied; left and right padding are set to 0.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        ((StatusBinding) fragment.getBinding()).statusRoot.setPadding(0, insets.top, 0, insets.bottom);
        // Consumed, so child views are not given the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }
}

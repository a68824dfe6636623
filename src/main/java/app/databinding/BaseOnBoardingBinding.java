/*
 * Abstract binding base for the disclaimer screen. It holds the accept button, the content layout,
 * the switch and two text views, all passed in by a subclass, plus the bound view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.ui.onboarding.OnBoardingViewModel;

/**
 * Base of the fragment_disclaimer binding; viewModel is the bound variable, the views are fixed at
 * creation.
 */
public abstract class BaseOnBoardingBinding extends ViewDataBinding {
    public OnBoardingViewModel viewModel;

    public final AppCompatButton buttonAccept;

    public final ConstraintLayout contentView;

    public final View rootLayout;

    public final SwitchCompat switchControl;

    public final TextView textDisclaimer;

    public final TextView textDisclaimerLink;

    public BaseOnBoardingBinding(Object obj, View view, AppCompatButton buttonAccept, ConstraintLayout contentView, SwitchCompat switchControl, TextView textDisclaimerLink, TextView textDisclaimer) {
        // One local field slot is reserved for observables the subclass watches.
        super(obj, view, 1);
        this.buttonAccept = buttonAccept;
        this.contentView = contentView;
        // The root view passed to the base class is also exposed as rootLayout.
        this.rootLayout = view;
        this.switchControl = switchControl;
        // The parameter order puts the link before the disclaimer text, unlike the field order.
        this.textDisclaimerLink = textDisclaimerLink;
        this.textDisclaimer = textDisclaimer;
    }
}

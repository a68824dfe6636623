/*
 * Declares the view fields of the three-button screen binding and the view model that a subclass
 * binds to them. The constructor stores each passed view once in a final field, except middleText,
 * which it looks up from the root view by id, so it is null when the inflated layout has no view
 * with that id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel;
import nl.ralvalix.cargofloorapp.view.checkableviews.CheckableConstraintLayout;

/**
 * Base binding for the three-button screen, including two included bindings and an included
 * button grid.
 */
public abstract class ThreeButtonBinding extends ViewDataBinding {
    public final View backgroundBottom;
    public final ConstraintLayout buttonContainer;
    public final LinearLayoutCompat buttonUnload;
    public final LinearLayoutCompat buttonLoad;
    public final CheckableConstraintLayout buttonStop;
    public final View buttonLoadGradient;
    public final View dividerBottom;
    public final View dividerLogo;
    public final ConstraintLayout extendedButtonsContainer;
    /**
     * A binding of an included layout rather than a view; its type is the same as the settings
     * screen's extended buttons.
     */
    public final FloorGridBindingBase extendedButtons;
    public final ButtonTextBindingBase noConnection;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imageDevice;
    public final AppCompatImageView imageUnloadingIdle;
    public final AppCompatImageView imageLoading;
    public final AppCompatImageView selectorConnection;
    public final AppCompatImageView imageUnloading;
    public final AppCompatImageView imageLoadingIdle;
    public final View toolbarSpacer;
    public final FrameLayout logoFrame;
    public final FrameLayout toolbarFrame;
    public final View buttonUnloadGradient;
    public final TextView middleText;
    /**
     * Not final: it is assigned after construction and is null until then.
     */
    public ThreeButtonViewModel viewModel;

    /**
     * Arguments are positional and follow a different order from the fields, so passing views in
     * field order would put them in the wrong fields wherever the types match.
     */
    public ThreeButtonBinding(Object bindingComponent, View view, LinearLayoutCompat buttonLoad, View buttonLoadGradient, CheckableConstraintLayout buttonStop, LinearLayoutCompat buttonUnload, View buttonUnloadGradient, ConstraintLayout extendedButtonsContainer, View backgroundBottom, FrameLayout logoFrame, AppCompatImageView imageLoading, AppCompatImageView imageLoadingIdle, AppCompatImageView imageUnloading, AppCompatImageView imageUnloadingIdle, AppCompatImageView imageDevice, FloorGridBindingBase extendedButtons, ConstraintLayout buttonContainer, ButtonTextBindingBase noConnection, AppCompatImageView selectorConnection, ToolbarBinding toolbarBinding, View toolbarSpacer, FrameLayout toolbarFrame, View dividerLogo, View dividerBottom) {
        // The 8 reserves eight observable slots for a subclass to register flows or included
        // bindings on.
        super(bindingComponent, view, 8);
        this.buttonLoad = buttonLoad;
        this.buttonLoadGradient = buttonLoadGradient;
        this.buttonStop = buttonStop;
        this.buttonUnload = buttonUnload;
        this.buttonUnloadGradient = buttonUnloadGradient;
        this.extendedButtonsContainer = extendedButtonsContainer;
        this.backgroundBottom = backgroundBottom;
        this.logoFrame = logoFrame;
        this.imageLoading = imageLoading;
        this.imageLoadingIdle = imageLoadingIdle;
        this.imageUnloading = imageUnloading;
        this.imageUnloadingIdle = imageUnloadingIdle;
        this.imageDevice = imageDevice;
        this.extendedButtons = extendedButtons;
        this.buttonContainer = buttonContainer;
        this.noConnection = noConnection;
        this.selectorConnection = selectorConnection;
        this.toolbar = toolbarBinding;
        this.toolbarSpacer = toolbarSpacer;
        this.toolbarFrame = toolbarFrame;
        this.dividerLogo = dividerLogo;
        this.dividerBottom = dividerBottom;
        this.middleText = view.findViewById(nl.ralvalix.cargofloorapp.R.id.middle_text);
    }
}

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
 * button.
 */
public abstract class ThreeButtonBinding extends ViewDataBinding {
    public final View backgroundBottom;
    public final ConstraintLayout buttonContainer;
    public final LinearLayoutCompat buttonsBar;
    public final LinearLayoutCompat buttonsLayout;
    public final CheckableConstraintLayout checkableContainer;
    public final View divider;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final ConstraintLayout contentLayout;
    public final CheckableTextButton includedButtons;
    public final ButtonTextBindingBase includedBinding;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageSix;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final View placeholderView;
    public final FrameLayout logoFrame;
    public final FrameLayout toolbarFrame;
    public final View gradientOverlay;
    public final TextView middleText;
    public ThreeButtonViewModel viewModel;

    public ThreeButtonBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, View view2, CheckableConstraintLayout checkableConstraintLayout, LinearLayoutCompat linearLayoutCompat2, View view3, ConstraintLayout constraintLayout, View view4, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, CheckableTextButton checkableTextButton, ConstraintLayout constraintLayout2, ButtonTextBindingBase buttonTextBindingBase, AppCompatImageView appCompatImageView6, ToolbarBinding toolbarBinding, View view5, FrameLayout frameLayout2, View view6, View view7) {
        // 8 is the number of observable slots the subclass may register.
        super(obj, view, 8);
        // The constructor parameters come in a different order from the field declarations. Match
        // each field by its assignment, not by its position.
        this.buttonsLayout = linearLayoutCompat;
        this.divider = view2;
        this.checkableContainer = checkableConstraintLayout;
        this.buttonsBar = linearLayoutCompat2;
        this.gradientOverlay = view3;
        this.contentLayout = constraintLayout;
        this.backgroundBottom = view4;
        this.logoFrame = frameLayout;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.imageFour = appCompatImageView4;
        this.imageFive = appCompatImageView5;
        this.includedButtons = checkableTextButton;
        this.buttonContainer = constraintLayout2;
        this.includedBinding = buttonTextBindingBase;
        this.imageSix = appCompatImageView6;
        this.toolbar = toolbarBinding;
        this.placeholderView = view5;
        this.toolbarFrame = frameLayout2;
        this.dividerMiddle = view6;
        this.dividerBottom = view7;
        this.middleText = view.findViewById(nl.ralvalix.cargofloorapp.R.id.middle_text);
    }
}

/*
 * Abstract base binding for a grid of eight floor buttons. Each button is a FrameLayout paired
 * with a gradient FrameLayout and an image view. A subclass passes in all the views through the
 * constructor and implements setLoading and setFloor, which supply the loading flag and the floor
 * view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.extended.ExtendedButtonSubViewModel;

/**
 * Base binding for the extended_buttons grid: eight buttons with their gradient and icon, the
 * loading flag and the floor view model.
 */
public abstract class FloorGridBindingBase extends ViewDataBinding {
    /**
     * The root view itself is kept as extraButton.
     */
    public final View extraButton;
    /**
     * Button N goes with buttonNGradient and buttonNImage. The constructor takes all the frames
     * first, alternating button and gradient, and then all eight images.
     */
    public final FrameLayout button1;
    public final FrameLayout button1Gradient;
    public final FrameLayout button2;
    public final FrameLayout button2Gradient;
    public final FrameLayout button3;
    public final FrameLayout button3Gradient;
    public final FrameLayout button4;
    public final FrameLayout button4Gradient;
    public final FrameLayout button5;
    public final FrameLayout button5Gradient;
    public final FrameLayout button6;
    public final FrameLayout button6Gradient;
    public final FrameLayout button7;
    public final FrameLayout button7Gradient;
    public final FrameLayout button8;
    public final FrameLayout button8Gradient;
    public final AppCompatImageView button1Image;
    public final AppCompatImageView button2Image;
    public final AppCompatImageView button3Image;
    public final AppCompatImageView button4Image;
    public final AppCompatImageView button5Image;
    public final AppCompatImageView button6Image;
    public final AppCompatImageView button7Image;
    public final AppCompatImageView button8Image;
    /**
     * Boxed, so it can be null before a value is set.
     */
    public Boolean mLoading;
    /**
     * Null until a floor view model is supplied.
     */
    public ExtendedButtonSubViewModel mFloor;

    public FloorGridBindingBase(Object bindingComponent, View root, FrameLayout button1, FrameLayout button1Gradient, FrameLayout button2, FrameLayout button2Gradient, FrameLayout button3, FrameLayout button3Gradient, FrameLayout button4, FrameLayout button4Gradient, FrameLayout button5, FrameLayout button5Gradient, FrameLayout button6, FrameLayout button6Gradient, FrameLayout button7, FrameLayout button7Gradient, FrameLayout button8, FrameLayout button8Gradient, AppCompatImageView button1Image, AppCompatImageView button2Image, AppCompatImageView button3Image, AppCompatImageView button4Image, AppCompatImageView button5Image, AppCompatImageView button6Image, AppCompatImageView button7Image, AppCompatImageView button8Image) {
        // Nine local field slots are reserved for the observables the subclass registers.
        super(bindingComponent, root, 9);
        this.extraButton = root;
        this.button1 = button1;
        this.button1Gradient = button1Gradient;
        this.button2 = button2;
        this.button2Gradient = button2Gradient;
        this.button3 = button3;
        this.button3Gradient = button3Gradient;
        this.button4 = button4;
        this.button4Gradient = button4Gradient;
        this.button5 = button5;
        this.button5Gradient = button5Gradient;
        this.button6 = button6;
        this.button6Gradient = button6Gradient;
        this.button7 = button7;
        this.button7Gradient = button7Gradient;
        this.button8 = button8;
        this.button8Gradient = button8Gradient;
        // Images are assigned after all sixteen frames, in the same order as the parameters.
        this.button1Image = button1Image;
        this.button2Image = button2Image;
        this.button3Image = button3Image;
        this.button4Image = button4Image;
        this.button5Image = button5Image;
        this.button6Image = button6Image;
        this.button7Image = button7Image;
        // Each image field takes the image parameter with the same number, from 1 to 8.
        this.button8Image = button8Image;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setFloor(ExtendedButtonSubViewModel floor);
}

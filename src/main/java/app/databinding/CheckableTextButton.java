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
public abstract class CheckableTextButton extends ViewDataBinding {
    public final View extraButton;
    public final FrameLayout floor8Button;
    public final FrameLayout floor8Gradient;
    public final FrameLayout floor1Button;
    public final FrameLayout floor1Gradient;
    public final FrameLayout floor3Button;
    public final FrameLayout floor3Gradient;
    public final FrameLayout floor5Button;
    public final FrameLayout floor5Gradient;
    public final FrameLayout floor7Button;
    public final FrameLayout floor7Gradient;
    public final FrameLayout floor2Button;
    public final FrameLayout floor2Gradient;
    public final FrameLayout floor4Button;
    public final FrameLayout floor4Gradient;
    public final FrameLayout floor6Button;
    public final FrameLayout floor6Gradient;
    public final AppCompatImageView floor8Image;
    public final AppCompatImageView floor1Image;
    public final AppCompatImageView floor3Image;
    public final AppCompatImageView floor5Image;
    public final AppCompatImageView floor7Image;
    public final AppCompatImageView floor2Image;
    public final AppCompatImageView floor4Image;
    public final AppCompatImageView floor6Image;
    public Boolean mLoading;
    public ExtendedButtonSubViewModel mFloor;

    public CheckableTextButton(Object bindingComponent, View root, FrameLayout button1, FrameLayout button1Gradient, FrameLayout button2, FrameLayout button2Gradient, FrameLayout button3, FrameLayout button3Gradient, FrameLayout button4, FrameLayout button4Gradient, FrameLayout button5, FrameLayout button5Gradient, FrameLayout button6, FrameLayout button6Gradient, FrameLayout button7, FrameLayout button7Gradient, FrameLayout button8, FrameLayout button8Gradient, AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4, AppCompatImageView image5, AppCompatImageView image6, AppCompatImageView image7, AppCompatImageView image8) {
        super(bindingComponent, root, 9);
        this.extraButton = root;
        this.floor8Button = button1;
        this.floor8Gradient = button1Gradient;
        this.floor1Button = button2;
        this.floor1Gradient = button2Gradient;
        this.floor3Button = button3;
        this.floor3Gradient = button3Gradient;
        this.floor5Button = button4;
        this.floor5Gradient = button4Gradient;
        this.floor7Button = button5;
        this.floor7Gradient = button5Gradient;
        this.floor2Button = button6;
        this.floor2Gradient = button6Gradient;
        this.floor4Button = button7;
        this.floor4Gradient = button7Gradient;
        this.floor6Button = button8;
        this.floor6Gradient = button8Gradient;
        this.floor8Image = image1;
        this.floor1Image = image2;
        this.floor3Image = image3;
        this.floor5Image = image4;
        this.floor7Image = image5;
        this.floor2Image = image6;
        this.floor4Image = image7;
        this.floor6Image = image8;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setFloor(ExtendedButtonSubViewModel floor);
}

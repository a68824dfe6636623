/*
 * Base binding for a checkable list row. It holds the action button, check box and title views
 * that a subclass locates, plus the device field that subclass binds from. The root view goes to
 * ViewDataBinding with zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import devices.DeviceItem;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    public DeviceItem device;

    public final AppCompatImageButton actionButton;

    public final AppCompatCheckBox checkBox;

    public final TextView titleText;

    public CheckableItemBindingBase(Object obj, View view, AppCompatImageButton actionButton, AppCompatCheckBox checkBox, TextView titleText) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}

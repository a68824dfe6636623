/*
 * Holds the quick-connect button and the hide text view that a subclass binding locates, and
 * passes the root view to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBindingBase extends ViewDataBinding {
    public final AppCompatButton quickConnectButton;

    public final TextView hideText;

    public ButtonTextBindingBase(Object obj, View view, AppCompatButton quickConnectButton, TextView hideText) {
        super(obj, view, 0);
        this.quickConnectButton = quickConnectButton;
        this.hideText = hideText;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the searching-device row; holds its text view.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView text;

    public TextBindingBase(Object obj, View view, TextView text) {
        super(obj, view, 0);
        this.text = text;
    }
}

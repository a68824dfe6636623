/*
 * Declares the abstract data-binding base for the settings fragment layout, whose constructor
 * takes already-resolved views and stores them in public final fields. viewModel is the only field
 * left unset and not final, so it can be assigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FloorGridBindingBase extendedButtons;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView imageRemove;
    public final AppCompatImageView deviceImage;
    public final TextView textAddImage;
    public final TextView imageLabel;
    public final FrameLayout contentFrame;
    public final EditText nameEditText;
    public SettingsViewModel viewModel;

    public FragmentSettingsBinding(Object object, View root, ConstraintLayout rootLayout2, EditText editText, FloorGridBindingBase item, AppCompatImageView imageBack, AppCompatImageView imageRemove, AppCompatImageView deviceImage, TextView textAddImage, TextView text21, FrameLayout contentFrame) {
        // The third argument tells ViewDataBinding how many observable local fields a subclass may
        // register, at indices 0 to 2.
        super(object, root, 3);
        this.rootLayout = rootLayout2;
        // editText is the second parameter but fills nameEditText, so callers must follow the
        // parameter order, not the field order.
        this.nameEditText = editText;
        this.extendedButtons = item;
        this.imageBack = imageBack;
        this.imageRemove = imageRemove;
        this.deviceImage = deviceImage;
        this.textAddImage = textAddImage;
        this.imageLabel = text21;
        this.contentFrame = contentFrame;
    }
}

/*
 * Base binding for the settings screen. It holds the root layout, nine preset and eight function
 * CheckableImageViews, a back image, a switch, a name field and a header, plus a SettingsViewModel
 * set by a subclass. The constructor only stores the views it is given. It tells ViewDataBinding
 * to reserve three observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import nl.ralvalix.cargofloorapp.view.checkableviews.CheckableImageView;

public abstract class SettingsBinding extends ViewDataBinding {
    public final CheckableImageView preset4View;
    public final CheckableImageView function4View;
    public final CheckableImageView function8View;
    public final CheckableImageView preset6View;
    public final CheckableImageView function3View;
    public final CheckableImageView preset0View;
    public final CheckableImageView function1View;
    public final CheckableImageView preset5View;
    public final CheckableImageView function6View;
    public final CheckableImageView preset7View;
    public final CheckableImageView function5View;
    public final CheckableImageView preset1View;
    public final CheckableImageView function2View;
    public final CheckableImageView preset2View;
    public final CheckableImageView preset8View;
    public final CheckableImageView function7View;
    public final CheckableImageView preset3View;
    public final EditText nameField;
    public final FrameLayout headerView;
    public final AppCompatImageView imageBack;
    public final SwitchCompat switchControl;
    public final ConstraintLayout rootLayout;
    /**
     * Left null here. A subclass fills it in when the variable is set.
     */
    public SettingsViewModel viewModel;

    /**
     * Arguments are positional, and the presets come in the order 0, 1, 3, 8, 2, 6, 4, 7, 5. A
     * caller must pass each view in the matching place, or the fields will point at the wrong
     * presets.
     */
    public SettingsBinding(Object obj, View view, ConstraintLayout layout, CheckableImageView function8View, CheckableImageView function1View,
                           CheckableImageView function2View, CheckableImageView function3View, CheckableImageView function4View, CheckableImageView function5View,
                           CheckableImageView function6View, CheckableImageView function7View, CheckableImageView preset0View, CheckableImageView preset1View,
                           CheckableImageView preset3View, CheckableImageView preset8View, CheckableImageView preset2View, CheckableImageView preset6View,
                           CheckableImageView preset4View, CheckableImageView preset7View, CheckableImageView preset5View, AppCompatImageView imageBack,
                           SwitchCompat switchControl, EditText nameField, FrameLayout headerView) {
        // The 3 is the number of local observable slots that the subclass can register through
        // updateRegistration.
        super(obj, view, 3);
        this.rootLayout = layout;
        this.function8View = function8View;
        this.function1View = function1View;
        this.function2View = function2View;
        this.function3View = function3View;
        this.function4View = function4View;
        this.function5View = function5View;
        this.function6View = function6View;
        this.function7View = function7View;
        this.preset0View = preset0View;
        this.preset1View = preset1View;
        this.preset3View = preset3View;
        this.preset8View = preset8View;
        this.preset2View = preset2View;
        this.preset6View = preset6View;
        this.preset4View = preset4View;
        this.preset7View = preset7View;
        this.preset5View = preset5View;
        this.imageBack = imageBack;
        this.switchControl = switchControl;
        this.nameField = nameField;
        this.headerView = headerView;
    }
}

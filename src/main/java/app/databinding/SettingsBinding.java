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

/**
 * Base binding for the settings layout; the generated subclass fills in the bindings for
 * viewModel.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final CheckableImageView checkableFifteenth;
    public final CheckableImageView checkableFifth;
    public final CheckableImageView checkableFirst;
    public final CheckableImageView checkableFourteenth;
    public final CheckableImageView checkableFourth;
    public final CheckableImageView checkableNinth;
    public final CheckableImageView checkableSecond;
    public final CheckableImageView checkableSeventeenth;
    public final CheckableImageView checkableSeventh;
    public final CheckableImageView checkableSixteenth;
    public final CheckableImageView checkableSixth;
    public final CheckableImageView checkableTenth;
    public final CheckableImageView checkableThird;
    public final CheckableImageView checkableThirteenth;
    public final CheckableImageView checkableTwelfth;
    public final CheckableImageView checkableEighth;
    public final CheckableImageView checkableEleventh;
    public final EditText nameField;
    public final FrameLayout headerView;
    public final AppCompatImageView footerView;
    public final SwitchCompat switchControl;
    public final ConstraintLayout rootLayout;
    public SettingsViewModel viewModel;

    /**
     * The view arguments are stored in the field of the same name; their order must match the
     * order the generated subclass passes from its mapped view array.
     */
    public SettingsBinding(Object obj, View view, ConstraintLayout layout, CheckableImageView first, CheckableImageView second,
                           CheckableImageView third, CheckableImageView fourth, CheckableImageView fifth, CheckableImageView sixth,
                           CheckableImageView seventh, CheckableImageView eighth, CheckableImageView ninth, CheckableImageView tenth,
                           CheckableImageView eleventh, CheckableImageView twelfth, CheckableImageView thirteenth, CheckableImageView fourteenth,
                           CheckableImageView fifteenth, CheckableImageView sixteenth, CheckableImageView seventeenth, AppCompatImageView image,
                           SwitchCompat switchComp, EditText edit, FrameLayout frame) {
        // Three is the count of observable fields this layout watches, and it sizes the base
        // class's listener table.
        super(obj, view, 3);
        this.rootLayout = layout;
        this.checkableFirst = first;
        this.checkableSecond = second;
        this.checkableThird = third;
        this.checkableFourth = fourth;
        this.checkableFifth = fifth;
        this.checkableSixth = sixth;
        this.checkableSeventh = seventh;
        this.checkableEighth = eighth;
        this.checkableNinth = ninth;
        this.checkableTenth = tenth;
        this.checkableEleventh = eleventh;
        this.checkableTwelfth = twelfth;
        this.checkableThirteenth = thirteenth;
        this.checkableFourteenth = fourteenth;
        this.checkableFifteenth = fifteenth;
        this.checkableSixteenth = sixteenth;
        this.checkableSeventeenth = seventeenth;
        this.footerView = image;
        this.switchControl = switchComp;
        this.nameField = edit;
        this.headerView = frame;
    }
}

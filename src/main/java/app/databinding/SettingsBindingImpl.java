/*
 * Binds the settings screen to a SettingsViewModel: executeBindings reads three state flows from
 * the view model's extendedButtonSubViewModel and turns them into the checked state of eight
 * function views, nine preset views, the active switch and the name field. The flows are
 * registered as local fields 0 to 2, so each emission reaches onFieldChange, which sets a dirty
 * bit and leads to another pass. User input runs the other way: clicks arrive in onClicked, switch
 * toggles in onCheckedChanged and text edits in onNameChanged, and each checks for a view model
 * and sub view model before forwarding to the sub view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.ButtonModel;
import callback.BindingClickListener;
import callback.SettingsCallback;
import callback.SettingsCheckListener;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import nl.ralvalix.cargofloorapp.view.checkableviews.CheckableImageView;
import kotlinx.coroutines.flow.StateFlow;
import ui.extended.PresetState;
import ui.extended.ExtendedButtonSubViewModel;
import ui.extended.FunctionState;

public final class SettingsBindingImpl extends SettingsBinding implements BindingClickListener.ClickActionHandler, SettingsCheckListener.CheckHandler, SettingsCallback.NameChangeListener {
    /**
     * Maps the ids of views that carry no binding expression to their slots 20 to 34 in the
     * 35-entry array that mapBindings fills; slots 0 to 19 are the views found by their binding
     * tags.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_wrapper, 20);
        sparseIntArray.put(R.id.image_back, 21);
        sparseIntArray.put(R.id.content, 22);
        sparseIntArray.put(R.id.text_button_header_name, 23);
        sparseIntArray.put(R.id.divider3, 24);
        sparseIntArray.put(R.id.text_button_header_icon, 25);
        sparseIntArray.put(R.id.spacer, 26);
        sparseIntArray.put(R.id.divider2, 27);
        sparseIntArray.put(R.id.text_button_header_function, 28);
        sparseIntArray.put(R.id.spacer2, 29);
        sparseIntArray.put(R.id.spacer3, 30);
        sparseIntArray.put(R.id.spacer4, 31);
        sparseIntArray.put(R.id.spacer5, 32);
        sparseIntArray.put(R.id.divider1, 33);
        sparseIntArray.put(R.id.text_button_header_is_active, 34);
    }

    /**
     * Text watcher callback for nameField, built around this binding so that edits end in
     * onNameChanged.
     */
    public final SettingsCallback mAttrChangedListener;
    /**
     * Checked-change listener for the switch, built around this binding so that toggles end in
     * onCheckedChanged.
     */
    public final SettingsCheckListener mCheckListener;
    /**
     * One click listener per selectable view; each is created once in the constructor and attached
     * on a full rebind, and the number in its name is the id it passes to onClicked.
     */
    public final BindingClickListener mClickListener10;
    public final BindingClickListener mClickListener11;
    public final BindingClickListener mClickListener12;
    public final BindingClickListener mClickListener13;
    public final BindingClickListener mClickListener14;
    public final BindingClickListener mClickListener15;
    public final BindingClickListener mClickListener16;
    public final BindingClickListener mClickListener17;
    public final BindingClickListener mClickListener18;
    public final BindingClickListener mClickListener2;
    public final BindingClickListener mClickListener3;
    public final BindingClickListener mClickListener4;
    public final BindingClickListener mClickListener5;
    public final BindingClickListener mClickListener6;
    public final BindingClickListener mClickListener7;
    public final BindingClickListener mClickListener8;
    public final BindingClickListener mClickListener9;
    // Bits 0-2: the observed state flows, bit 3: the view model, bit 4: full rebind.
    public long mDirtyFlags = -1;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all 35 views in one pass over the layout, using the binding tags for slots 0 to
        // 19 and VIEW_IDS for the rest, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEW_IDS));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] view) {
        // Slot 0 is the root ConstraintLayout, slot 1 the name EditText, slots 2 to 18 the
        // checkable preset and function views, 19 the switch, and 20 and 21 the toolbar wrapper
        // and back image listed in VIEW_IDS.
        super(bindingComponent, root, (ConstraintLayout) view[0],
                (CheckableImageView) view[18], (CheckableImageView) view[11],
                (CheckableImageView) view[12], (CheckableImageView) view[13],
                (CheckableImageView) view[14], (CheckableImageView) view[15],
                (CheckableImageView) view[16], (CheckableImageView) view[17],
                (CheckableImageView) view[2], (CheckableImageView) view[3],
                (CheckableImageView) view[5], (CheckableImageView) view[10],
                (CheckableImageView) view[4], (CheckableImageView) view[8],
                (CheckableImageView) view[6], (CheckableImageView) view[9],
                (CheckableImageView) view[7], (AppCompatImageView) view[21],
                (SwitchCompat) view[19], (EditText) view[1],
                (FrameLayout) view[20]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // now that they are resolved.
        this.rootLayout.setTag(null);
        this.function8View.setTag(null);
        this.function1View.setTag(null);
        this.function2View.setTag(null);
        this.function3View.setTag(null);
        this.function4View.setTag(null);
        this.function5View.setTag(null);
        this.function6View.setTag(null);
        this.function7View.setTag(null);
        this.preset0View.setTag(null);
        this.preset1View.setTag(null);
        this.preset3View.setTag(null);
        this.preset8View.setTag(null);
        this.preset2View.setTag(null);
        this.preset6View.setTag(null);
        this.preset4View.setTag(null);
        this.preset7View.setTag(null);
        this.preset5View.setTag(null);
        this.switchControl.setTag(null);
        this.nameField.setTag(null);
        // Storing the binding on the root lets the data-binding library return this instance when
        // asked for the root view's binding.
        root.setTag(R.id.dataBinding, this);
        // Each click listener carries the id that onClicked switches on: 2 to 10 select presets 0 to
        // 8, and 11 to 18 select buttons 1 to 8.
        mClickListener18 = new BindingClickListener(this, 18);
        mClickListener6 = new BindingClickListener(this, 6);
        mClickListener14 = new BindingClickListener(this, 14);

        mClickListener2 = new BindingClickListener(this, 2);
        mClickListener10 = new BindingClickListener(this, 10);
        mClickListener7 = new BindingClickListener(this, 7);
        mCheckListener = new SettingsCheckListener(this);

        mClickListener3 = new BindingClickListener(this, 3);
        mClickListener15 = new BindingClickListener(this, 15);
        mClickListener8 = new BindingClickListener(this, 8);

        mClickListener16 = new BindingClickListener(this, 16);
        mClickListener4 = new BindingClickListener(this, 4);
        mClickListener12 = new BindingClickListener(this, 12);

        mClickListener11 = new BindingClickListener(this, 11);
        mClickListener5 = new BindingClickListener(this, 5);
        mClickListener17 = new BindingClickListener(this, 17);

        mAttrChangedListener = new SettingsCallback(this);

        mClickListener13 = new BindingClickListener(this, 13);
        mClickListener9 = new BindingClickListener(this, 9);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // listeners and reads the flows.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing the flags under the lock means a flow emission or setVariable
        // that lands during this pass sets its bit again and causes a later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every section of this pass works from the same view model even if
        // setVariable runs meanwhile.
        SettingsViewModel viewModel = this.viewModel;

        // These defaults reach the views whenever a section runs without data, since each view
        // update below uses the same mask as the read that fills its values.
        boolean preset6Checked = false, preset2Checked = false, preset1Checked = false, preset5Checked = false, preset8Checked = false, preset4Checked = false, preset7Checked = false, preset3Checked = false, preset0Checked = false;
        String name = null;
        boolean isActive = false;
        boolean function7Checked = false, function3Checked = false, function8Checked = false, function4Checked = false, function5Checked = false, function1Checked = false, function2Checked = false, function6Checked = false;

        // 0x1f covers bits 0 to 4, so any dirty bit enters this block; each flow below is re-read
        // only when its own bit, the view model bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            ExtendedButtonSubViewModel extendedButtonSubViewModel = null;
            if (viewModel != null) {
                extendedButtonSubViewModel = viewModel.extendedButtonSubViewModel;
            }

            // 0x19 is bits 0, 3 and 4: the button flow emitted, the view model was replaced, or a
            // full rebind was requested.
            if ((dirtyFlags & 0x19L) != 0) {
                StateFlow buttonFlow = null;
                if (extendedButtonSubViewModel != null) {
                    buttonFlow = extendedButtonSubViewModel.selectedButtonModel;
                }
                // Registers this flow as local field 0 so its emissions call onFieldChange with
                // index 0; passing null, as happens without a view model, drops any earlier
                // registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, buttonFlow);

                ButtonModel buttonModel = null;
                if (buttonFlow != null) {
                    buttonModel = (ButtonModel) buttonFlow.getValue();
                }

                // Without a selected button model, isActive stays false and name stays null, so
                // the switch is turned off and the field is given a null text.
                if (buttonModel != null) {
                    isActive = buttonModel.isActive;
                    name = buttonModel.name;
                }
            }

            // 0x1a is bits 1, 3 and 4, the same rule applied to the function flow at local field
            // 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                StateFlow functionFlow = null;
                if (extendedButtonSubViewModel != null) {
                    functionFlow = extendedButtonSubViewModel.selectedFunctionFlow;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, functionFlow);
                FunctionState functionModel = functionFlow != null ? (FunctionState) functionFlow.getValue() : null;
                // A missing function state counts as 0, which matches none of the eight views, so
                // all of them end up unchecked; a state of 3, for example, checks only
                // function3View.
                int currentFunction = 0;
                if (functionModel != null) {
                    currentFunction = functionModel.state;
                }
                boolean function7Selected = currentFunction == 7;
                boolean function3Selected = currentFunction == 3;
                boolean function8Selected = currentFunction == 8;
                boolean function4Selected = currentFunction == 4;
                boolean function5Selected = currentFunction == 5;
                boolean function1Selected = currentFunction == 1;
                boolean function2Selected = currentFunction == 2;
                boolean function6Selected = currentFunction == 6;

                function7Checked = function7Selected;
                function3Checked = function3Selected;
                function8Checked = function8Selected;
                function4Checked = function4Selected;
                function5Checked = function5Selected;
                function1Checked = function1Selected;
                function2Checked = function2Selected;
                function6Checked = function6Selected;
            }

            // 0x1c is bits 2, 3 and 4, the same rule applied to the preset flow at local field 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                StateFlow presetFlow = null;
                if (extendedButtonSubViewModel != null) {
                    presetFlow = extendedButtonSubViewModel.selectedPresetFlow;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, presetFlow);
                PresetState presetModel = presetFlow != null ? (PresetState) presetFlow.getValue() : null;
                // A missing preset state also defaults to 0, but here 0 does match a view, so
                // preset0View becomes checked; a state above 8 checks none.
                int currentPreset = 0;
                if (presetModel != null) {
                    currentPreset = presetModel.state;
                }
                boolean preset6Selected = currentPreset == 6;
                boolean preset2Selected = currentPreset == 2;
                boolean preset1Selected = currentPreset == 1;
                boolean preset5Selected = currentPreset == 5;
                boolean preset8Selected = currentPreset == 8;
                boolean preset4Selected = currentPreset == 4;
                boolean preset7Selected = currentPreset == 7;
                boolean preset3Selected = currentPreset == 3;
                boolean preset0Selected = currentPreset == 0;

                preset6Checked = preset6Selected;
                preset2Checked = preset2Selected;
                preset1Checked = preset1Selected;
                preset5Checked = preset5Selected;
                preset8Checked = preset8Selected;
                preset4Checked = preset4Selected;
                preset7Checked = preset7Selected;
                preset3Checked = preset3Selected;
                preset0Checked = preset0Selected;
            }
        }

        // 0x10 is only the full-rebind bit: the listeners never change, so they are attached after
        // invalidateAll and not on each flow emission.
        if ((dirtyFlags & 0x10L) != 0) {
            this.function8View.setOnClickListener(mClickListener18);
            this.function1View.setOnClickListener(mClickListener11);
            this.function2View.setOnClickListener(mClickListener12);
            this.function3View.setOnClickListener(mClickListener13);
            this.function4View.setOnClickListener(mClickListener14);
            this.function5View.setOnClickListener(mClickListener15);
            this.function6View.setOnClickListener(mClickListener16);
            this.function7View.setOnClickListener(mClickListener17);
            this.preset0View.setOnClickListener(mClickListener2);
            this.preset1View.setOnClickListener(mClickListener3);
            this.preset3View.setOnClickListener(mClickListener5);
            this.preset8View.setOnClickListener(mClickListener10);
            this.preset2View.setOnClickListener(mClickListener4);
            this.preset6View.setOnClickListener(mClickListener8);
            this.preset4View.setOnClickListener(mClickListener6);
            this.preset7View.setOnClickListener(mClickListener9);
            this.preset5View.setOnClickListener(mClickListener7);
            // The switch and the name field feed user input back into the sub view model through
            // onCheckedChanged and onNameChanged.
            this.switchControl.setOnCheckedChangeListener(mCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, mAttrChangedListener, null, null);
        }

        // Only the function views are touched here, and only when the function values were
        // recomputed above under the same mask.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.function8View.setChecked(function8Checked);
            this.function1View.setChecked(function1Checked);
            this.function2View.setChecked(function2Checked);
            this.function3View.setChecked(function3Checked);
            this.function4View.setChecked(function4Checked);
            this.function5View.setChecked(function5Checked);
            this.function6View.setChecked(function6Checked);
            this.function7View.setChecked(function7Checked);
        }

        // Likewise for the preset views, under the preset mask.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.preset0View.setChecked(preset0Checked);
            this.preset1View.setChecked(preset1Checked);
            this.preset3View.setChecked(preset3Checked);
            this.preset8View.setChecked(preset8Checked);
            this.preset2View.setChecked(preset2Checked);
            this.preset6View.setChecked(preset6Checked);
            this.preset4View.setChecked(preset4Checked);
            this.preset7View.setChecked(preset7Checked);
            this.preset5View.setChecked(preset5Checked);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Comparing first skips a redundant setChecked; when the state does change, the switch
            // fires mCheckListener, which sends the same value back through onCheckedChanged to
            // updateButtonModel.
            if (this.switchControl.isChecked() != isActive) {
                this.switchControl.setChecked(isActive);
            }
            // The data-binding setText adapter leaves the field alone when the text already
            // matches, so the cursor stays in place while a typed name comes back from the model.
            TextViewBindingAdapter.setText(this.nameField, name);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, because every mask in executeBindings includes
            // bit 4.
            this.mDirtyFlags = 16;
        }
        // Schedules executeBindings instead of running it on the calling thread now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit waits for the next executeBindings pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int flag) {
        // The index is the one given to updateStateFlowRegistration: 0 for the button flow, 1 for
        // the function flow, 2 for the preset flow. Only flag 0, a change of the whole value, sets
        // the matching dirty bit, and returning true tells the framework to schedule a rebind.
        switch (index) {
            case 2:
                StateFlow presetFlow = (StateFlow) obj;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= (1L << 2);
                        return true;
                    }
                }
                return false;

            case 1:
                StateFlow functionFlow = (StateFlow) obj;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= (1L << 1);
                        return true;
                    }
                }
                return false;

            case 0:
                StateFlow buttonFlow = (StateFlow) obj;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= (1L << 0);
                        return true;
                    }
                }
                return false;
        }
        // Unknown indices change nothing and request no rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is treated as the view model, and obj must be a SettingsViewModel or
        // null for the cast to succeed.
        this.viewModel = (SettingsViewModel) obj;
        synchronized (this) {
            // Bit 3 makes the next pass re-read and re-register all three flows against the new
            // view model's sub view model.
            this.mDirtyFlags |= (1L << 3);
        }
        // Notifies observers of this binding's viewModel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }

    @Override
    public final void onNameChanged(CharSequence text) {
        // Text changes before a view model is bound, with no sub view model, with null text or
        // with no selected button are dropped.
        SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ExtendedButtonSubViewModel extendedButtonSubViewModel = viewModel.extendedButtonSubViewModel;
            if ((extendedButtonSubViewModel != null) && (text != null)) {
                String newName = text.toString();
                ButtonModel buttonModel = (ButtonModel) extendedButtonSubViewModel.selectedButtonModel.getValue();
                if (buttonModel != null) {
                    // The copy carries the new name into updateButtonModel; when
                    // selectedButtonModel emits it, the next pass writes the same name back into
                    // the field, where setText skips it as unchanged.
                    extendedButtonSubViewModel.updateButtonModel(ButtonModel.copy(buttonModel, newName, null, 0, false, 125));
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ExtendedButtonSubViewModel extendedButtonSubViewModel = viewModel.extendedButtonSubViewModel;
            if (extendedButtonSubViewModel != null) {
                ButtonModel buttonModel = (ButtonModel) extendedButtonSubViewModel.selectedButtonModel.getValue();
                if (buttonModel != null) {
                    // Same pattern as onNameChanged, with the copy carrying the switch's new
                    // checked state; the next pass then finds the switch already matching.
                    extendedButtonSubViewModel.updateButtonModel(ButtonModel.copy(buttonModel, null, null, 0, isChecked, 63));
                }
            }
        }
    }

    @Override
    public final void onClicked(int viewId) {
        // Worked example: function4View carries listener 14, so its click reaches case 14 and
        // calls selectButton(4). Any id outside 2 to 18 does nothing, and every case does nothing
        // while the view model or its sub view model is null.
        switch (viewId) {
            case 2:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(0);
                }
                break;
            case 3:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(1);
                }
                break;
            case 4:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(2);
                }
                break;
            case 5:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(3);
                }
                break;
            case 6:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(4);
                }
                break;
            case 7:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(5);
                }
                break;
            case 8:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(6);
                }
                break;
            case 9:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(7);
                }
                break;
            case 10:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectPreset(8);
                }
                break;
            // From here the ids come from the function views; their clicks call selectButton,
            // while their checked marks in executeBindings come from selectedFunctionFlow.
            case 11:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(1);
                }
                break;
            case 12:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(2);
                }
                break;
            case 13:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(3);
                }
                break;
            case 14:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(4);
                }
                break;
            case 15:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(5);
                }
                break;
            case 16:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(6);
                }
                break;
            case 17:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(7);
                }
                break;
            case 18:
                if ((this.viewModel != null) && (this.viewModel.extendedButtonSubViewModel != null)) {
                    this.viewModel.extendedButtonSubViewModel.selectButton(8);
                }
                break;
        }
    }
}

/*
 * Binds the settings screen to a SettingsViewModel by observing two of its StateFlows. The device
 * flow fills the name field, the device picture and the image label, and the extended-layout flow
 * shows or hides the extra button of the included extended_buttons binding. onFieldChange and
 * setVariable set bits in dirtyFlags and request a rebind; executeBindings takes and clears those
 * bits and updates only the views whose mask overlaps them. The name field's text watcher is a
 * SettingsCallback built with this binding as its NameChangeListener, and onNameChanged launches
 * an UpdateNameCoroutine in the view model's scope. The included binding is invalidated, rebound
 * and given a lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import callback.SettingsCallback;
import app.model.BluetoothDeviceModel;
import app.settings.ui.UpdateNameCoroutine;
import adapters.BindingAdapters;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import ui.extended.ExtendedButtonSubViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements SettingsCallback.NameChangeListener {
    /**
     * Declares one included layout, extended_buttons, placed inside the view at binding index 1
     * and stored at index 5 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to binding slots 6 through 25 so mapBindings can place views found by id; the
     * array size of 26 covers slots 0 to 25.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor with this binding as its NameChangeListener, and attached to
     * the name field as its on-text-changed listener on the initial bind.
     */
    public final SettingsCallback callback;
    // Bits: 1 = extendedLayoutFlow, 2 = device, 4 = included buttons, 8 = view model, 16 = initial bind.
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"extended_buttons"}, new int[]{5}, new int[]{R.layout.extended_buttons});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_background_bottom, 6);
        sparseIntArray.put(R.id.no_image_placeholder, 7);
        sparseIntArray.put(R.id.text_add_image, 8);
        sparseIntArray.put(R.id.view_button_container, 9);
        sparseIntArray.put(R.id.frame_logo, 10);
        sparseIntArray.put(R.id.divider_logo, 11);
        sparseIntArray.put(R.id.layout_buttons, 12);
        sparseIntArray.put(R.id.button_load_gradient, 13);
        sparseIntArray.put(R.id.button_load, 14);
        sparseIntArray.put(R.id.image_loading_idle, 15);
        sparseIntArray.put(R.id.divider_buttons, 16);
        sparseIntArray.put(R.id.button_unload_gradient, 17);
        sparseIntArray.put(R.id.button_unload, 18);
        sparseIntArray.put(R.id.image_unloading_idle, 19);
        sparseIntArray.put(R.id.button_stop, 20);
        sparseIntArray.put(R.id.image_stop_button_icon, 21);
        sparseIntArray.put(R.id.text_stop_button, 22);
        sparseIntArray.put(R.id.toolbar_wrapper, 23);
        sparseIntArray.put(R.id.image_back, 24);
        sparseIntArray.put(R.id.image_remove, 25);
    }

    public FragmentSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns a 26-slot array, which the private
        // constructor casts by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, includes, viewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, so a layout change that
        // puts a different view type in one of these slots makes the cast throw
        // ClassCastException.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (EditText) bindings[3], (FloorGridBindingBase) bindings[5], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (FrameLayout) bindings[23]);
        // Starts with all bits set, but invalidateAll at the end replaces them with bit 16 only.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.nameEditText.setTag(null);
        ViewDataBinding viewDataBinding = this.extendedButtons;
        if (viewDataBinding != null) {
            // Registering the included binding as contained lets it be rebound as part of this
            // binding.
            setContainedBinding(viewDataBinding);
        }
        this.deviceImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new SettingsCallback(this);
        // Runs last so that the first scheduled pass finds the callback and all views in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String name;
        String image;
        boolean extraButtonVisible;
        boolean hasImage;
        ExtendedButtonSubViewModel buttonsViewModel;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes flagged while the views are updating
            // stay set for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        // 27 is 16|8|2|1, every bit that feeds a value read below; bit 4 alone skips all reads.
        // Example: a device emission gives dirty = 2, so masks 27 and 26 match but 24 and 25 do
        // not, and only the name, image and label are reread and set.
        if ((dirty & 27) != 0) {
            // The buttons sub view model is read only when the view model itself changed or on the
            // first bind.
            if ((dirty & 24) == 0 || settingsViewModel == null) {
                buttonsViewModel = null;
            } else {
                buttonsViewModel = settingsViewModel.extendedButtonSubViewModel;
            }
            // 25 is 16|8|1. Registering on slot 0 re-arms observation of extendedLayoutFlow, so a
            // later emission sets bit 1 through onFieldChange. A null flow or value unboxes to false.
            if ((dirty & 25) != 0) {
                StateFlow extendedLayoutFlow;
                if (settingsViewModel != null) {
                    extendedLayoutFlow = settingsViewModel.extendedLayoutFlow;
                } else {
                    extendedLayoutFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, extendedLayoutFlow);
                extraButtonVisible = ViewDataBinding.safeUnbox(extendedLayoutFlow != null ? (Boolean) extendedLayoutFlow.getValue() : null);
            } else {
                extraButtonVisible = false;
            }
            if ((dirty & 26) != 0) {
                StateFlow deviceFlow;
                if (settingsViewModel != null) {
                    deviceFlow = settingsViewModel.deviceState;
                } else {
                    deviceFlow = null;
                }
                // Re-registering slot 1 on each device or view model change points observation at
                // the current view model's deviceState, so its emissions set bit 2 through
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, deviceFlow);
                BluetoothDeviceModel device = null;
                if (deviceFlow != null) {
                    device = (BluetoothDeviceModel) deviceFlow.getValue();
                }
                if (device != null) {
                    String deviceName = device.name;
                    boolean useDefaultName;
                    // A null, empty or whitespace-only name counts as unusable; for example "  "
                    // gives the default label, while "Loader 2" is shown as it is.
                    if (deviceName != null && !StringsKt.isBlank(deviceName)) {
                        useDefaultName = false;
                    } else {
                        useDefaultName = true;
                    }
                    // Fall back to a default label when the device has no usable name.
                    if (useDefaultName) {
                        name = "Acme Loader";
                    } else {
                        name = device.name;
                    }
                    image = device.image;
                } else {
                    image = null;
                    name = null;
                }
                // hasImage is only a null test, so an empty image string still makes the label
                // visible.
                hasImage = image != null;
            } else {
                image = null;
                name = null;
                hasImage = false;
            }
        } else {
            image = null;
            buttonsViewModel = null;
            name = null;
            hasImage = false;
            extraButtonVisible = false;
        }
        if ((dirty & 26) != 0) {
            // On the first pass this runs before the text watcher is attached below, so the
            // initial name is not reported back through onNameChanged.
            TextViewBindingAdapter.setText(this.nameEditText, name);
            BindingAdapters.setImage(this.deviceImage, image);
            BindingAdapters.setVisible(this.imageLabel, hasImage);
        }
        // The text listener and the loading flag are only applied once, on the initial bind.
        if ((dirty & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, this.callback, null, null);
            // The included binding's loading value is set to true only here and is not changed
            // again by this binding.
            this.extendedButtons.setLoading(Boolean.TRUE);
        }
        if ((dirty & 24) != 0) {
            // Hands the sub view model to the included binding; it is null when there is no view
            // model.
            this.extendedButtons.setFloor(buttonsViewModel);
        }
        if ((dirty & 25) != 0) {
            BindingAdapters.setVisible(this.extendedButtons.extraButton, extraButtonVisible);
        }
        // Runs the included binding's own pending bindings after the values above were handed to
        // it, so they apply in the same pass.
        executeBindingsOn(this.extendedButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a rebind is not skipped while only
        // the child is dirty.
        return this.extendedButtons.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (27, 24, 25, 26 and 16), so this
            // single bit forces every view to be set and both flows to be registered.
            this.dirtyFlags = 16L;
        }
        // The included binding is invalidated too, since its values are pushed from this one.
        this.extendedButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 is extendedLayoutFlow, 1 is device, 2 is the
        // included buttons. Only fieldId 0 marks a slot dirty. Returning false tells the caller
        // that nothing changed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                FloorGridBindingBase checkableTextButton = (FloorGridBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            StateFlow deviceFlow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        StateFlow extendedLayoutFlow = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onNameChanged(CharSequence charSequence) {
        // Reads the current view model on each call, so edits made before a view model is set, or
        // with null text, are dropped.
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null && charSequence != null) {
            String name = charSequence.toString();
            // Each change starts its own coroutine in viewModelScope, which is cancelled when the
            // view model is cleared; nothing here waits for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNameCoroutine(settingsViewModel, name, null));
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // StateFlow observation in data binding needs a lifecycle owner, so the included binding
        // gets the same one as this binding.
        this.extendedButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every call is taken as the view model whatever variableId is; an object of another type
        // throws ClassCastException, and otherwise the method returns true.
        this.viewModel = (SettingsViewModel) variable;
        synchronized (this) {
            // Bit 8 makes executeBindings reread both flows and the sub view model from the new
            // view model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}

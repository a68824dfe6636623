/*
 * Binds the onboarding disclaimer screen to an OnBoardingViewModel. Its isAccepted flag drives the
 * accept button's enabled state and text colour and the switch position. Toggling the switch
 * writes the new value back into that flag. Pressing the button launches AcceptDisclaimerCoroutine
 * in the view model's scope. Changes are recorded as bits in dirtyFlags and applied together in
 * executeBindings.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import callback.BindingClickListener;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.onboarding.OnBoardingViewModel;
import viewmodel.AcceptDisclaimerCoroutine;

public final class OnBoardingBinding extends BaseOnBoardingBinding implements BindingClickListener.ClickActionHandler {
    /**
     * Maps view ids that have no bound expression to slots 4 to 6 of the bindings array, so
     * mapBindings can still find those views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraint_layout_content, 4);
        sparseIntArray.put(R.id.text_disclaimer_link, 5);
        sparseIntArray.put(R.id.guideline3, 6);
    }

    /**
     * Inverse binding for the switch. It copies the checked state into isAccepted only when the
     * two differ, which stops a write-back loop with executeBindings. It does nothing when there
     * is no view model or no flag.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnBoardingBinding.this.switchControl.isChecked();
            OnBoardingViewModel onBoardingViewModel = OnBoardingBinding.this.viewModel;
            boolean z = true;
            if (onBoardingViewModel != null) {
                ObservableBoolean isAccepted = onBoardingViewModel.isAccepted;
                if (isAccepted == null) {
                    z = false;
                }
                if (z && isChecked != isAccepted.get()) {
                    isAccepted.set(isChecked);
                }
            }
        }
    };
    /**
     * Bit 1 means the isAccepted value changed, bit 2 means a new view model was set, and bit 4
     * means a full rebind.
     */
    public long dirtyFlags;
    public final BindingClickListener onClickCallback;

    public OnBoardingBinding(DataBindingComponent bindingComponent, View view) {
        // Seven view slots: the root, three bound views and three id-only views from sViewsWithIds.
        this(bindingComponent, view, (Object[]) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private OnBoardingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6 (the guideline) is found by mapBindings but not kept in a field.
        super(bindingComponent, view, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[4], (SwitchCompat) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        // invalidateAll below replaces this value with 4.
        this.dirtyFlags = -1L;
        this.buttonAccept.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.switchControl.setTag(null);
        this.textDisclaimer.setTag(null);
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onClicked, which ignores it.
        this.onClickCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.BindingClickListener.ClickActionHandler
    public final void onClicked(int i) {
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        if (onBoardingViewModel != null) {
            // Runs in viewModelScope, so the coroutine is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(onBoardingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptDisclaimerCoroutine(onBoardingViewModel, null));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        int i;
        boolean z;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the flag must be read again. For example, after setVariable
        // the value is 2, and 2 & 7 = 2.
        long acceptDirty = dirty & 7;
        if (acceptDirty != 0) {
            ObservableBoolean isAccepted = onBoardingViewModel != null ? onBoardingViewModel.isAccepted : null;
            // Re-registers slot 0 on the current flag so its changes reach onFieldChange, even
            // after the view model has been replaced.
            updateRegistration(0, isAccepted);
            z = isAccepted != null ? isAccepted.get() : false;
            if (acceptDirty != 0) {
                if (z) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
            // The text is blue when accepted and white otherwise. With no view model, z is false,
            // so the button is disabled and white.
            i = ViewDataBinding.getColorFromResource(this.buttonAccept, z ? R.color.blue : R.color.white);
        } else {
            i = 0;
            z = false;
        }
        if ((dirty & 7) != 0) {
            this.buttonAccept.setEnabled(z);
            this.buttonAccept.setTextColor(i);
            SwitchCompat switchCompat = this.switchControl;
            // Checking before setting keeps the switch from calling checkedListener when nothing
            // changed.
            if (switchCompat.isChecked() != z) {
                switchCompat.setChecked(z);
            }
        }
        // Listeners and the disclaimer text do not depend on the view model, so they are set only
        // on a full rebind.
        if ((dirty & 4) != 0) {
            this.buttonAccept.setOnClickListener(this.onClickCallback);
            SwitchCompat switchCompat2 = this.switchControl;
            InverseBindingListener listener = this.checkedListener;
            if (listener == null) {
                switchCompat2.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(switchCompat2, null, listener);
            }
            Integer valueOf = Integer.valueOf(R.string.disclaimer);
            TextView textView = this.textDisclaimer;
            if (valueOf != null) {
                valueOf.intValue();
                // The one-argument fromHtml is used below API 24 (N), where the flag-taking
                // overload does not exist.
                Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(textView.getContext().getString(valueOf.intValue()), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(textView.getContext().getString(valueOf.intValue()));
                if (fromHtml != null) {
                    textView.setText(fromHtml);
                    // Makes links in the HTML text respond to taps.
                    textView.setMovementMethod(new LinkMovementMethod());
                }
                textView.invalidate();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. Bit 4 still lies within mask 7, so
            // everything is rebound anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slot 0 is the only registered observable, the isAccepted flag.
        if (i != 0) {
            return false;
        }
        ObservableBoolean isAccepted = (ObservableBoolean) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        this.viewModel = (OnBoardingViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}

package app.databinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import app.callback.FloorClickListener;
import app.model.ButtonModel;
import app.model.ButtonStateFlows;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import ui.extended.ExtendedButtonSubViewModel;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the eight-button floor grid: one StateFlow of ButtonModel per button, a loading flag and
 * the floor view model. Redraws happen in executeBindings, driven by the bits in mDirtyFlags.
 */
public final class FloorGridBinding extends CheckableTextButton implements FloorClickListener.FloorClickHandler {

    /**
     * Maps layout ids that have no binding expression to their slot in the mapBindings array.
     * Slots 49 to 72 hold each button's gradient, progress and plus views, three slots per button.
     */
    public static final SparseIntArray VIEW_IDS;

    // Bits 0-8: observed flows, bit 9: loading, bit 10: floor, bit 11: full rebind.
    public long mDirtyFlags = -1L;

    public final TextView floor1Title;
    public final TextView floor1Subtitle;
    public final LinearLayoutCompat floor3RowB;
    public final LinearLayoutCompat floor3RowA;
    public final TextView floor3Title;
    public final TextView floor3Subtitle;
    public final LinearLayoutCompat floor8RowA;
    public final LinearLayoutCompat floor5RowB;
    public final LinearLayoutCompat floor5RowA;
    public final TextView floor5Title;
    public final TextView floor5Subtitle;
    public final LinearLayoutCompat floor7RowB;
    public final LinearLayoutCompat floor7RowA;
    public final TextView floor7Title;
    public final LinearLayoutCompat floor8RowB;
    public final TextView floor7Subtitle;
    public final LinearLayoutCompat floor2RowB;
    public final LinearLayoutCompat floor2RowA;
    public final TextView floor2Title;
    public final TextView floor2Subtitle;
    public final LinearLayoutCompat floor4RowB;
    public final LinearLayoutCompat floor4RowA;
    public final TextView floor8Title;
    public final TextView floor4Title;
    public final TextView floor4Subtitle;
    public final LinearLayoutCompat floor6RowB;
    public final LinearLayoutCompat floor6RowA;
    public final TextView floor6Title;
    public final TextView floor6Subtitle;
    public final TextView floor8Subtitle;
    public final LinearLayoutCompat floor1RowB;
    public final LinearLayoutCompat floor1RowA;

    public final FloorClickListener mTouchListener1;
    public final FloorClickListener mTouchListener8;
    public final FloorClickListener mTouchListener7;
    public final FloorClickListener mTouchListener6;
    public final FloorClickListener mTouchListener5;
    public final FloorClickListener mTouchListener4;
    public final FloorClickListener mTouchListener3;
    public final FloorClickListener mTouchListener2;

    /**
     * The 73 passed to mapBindings is the slot count: slots 0 to 48 hold bound views, slots 49 to
     * 72 hold the ids listed in VIEW_IDS. Adding a bound view to the layout means raising this
     * count and moving indices.
     */
    public FloorGridBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 73, null, VIEW_IDS));
    }

    /**
     * Each cast picks a fixed slot from the bindings array, so the layout and these indices must
     * change together. A view at the wrong slot fails here with a ClassCastException, not later.
     */
    private FloorGridBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (FrameLayout) bindings[1], (FrameLayout) bindings[49],
                (FrameLayout) bindings[7], (FrameLayout) bindings[52],
                (FrameLayout) bindings[13], (FrameLayout) bindings[55],
                (FrameLayout) bindings[19], (FrameLayout) bindings[58],
                (FrameLayout) bindings[25], (FrameLayout) bindings[61],
                (FrameLayout) bindings[31], (FrameLayout) bindings[64],
                (FrameLayout) bindings[37], (FrameLayout) bindings[67],
                (FrameLayout) bindings[43], (FrameLayout) bindings[70],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[35],
                (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[47]);
        // Clearing the tags removes the binding markers that mapBindings found, so later code can
        // use the view tags for its own data.
        floor8Button.setTag(null);
        floor1Button.setTag(null);
        floor3Button.setTag(null);
        floor5Button.setTag(null);
        floor7Button.setTag(null);
        floor2Button.setTag(null);
        floor4Button.setTag(null);
        floor6Button.setTag(null);
        floor8Image.setTag(null);
        floor1Image.setTag(null);
        floor3Image.setTag(null);
        floor5Image.setTag(null);
        floor7Image.setTag(null);
        floor2Image.setTag(null);
        floor4Image.setTag(null);
        floor6Image.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        floor1Title = (TextView) bindings[10];
        floor1Title.setTag(null);

        floor1Subtitle = (TextView) bindings[12];
        floor1Subtitle.setTag(null);

        floor3RowB = (LinearLayoutCompat) bindings[14];
        floor3RowB.setTag(null);

        floor3RowA = (LinearLayoutCompat) bindings[15];
        floor3RowA.setTag(null);

        floor3Title = (TextView) bindings[16];
        floor3Title.setTag(null);

        floor3Subtitle = (TextView) bindings[18];
        floor3Subtitle.setTag(null);

        floor8RowA = (LinearLayoutCompat) bindings[2];
        floor8RowA.setTag(null);

        floor5RowB = (LinearLayoutCompat) bindings[20];
        floor5RowB.setTag(null);

        floor5RowA = (LinearLayoutCompat) bindings[21];
        floor5RowA.setTag(null);

        floor5Title = (TextView) bindings[22];
        floor5Title.setTag(null);

        floor5Subtitle = (TextView) bindings[24];
        floor5Subtitle.setTag(null);

        floor7RowB = (LinearLayoutCompat) bindings[26];
        floor7RowB.setTag(null);

        floor7RowA = (LinearLayoutCompat) bindings[27];
        floor7RowA.setTag(null);

        floor7Title = (TextView) bindings[28];
        floor7Title.setTag(null);

        floor8RowB = (LinearLayoutCompat) bindings[3];
        floor8RowB.setTag(null);

        floor7Subtitle = (TextView) bindings[30];
        floor7Subtitle.setTag(null);

        floor2RowB = (LinearLayoutCompat) bindings[32];
        floor2RowB.setTag(null);

        floor2RowA = (LinearLayoutCompat) bindings[33];
        floor2RowA.setTag(null);

        floor2Title = (TextView) bindings[34];
        floor2Title.setTag(null);

        floor2Subtitle = (TextView) bindings[36];
        floor2Subtitle.setTag(null);

        floor4RowB = (LinearLayoutCompat) bindings[38];
        floor4RowB.setTag(null);

        floor4RowA = (LinearLayoutCompat) bindings[39];
        floor4RowA.setTag(null);

        floor8Title = (TextView) bindings[4];
        floor8Title.setTag(null);

        floor4Title = (TextView) bindings[40];
        floor4Title.setTag(null);

        floor4Subtitle = (TextView) bindings[42];
        floor4Subtitle.setTag(null);

        floor6RowB = (LinearLayoutCompat) bindings[44];
        floor6RowB.setTag(null);

        floor6RowA = (LinearLayoutCompat) bindings[45];
        floor6RowA.setTag(null);

        floor6Title = (TextView) bindings[46];
        floor6Title.setTag(null);

        floor6Subtitle = (TextView) bindings[48];
        floor6Subtitle.setTag(null);

        floor8Subtitle = (TextView) bindings[6];
        floor8Subtitle.setTag(null);

        floor1RowB = (LinearLayoutCompat) bindings[8];
        floor1RowB.setTag(null);

        floor1RowA = (LinearLayoutCompat) bindings[9];
        floor1RowA.setTag(null);

        // Registers this object as the root's binding, so a later lookup of the binding by its
        // root view finds this instance.
        root.setTag(R.id.dataBinding, this);
        // The id passed to each listener is handed back to the FloorClickHandler callback and
        // tells the buttons apart. The ids must stay distinct.
        mTouchListener1 = new FloorClickListener(this, 1);
        mTouchListener8 = new FloorClickListener(this, 8);
        mTouchListener7 = new FloorClickListener(this, 7);
        mTouchListener6 = new FloorClickListener(this, 6);
        mTouchListener5 = new FloorClickListener(this, 5);
        mTouchListener4 = new FloorClickListener(this, 4);
        mTouchListener3 = new FloorClickListener(this, 3);
        mTouchListener2 = new FloorClickListener(this, 2);
        // Sets only the full-rebind bit (2048). The masks below all include that bit, so the first
        // executeBindings recomputes every view.
        invalidateAll();
    }

    /**
     * Reads and clears the dirty bits under the lock, then works on the local copy. Changes that
     * arrive during the pass set fresh bits and cause another pass. They are not lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits 0 to 8 mark the nine observed flows (eight button flows and buttonModelsMapped
            // at bit 4). Bit 9 is loading, bit 10 is floor and bit 11 is a full rebind. Bits 12
            // and up are never set from outside. They are set inside this method only to record
            // which way each active or show-row-B branch went.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once, so a concurrent setLoading or setFloor during the pass takes
        // effect on the next pass.
        Boolean loading = mLoading;
        ExtendedButtonSubViewModel floor = mFloor;
        String floor8Label = null;
        boolean floor4ShowRowB;
        int floor4Tint;
        int floor3Tint;
        boolean floor5ShowRowB;
        int floor5Tint;
        boolean floor6ShowRowB;
        int floor6Tint;
        boolean floor7ShowRowB;
        boolean floor8ShowRowB;
        int floor7Tint;
        int floor8Icon;
        int floor2Tint;
        String floor1Label;
        String floor2Label;
        String floor2Name;
        int floor2Icon;
        String floor3Label;
        String floor3Name;
        boolean floor4Custom;
        String floor4Name;
        String floor4Label;
        String floor5Label;
        String floor5Name;
        boolean floor5Custom;
        int floor5Icon;
        String floor6Name;
        String floor6Label;
        int floor6Icon;
        int floor7Icon;
        String floor7Name;
        String floor7Label;
        boolean floor7Custom;
        int floor8Tint;
        boolean floor2Custom;
        String floor1Name;
        boolean floor2ShowRowB;
        boolean floor1ShowRowB;
        boolean floor1Custom;
        int floor4Icon;
        boolean floor8Active;
        int floor1Tint;
        boolean floor8Custom;
        boolean floor6Custom;
        String floor8Name;
        boolean floor1Active;
        int floor1Icon;
        boolean floor3ShowRowB;
        boolean floor3Custom;
        int floor3Icon;
        boolean floor3Active;
        boolean floor5Active;
        boolean floor7Active;
        boolean floor2Active;
        boolean floor4Active;
        boolean floor6Active;
        // 4095 covers bits 0 to 11, that is, any input change at all. When nothing is dirty, every
        // derived value falls back to null, 0 or false in the else branch.
        if ((dirtyFlags & 4095L) != 0L) {
            StateFlow buttonModelsMapped;
            if (floor != null) {
                buttonModelsMapped = floor.buttonModelsMapped;
            } else {
                buttonModelsMapped = null;
            }
            // Slot 4 observes buttonModelsMapped itself. When it emits a new ButtonStateFlows, bit
            // 16 is set and every per-button block below runs again, because each block's mask
            // includes 16.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, buttonModelsMapped);
            ButtonStateFlows buttonStateFlows;
            if (buttonModelsMapped != null) {
                // A null floor or a null flow gives null state flows. Every button then shows
                // empty text, icon 0 and the inactive tint, rather than failing.
                buttonStateFlows = (ButtonStateFlows) buttonModelsMapped.getValue();
            } else {
                buttonStateFlows = null;
            }
            // 3601 = 2048 + 1024 + 512 + 16 + 1: rebind, floor, loading, mapped flow and button
            // flow slot 0. Loading is in this mask only because row B visibility depends on it.
            if ((dirtyFlags & 3601L) != 0L) {
                MutableStateFlow secondButtonState;
                if (buttonStateFlows != null) {
                    secondButtonState = buttonStateFlows.secondButtonState;
                } else {
                    secondButtonState = null;
                }
                // Re-registering on every pass moves the observer from an old flow to the current
                // one. A null argument just drops the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, secondButtonState);
                ButtonModel model;
                if (secondButtonState != null) {
                    model = (ButtonModel) secondButtonState.getValue();
                } else {
                    model = null;
                }
                // 3089 is 3601 without the loading bit 512. Text, icon and tint do not depend on
                // loading, so a loading change alone skips this part.
                long floor1Dirty = dirtyFlags & 3089L;
                if (floor1Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor1Name = model.name;
                        floor1Label = model.getFunctionLabel();
                        floor1Active = model.isActive;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor1Name = null;
                        floor1Label = null;
                        floor1Active = false;
                    }
                    if (floor1Dirty != 0L) {
                        // The recorded branch bits (bits 12 and up) are set only in this local
                        // copy, which is never written back. They only steer the checks later in
                        // this pass.
                        dirtyFlags |= floor1Active ? 2147483648L : 1073741824L;
                    }
                    AppCompatImageView image = floor1Image;
                    // Active buttons get a white icon tint and inactive ones get
                    // primary_black_lighter. The color is read through the image view's context,
                    // so the theme applies.
                    floor1Tint = floor1Active ? ViewDataBinding.getColorFromResource(image, R.color.white)
                            : ViewDataBinding.getColorFromResource(image, R.color.primary_black_lighter);
                    // safeUnbox turns a null iconResource into 0, which the image adapter receives
                    // as is.
                    floor1Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor1Name = null;
                    floor1Label = null;
                    floor1Tint = 0;
                    floor1Active = false;
                    floor1Icon = 0;
                }
                // isCustomName is computed even when only loading changed, because row B
                // visibility needs it together with the loading value.
                if (model != null) {
                    floor1Custom = model.isCustomName();
                } else {
                    floor1Custom = false;
                }
                // Row B is shown only when the name is not custom. Row A shows the reverse (see
                // setVisible(rowA, custom) below), so at most one of the two rows is visible.
                floor1ShowRowB = !floor1Custom;
                if ((dirtyFlags & 3601L) != 0L) {
                    dirtyFlags |= floor1ShowRowB ? 33554432L : 16777216L;
                }
            } else {
                floor1Name = null;
                floor1Label = null;
                floor1Custom = false;
                floor1Tint = 0;
                floor1Active = false;
                floor1Icon = 0;
                floor1ShowRowB = false;
            }
            // Same pattern as button slot 0, for flow slot 1 (sixthButtonState). 3602 and 3090 differ from
            // 3601 and 3089 only in the flow bit, which here is 2.
            if ((dirtyFlags & 3602L) != 0L) {
                MutableStateFlow sixthButtonState;
                if (buttonStateFlows != null) {
                    sixthButtonState = buttonStateFlows.sixthButtonState;
                } else {
                    sixthButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sixthButtonState);
                ButtonModel model;
                if (sixthButtonState != null) {
                    model = (ButtonModel) sixthButtonState.getValue();
                } else {
                    model = null;
                }
                long floor2Dirty = dirtyFlags & 3090L;
                if (floor2Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor2Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                        floor2Active = model.isActive;
                        floor2Name = model.name;
                    } else {
                        floor2Name = null;
                        iconResource = null;
                        floor2Label = null;
                        floor2Active = false;
                    }
                    if (floor2Dirty != 0L) {
                        dirtyFlags |= floor2Active ? 131072L : 65536L;
                    }
                    floor2Icon = ViewDataBinding.safeUnbox(iconResource);
                    floor2Tint = ViewDataBinding.getColorFromResource(floor2Image,
                            floor2Active ? R.color.white : R.color.primary_black_lighter);
                } else {
                    floor2Name = null;
                    floor2Label = null;
                    floor2Icon = 0;
                    floor2Tint = 0;
                    floor2Active = false;
                }
                if (model != null) {
                    floor2Custom = model.isCustomName();
                } else {
                    floor2Custom = false;
                }
                floor2ShowRowB = !floor2Custom;
                if ((dirtyFlags & 3602L) != 0L) {
                    dirtyFlags |= floor2ShowRowB ? 549755813888L : 274877906944L;
                }
            } else {
                floor2Name = null;
                floor2Label = null;
                floor2Icon = 0;
                floor2Custom = false;
                floor2Tint = 0;
                floor2Active = false;
                floor2ShowRowB = false;
            }
            // Flow slot 2 (thirdButtonState), flow bit 4. The masks are 3604 and 3092.
            if ((dirtyFlags & 3604L) != 0L) {
                MutableStateFlow thirdButtonState;
                if (buttonStateFlows != null) {
                    thirdButtonState = buttonStateFlows.thirdButtonState;
                } else {
                    thirdButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, thirdButtonState);
                ButtonModel model;
                if (thirdButtonState != null) {
                    model = (ButtonModel) thirdButtonState.getValue();
                } else {
                    model = null;
                }
                long floor3Dirty = dirtyFlags & 3092L;
                if (floor3Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor3Active = model.isActive;
                        floor3Label = model.getFunctionLabel();
                        floor3Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor3Label = null;
                        floor3Name = null;
                        floor3Active = false;
                    }
                    if (floor3Dirty != 0L) {
                        dirtyFlags |= floor3Active ? 137438953472L : 68719476736L;
                    }
                    if (floor3Active) {
                        floor3Tint = ViewDataBinding.getColorFromResource(floor3Image, R.color.white);
                    } else {
                        floor3Tint = ViewDataBinding.getColorFromResource(floor3Image, R.color.primary_black_lighter);
                    }
                    floor3Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor3Label = null;
                    floor3Name = null;
                    floor3Icon = 0;
                    floor3Tint = 0;
                    floor3Active = false;
                }
                if (model != null) {
                    floor3Custom = model.isCustomName();
                } else {
                    floor3Custom = false;
                }
                floor3ShowRowB = !floor3Custom;
                if ((dirtyFlags & 3604L) != 0L) {
                    dirtyFlags |= floor3ShowRowB ? 8192L : 4096L;
                }
            } else {
                floor3Label = null;
                floor3Name = null;
                floor3Custom = false;
                floor3Icon = 0;
                floor3Tint = 0;
                floor3Active = false;
                floor3ShowRowB = false;
            }
            // Flow slot 3 (seventhButtonState), flow bit 8. Here the custom-name check runs before the text
            // part, but the result is the same as in the other blocks.
            long floor4RowDirty = dirtyFlags & 3608L;
            if (floor4RowDirty != 0L) {
                MutableStateFlow seventhButtonState;
                if (buttonStateFlows != null) {
                    seventhButtonState = buttonStateFlows.seventhButtonState;
                } else {
                    seventhButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, seventhButtonState);
                ButtonModel model;
                if (seventhButtonState != null) {
                    model = (ButtonModel) seventhButtonState.getValue();
                } else {
                    model = null;
                }
                if (model != null) {
                    floor4Custom = model.isCustomName();
                } else {
                    floor4Custom = false;
                }
                floor4ShowRowB = !floor4Custom;
                if (floor4RowDirty != 0L) {
                    dirtyFlags |= floor4ShowRowB ? 8796093022208L : 4398046511104L;
                }
                // 3096 = 3608 without the loading bit. The text, icon and tint of this button are
                // left alone on a loading-only change.
                long floor4Dirty = dirtyFlags & 3096L;
                if (floor4Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor4Name = model.name;
                        floor4Active = model.isActive;
                        floor4Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor4Name = null;
                        floor4Label = null;
                        floor4Active = false;
                    }
                    if (floor4Dirty != 0L) {
                        dirtyFlags |= floor4Active ? 2097152L : 1048576L;
                    }
                    floor4Tint = ViewDataBinding.getColorFromResource(floor4Image,
                            floor4Active ? R.color.white : R.color.primary_black_lighter);
                    floor4Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor4Name = null;
                    floor4Label = null;
                    floor4Tint = 0;
                    floor4Icon = 0;
                    floor4Active = false;
                }
            } else {
                floor4Name = null;
                floor4Label = null;
                floor4Tint = 0;
                floor4Icon = 0;
                floor4Active = false;
                floor4ShowRowB = false;
                floor4Custom = false;
            }
            // Flow slot 5 (fourthButtonState), flow bit 32. The masks are 3632 and 3120.
            if ((dirtyFlags & 3632L) != 0L) {
                MutableStateFlow fourthButtonState;
                if (buttonStateFlows != null) {
                    fourthButtonState = buttonStateFlows.fourthButtonState;
                } else {
                    fourthButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, fourthButtonState);
                ButtonModel model;
                if (fourthButtonState != null) {
                    model = (ButtonModel) fourthButtonState.getValue();
                } else {
                    model = null;
                }
                long floor5Dirty = dirtyFlags & 3120L;
                if (floor5Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor5Label = model.getFunctionLabel();
                        floor5Active = model.isActive;
                        floor5Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor5Label = null;
                        floor5Name = null;
                        floor5Active = false;
                    }
                    if (floor5Dirty != 0L) {
                        dirtyFlags |= floor5Active ? 2199023255552L : 1099511627776L;
                    }
                    if (floor5Active) {
                        floor5Tint = ViewDataBinding.getColorFromResource(floor5Image, R.color.white);
                    } else {
                        floor5Tint = ViewDataBinding.getColorFromResource(floor5Image, R.color.primary_black_lighter);
                    }
                    floor5Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor5Label = null;
                    floor5Name = null;
                    floor5Icon = 0;
                    floor5Tint = 0;
                    floor5Active = false;
                }
                if (model != null) {
                    floor5Custom = model.isCustomName();
                } else {
                    floor5Custom = false;
                }
                floor5ShowRowB = !floor5Custom;
                if ((dirtyFlags & 3632L) != 0L) {
                    dirtyFlags |= floor5ShowRowB ? 32768L : 16384L;
                }
            } else {
                floor5Label = null;
                floor5Name = null;
                floor5Custom = false;
                floor5Icon = 0;
                floor5Tint = 0;
                floor5Active = false;
                floor5ShowRowB = false;
            }
            // Flow slot 6 (eighthButtonState), flow bit 64. The masks are 3664 and 3152.
            if ((dirtyFlags & 3664L) != 0L) {
                MutableStateFlow eighthButtonState;
                if (buttonStateFlows != null) {
                    eighthButtonState = buttonStateFlows.eighthButtonState;
                } else {
                    eighthButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, eighthButtonState);
                ButtonModel model;
                if (eighthButtonState != null) {
                    model = (ButtonModel) eighthButtonState.getValue();
                } else {
                    model = null;
                }
                long floor6Dirty = dirtyFlags & 3152L;
                if (floor6Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor6Active = model.isActive;
                        iconResource = model.iconResource;
                        floor6Name = model.name;
                        floor6Label = model.getFunctionLabel();
                    } else {
                        floor6Name = null;
                        iconResource = null;
                        floor6Label = null;
                        floor6Active = false;
                    }
                    if (floor6Dirty != 0L) {
                        dirtyFlags |= floor6Active ? 34359738368L : 17179869184L;
                    }
                    if (floor6Active) {
                        floor6Tint = ViewDataBinding.getColorFromResource(floor6Image, R.color.white);
                    } else {
                        floor6Tint = ViewDataBinding.getColorFromResource(floor6Image, R.color.primary_black_lighter);
                    }
                    floor6Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor6Name = null;
                    floor6Label = null;
                    floor6Icon = 0;
                    floor6Tint = 0;
                    floor6Active = false;
                }
                if (model != null) {
                    floor6Custom = model.isCustomName();
                } else {
                    floor6Custom = false;
                }
                floor6ShowRowB = !floor6Custom;
                if ((dirtyFlags & 3664L) != 0L) {
                    dirtyFlags |= floor6ShowRowB ? 134217728L : 67108864L;
                }
            } else {
                floor6Name = null;
                floor6Label = null;
                floor6Custom = false;
                floor6Icon = 0;
                floor6Tint = 0;
                floor6Active = false;
                floor6ShowRowB = false;
            }
            // Flow slot 7 (fifthButtonState), flow bit 128. The masks are 3728 and 3216.
            if ((dirtyFlags & 3728L) != 0L) {
                MutableStateFlow fifthButtonState;
                if (buttonStateFlows != null) {
                    fifthButtonState = buttonStateFlows.fifthButtonState;
                } else {
                    fifthButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, fifthButtonState);
                ButtonModel model;
                if (fifthButtonState != null) {
                    model = (ButtonModel) fifthButtonState.getValue();
                } else {
                    model = null;
                }
                long floor7Dirty = dirtyFlags & 3216L;
                if (floor7Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor7Name = model.name;
                        floor7Active = model.isActive;
                        floor7Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor7Name = null;
                        floor7Label = null;
                        floor7Active = false;
                    }
                    if (floor7Dirty != 0L) {
                        dirtyFlags |= floor7Active ? 8589934592L : 4294967296L;
                    }
                    if (floor7Active) {
                        floor7Tint = ViewDataBinding.getColorFromResource(floor7Image, R.color.white);
                    } else {
                        floor7Tint = ViewDataBinding.getColorFromResource(floor7Image, R.color.primary_black_lighter);
                    }
                    floor7Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor7Name = null;
                    floor7Label = null;
                    floor7Tint = 0;
                    floor7Active = false;
                    floor7Icon = 0;
                }
                if (model != null) {
                    floor7Custom = model.isCustomName();
                } else {
                    floor7Custom = false;
                }
                floor7ShowRowB = !floor7Custom;
                if ((dirtyFlags & 3728L) != 0L) {
                    dirtyFlags |= floor7ShowRowB ? 536870912L : 268435456L;
                }
            } else {
                floor7Name = null;
                floor7Label = null;
                floor7Tint = 0;
                floor7Custom = false;
                floor7Active = false;
                floor7Icon = 0;
                floor7ShowRowB = false;
            }
            // Flow slot 8 (firstButtonState), flow bit 256. The masks are 3856 and 3344.
            long floor8RowDirty = dirtyFlags & 3856L;
            if (floor8RowDirty != 0L) {
                MutableStateFlow firstButtonState;
                if (buttonStateFlows != null) {
                    firstButtonState = buttonStateFlows.firstButtonState;
                } else {
                    firstButtonState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, firstButtonState);
                ButtonModel model;
                if (firstButtonState != null) {
                    model = (ButtonModel) firstButtonState.getValue();
                } else {
                    model = null;
                }
                if (model != null) {
                    floor8Custom = model.isCustomName();
                } else {
                    floor8Custom = false;
                }
                floor8ShowRowB = !floor8Custom;
                if (floor8RowDirty != 0L) {
                    dirtyFlags |= floor8ShowRowB ? 8388608L : 4194304L;
                }
                long floor8Dirty = dirtyFlags & 3344L;
                if (floor8Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        floor8Active = model.isActive;
                        floor8Label = model.getFunctionLabel();
                        floor8Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        floor8Name = null;
                        floor8Active = false;
                    }
                    dirtyFlags = floor8Dirty != 0L ? dirtyFlags | (floor8Active ? 524288L : 262144L) : dirtyFlags;
                    floor8Tint = ViewDataBinding.getColorFromResource(floor8Image,
                            floor8Active ? R.color.white : R.color.primary_black_lighter);
                    floor8Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    floor8Name = null;
                    floor8Icon = 0;
                    floor8Tint = 0;
                    floor8Label = null;
                    floor8Active = false;
                }
            } else {
                floor8Custom = false;
                floor8ShowRowB = false;
                floor8Name = null;
                floor8Icon = 0;
                floor8Tint = 0;
                floor8Label = null;
                floor8Active = false;
            }
        } else {
            floor1Name = null;
            floor8Name = null;
            floor1Label = null;
            floor8Label = null;
            floor3Label = null;
            floor3Name = null;
            floor5Name = null;
            floor5Label = null;
            floor7Label = null;
            floor7Name = null;
            floor2Label = null;
            floor2Name = null;
            floor4Label = null;
            floor4Name = null;
            floor6Name = null;
            floor6Label = null;
            floor8Icon = 0;
            floor8Custom = false;
            floor1Custom = false;
            floor3Icon = 0;
            floor8Tint = 0;
            floor1Icon = 0;
            floor1Active = false;
            floor8Active = false;
            floor6Custom = false;
            floor6Icon = 0;
            floor4Icon = 0;
            floor1Tint = 0;
            floor2Tint = 0;
            floor2Custom = false;
            floor2Icon = 0;
            floor2ShowRowB = false;
            floor7Active = false;
            floor7Custom = false;
            floor5Custom = false;
            floor5Icon = 0;
            floor3Custom = false;
            floor1ShowRowB = false;
            floor3ShowRowB = false;
            floor4ShowRowB = false;
            floor4Tint = 0;
            floor3Tint = 0;
            floor5ShowRowB = false;
            floor5Tint = 0;
            floor6ShowRowB = false;
            floor6Tint = 0;
            floor7ShowRowB = false;
            floor8ShowRowB = false;
            floor7Tint = 0;
            floor2Active = false;
            floor3Active = false;
            floor4Active = false;
            floor4Custom = false;
            floor5Active = false;
            floor6Active = false;
            floor7Icon = 0;
        }
        boolean loadingValue;
        // 9346561908736 is the OR of the eight show-row-B branch bits: 2^13, 2^15, 2^23, 2^25,
        // 2^27, 2^29, 2^39 and 2^43. Loading is unboxed only when some row B could be shown. A
        // null loading counts as false.
        if ((dirtyFlags & 9346561908736L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
        } else {
            loadingValue = false;
        }
        long floor3Dirty = dirtyFlags & 3604L;
        boolean floor3RowBVisible;
        // Row B is visible only when the name is not custom and loading is true. With a null
        // loading value it stays hidden.
        if (floor3Dirty != 0L) {
            floor3RowBVisible = floor3ShowRowB ? loadingValue : false;
        } else {
            floor3RowBVisible = false;
        }
        long floor5Dirty = dirtyFlags & 3632L;
        boolean floor5RowBVisible = floor5Dirty != 0L ? floor5ShowRowB ? loadingValue : false : false;
        long floor8Dirty = dirtyFlags & 3856L;
        boolean floor8RowBVisible = floor8Dirty != 0L ? floor8ShowRowB ? loadingValue : false : false;
        long floor1Dirty = dirtyFlags & 3601L;
        boolean floor1RowBVisible = floor1Dirty != 0L ? floor1ShowRowB ? loadingValue : false : false;
        long floor6Dirty = dirtyFlags & 3664L;
        boolean floor6RowBVisible = floor6Dirty != 0L ? floor6ShowRowB ? loadingValue : false : false;
        long floor7Dirty = dirtyFlags & 3728L;
        boolean floor7RowBVisible = floor7Dirty != 0L ? floor7ShowRowB ? loadingValue : false : false;
        long floor2Dirty = dirtyFlags & 3602L;
        boolean floor2RowBVisible = floor2Dirty != 0L ? floor2ShowRowB ? loadingValue : false : false;
        long floor4Dirty = dirtyFlags & 3608L;
        boolean floor4RowBVisible = floor4Dirty != 0L ? floor4ShowRowB ? loadingValue : false : false;
        // Touch listeners are fixed objects, so they are attached only on a full rebind (bit
        // 2048), never on data changes.
        if ((dirtyFlags & 2048L) != 0L) {
            floor8Button.setOnTouchListener(mTouchListener1);
            floor1Button.setOnTouchListener(mTouchListener2);
            floor3Button.setOnTouchListener(mTouchListener3);
            floor5Button.setOnTouchListener(mTouchListener4);
            floor7Button.setOnTouchListener(mTouchListener5);
            floor2Button.setOnTouchListener(mTouchListener6);
            floor4Button.setOnTouchListener(mTouchListener7);
            floor6Button.setOnTouchListener(mTouchListener8);
        }
        // Each view block runs under that button's mask without the loading bit. The icon tint,
        // icon, titles and row A change only when the model, floor or flow changes.
        if ((dirtyFlags & 3344L) != 0L) {
            // setImageTintList exists only from API 21. On older devices the icon keeps its own
            // colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor8Image.setImageTintList(ColorStateList.valueOf(floor8Tint));
            }
            BindingAdapters.setImageResource(floor8Image, floor8Icon);
            BindingAdapters.setVisible(floor8RowB, floor8Custom);
            TextViewBindingAdapter.setText(floor8Title, floor8Name);
            BindingAdapters.setActive(floor8Title, floor8Active);
            TextViewBindingAdapter.setText(floor8Subtitle, floor8Label);
            BindingAdapters.setActive(floor8Subtitle, floor8Active);
        }
        if ((dirtyFlags & 3089L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor1Image.setImageTintList(ColorStateList.valueOf(floor1Tint));
            }
            BindingAdapters.setImageResource(floor1Image, floor1Icon);
            TextViewBindingAdapter.setText(floor1Title, floor1Name);
            BindingAdapters.setActive(floor1Title, floor1Active);
            TextViewBindingAdapter.setText(floor1Subtitle, floor1Label);
            BindingAdapters.setActive(floor1Subtitle, floor1Active);
            BindingAdapters.setVisible(floor1RowA, floor1Custom);
        }
        if ((dirtyFlags & 3092L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor3Image.setImageTintList(ColorStateList.valueOf(floor3Tint));
            }
            BindingAdapters.setImageResource(floor3Image, floor3Icon);
            BindingAdapters.setVisible(floor3RowA, floor3Custom);
            TextViewBindingAdapter.setText(floor3Title, floor3Name);
            BindingAdapters.setActive(floor3Title, floor3Active);
            TextViewBindingAdapter.setText(floor3Subtitle, floor3Label);
            BindingAdapters.setActive(floor3Subtitle, floor3Active);
        }
        if ((dirtyFlags & 3120L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor5Image.setImageTintList(ColorStateList.valueOf(floor5Tint));
            }
            BindingAdapters.setImageResource(floor5Image, floor5Icon);
            BindingAdapters.setVisible(floor5RowA, floor5Custom);
            TextViewBindingAdapter.setText(floor5Title, floor5Name);
            BindingAdapters.setActive(floor5Title, floor5Active);
            TextViewBindingAdapter.setText(floor5Subtitle, floor5Label);
            BindingAdapters.setActive(floor5Subtitle, floor5Active);
        }
        if ((dirtyFlags & 3216L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor7Image.setImageTintList(ColorStateList.valueOf(floor7Tint));
            }
            BindingAdapters.setImageResource(floor7Image, floor7Icon);
            BindingAdapters.setVisible(floor7RowA, floor7Custom);
            TextViewBindingAdapter.setText(floor7Title, floor7Name);
            BindingAdapters.setActive(floor7Title, floor7Active);
            TextViewBindingAdapter.setText(floor7Subtitle, floor7Label);
            BindingAdapters.setActive(floor7Subtitle, floor7Active);
        }
        if ((dirtyFlags & 3090L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor2Image.setImageTintList(ColorStateList.valueOf(floor2Tint));
            }
            BindingAdapters.setImageResource(floor2Image, floor2Icon);
            BindingAdapters.setVisible(floor2RowA, floor2Custom);
            TextViewBindingAdapter.setText(floor2Title, floor2Name);
            BindingAdapters.setActive(floor2Title, floor2Active);
            TextViewBindingAdapter.setText(floor2Subtitle, floor2Label);
            BindingAdapters.setActive(floor2Subtitle, floor2Active);
        }
        if ((dirtyFlags & 3096L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor4Image.setImageTintList(ColorStateList.valueOf(floor4Tint));
            }
            BindingAdapters.setImageResource(floor4Image, floor4Icon);
            BindingAdapters.setVisible(floor4RowA, floor4Custom);
            TextViewBindingAdapter.setText(floor4Title, floor4Name);
            BindingAdapters.setActive(floor4Title, floor4Active);
            TextViewBindingAdapter.setText(floor4Subtitle, floor4Label);
            BindingAdapters.setActive(floor4Subtitle, floor4Active);
        }
        if ((dirtyFlags & 3152L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floor6Image.setImageTintList(ColorStateList.valueOf(floor6Tint));
            }
            BindingAdapters.setImageResource(floor6Image, floor6Icon);
            BindingAdapters.setVisible(floor6RowA, floor6Custom);
            TextViewBindingAdapter.setText(floor6Title, floor6Name);
            BindingAdapters.setActive(floor6Title, floor6Active);
            TextViewBindingAdapter.setText(floor6Subtitle, floor6Label);
            BindingAdapters.setActive(floor6Subtitle, floor6Active);
        }
        // The row B visibility updates come last, under the masks that include loading, so a
        // loading toggle alone touches only these views.
        if (floor3Dirty != 0L) {
            BindingAdapters.setShown(floor3RowB, floor3RowBVisible);
        }
        if (floor8Dirty != 0L) {
            BindingAdapters.setShown(floor8RowA, floor8RowBVisible);
        }
        if (floor5Dirty != 0L) {
            BindingAdapters.setShown(floor5RowB, floor5RowBVisible);
        }
        if (floor7Dirty != 0L) {
            BindingAdapters.setShown(floor7RowB, floor7RowBVisible);
        }
        if (floor2Dirty != 0L) {
            BindingAdapters.setShown(floor2RowB, floor2RowBVisible);
        }
        if (floor4Dirty != 0L) {
            BindingAdapters.setShown(floor4RowB, floor4RowBVisible);
        }
        if (floor6Dirty != 0L) {
            BindingAdapters.setShown(floor6RowB, floor6RowBVisible);
        }
        if (floor1Dirty != 0L) {
            BindingAdapters.setShown(floor1RowB, floor1RowBVisible);
        }
    }

    /**
     * Called when an observed flow emits. The local field id is the slot used in
     * updateStateFlowRegistration, and each slot sets its own bit 0 to 8. Only field id 0 (the
     * value itself) marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 4 is the buttonModelsMapped flow, so it is cast to a different type than the
            // per-button flows.
            case 4: {
                SharedFlow flow = (SharedFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                Flow flow = (Flow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // An unknown slot returns false, so no rebind is scheduled for it.
            default:
                return false;
        }
    }

    /**
     * Sets loading or the floor by its id; any other id returns false. A wrong type throws a
     * ClassCastException here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.loading) {
            setLoading((Boolean) variable);
            return true;
        }
        if (variableId != BR.floor) {
            return false;
        }
        setFloor((ExtendedButtonSubViewModel) variable);
        return true;
    }

    /**
     * Sets bit 9, which is part of every per-button mask. Only the row B visibility views actually
     * change, since the view blocks leave the loading bit out.
     */
    @Override
    public final void setLoading(Boolean loading) {
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        // Property id 4 is reported to property-change listeners, then a rebind is queued rather
        // than run at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Sets bit 10. The next pass re-reads buttonModelsMapped from the new floor and moves every
     * flow registration to it.
     */
    @Override
    public final void setFloor(ExtendedButtonSubViewModel floor) {
        mFloor = floor;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Any bit still set, including one that arrived after a pass cleared the flags, counts as a
     * pending binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with the rebind bit instead of ORing it in. Because 2048 is in every
     * mask, the lost bits are covered anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        super.requestRebind();
    }

    /**
     * Hands a touch on button sourceId to the floor view model together with that button's model.
     * Without a floor or a model for the button the touch is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId, View callbackArg_0, MotionEvent callbackArg_1) {
        ExtendedButtonSubViewModel floor = mFloor;
        if (floor == null) {
            return false;
        }
        StateFlow buttonModelsMapped = floor.buttonModelsMapped;
        ButtonStateFlows buttonStateFlows = buttonModelsMapped != null ? (ButtonStateFlows) buttonModelsMapped.getValue() : null;
        if (buttonStateFlows == null) {
            return false;
        }
        MutableStateFlow flow;
        switch (sourceId) {
            case 1:
                flow = buttonStateFlows.firstButtonState;
                break;
            case 2:
                flow = buttonStateFlows.secondButtonState;
                break;
            case 3:
                flow = buttonStateFlows.thirdButtonState;
                break;
            case 4:
                flow = buttonStateFlows.fourthButtonState;
                break;
            case 5:
                flow = buttonStateFlows.fifthButtonState;
                break;
            case 6:
                flow = buttonStateFlows.sixthButtonState;
                break;
            case 7:
                flow = buttonStateFlows.seventhButtonState;
                break;
            case 8:
                flow = buttonStateFlows.eighthButtonState;
                break;
            default:
                return false;
        }
        ButtonModel model = (ButtonModel) flow.getValue();
        if (model == null) {
            return false;
        }
        return floor.onTouch(callbackArg_1, model);
    }

    static {
        // Slot numbers continue right after the last bound view at slot 48, and the highest slot
        // (72) must stay below the array size of 73 given in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.button_1_gradient, 49);
        VIEW_IDS.put(R.id.progress_1, 50);
        VIEW_IDS.put(R.id.button_1_plus, 51);
        VIEW_IDS.put(R.id.button_2_gradient, 52);
        VIEW_IDS.put(R.id.progress_2, 53);
        VIEW_IDS.put(R.id.button_2_plus, 54);
        VIEW_IDS.put(R.id.button_3_gradient, 55);
        VIEW_IDS.put(R.id.progress_3, 56);
        VIEW_IDS.put(R.id.button_3_plus, 57);
        VIEW_IDS.put(R.id.button_4_gradient, 58);
        VIEW_IDS.put(R.id.progress_4, 59);
        VIEW_IDS.put(R.id.button_4_plus, 60);
        VIEW_IDS.put(R.id.button_5_gradient, 61);
        VIEW_IDS.put(R.id.progress_5, 62);
        VIEW_IDS.put(R.id.button_5_plus, 63);
        VIEW_IDS.put(R.id.button_6_gradient, 64);
        VIEW_IDS.put(R.id.progress_6, 65);
        VIEW_IDS.put(R.id.button_6_plus, 66);
        VIEW_IDS.put(R.id.button_7_gradient, 67);
        VIEW_IDS.put(R.id.progress_7, 68);
        VIEW_IDS.put(R.id.button_7_plus, 69);
        VIEW_IDS.put(R.id.button_8_gradient, 70);
        VIEW_IDS.put(R.id.progress_8, 71);
        VIEW_IDS.put(R.id.button_8_plus, 72);
    }
}

/*
 * Binds an eight-button floor grid: it finds the grid's views, shows each button's name, function
 * label, icon, tint and row visibility from a floor view model, and routes touches back to that
 * model. setFloor, setLoading, invalidateAll and onFieldChange only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and recomputes only the
 * buttons whose masks they hit. The floor's buttonModelsMapped StateFlow supplies a
 * ButtonStateFlows holding one MutableStateFlow per button, and each of these nine flows is
 * registered in an observer slot, so a new value sets that slot's bit. Touches pass through eight
 * FloorClickListener instances into _internalCallbackOnTouch, which reads the touched button's
 * current model and hands it to the floor's onTouch.
 */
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
 * Acts as the FloorClickHandler for its own eight touch listeners, so touch handling and binding
 * read the same mFloor. The frame and image views given to the base constructor are reached
 * through the base class's button and image fields.
 */
public final class FloorGridBinding extends FloorGridBindingBase implements FloorClickListener.FloorClickHandler {

    /**
     * Maps the ids of views found by id rather than by binding tag to their index in the bindings
     * array. For button k, the gradient, progress and plus views take indices 49+3(k-1) to
     * 51+3(k-1), so button 3 uses 55, 56 and 57. The static block fills it once, and mapBindings
     * reads it in the public constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    // Bits 0-8: observed flows, bit 9: loading, bit 10: floor, bit 11: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Each button owns six consecutive bindings slots starting at 1+6(k-1): its frame, row B, row
     * A, title, image and subtitle. Button 2 therefore uses 7 to 12, so its title is bindings[10]
     * and its subtitle bindings[12]. Slot 0 is the root ConstraintLayout.
     */
    public final TextView button2Title;
    public final TextView button2Subtitle;
    public final LinearLayoutCompat button3RowB;
    public final LinearLayoutCompat button3RowA;
    public final TextView button3Title;
    public final TextView button3Subtitle;
    public final LinearLayoutCompat button1RowB;
    public final LinearLayoutCompat button4RowB;
    public final LinearLayoutCompat button4RowA;
    public final TextView button4Title;
    public final TextView button4Subtitle;
    public final LinearLayoutCompat button5RowB;
    public final LinearLayoutCompat button5RowA;
    public final TextView button5Title;
    public final LinearLayoutCompat button1RowA;
    public final TextView button5Subtitle;
    public final LinearLayoutCompat button6RowB;
    public final LinearLayoutCompat button6RowA;
    public final TextView button6Title;
    public final TextView button6Subtitle;
    public final LinearLayoutCompat button7RowB;
    public final LinearLayoutCompat button7RowA;
    public final TextView button1Title;
    public final TextView button7Title;
    public final TextView button7Subtitle;
    public final LinearLayoutCompat button8RowB;
    public final LinearLayoutCompat button8RowA;
    public final TextView button8Title;
    public final TextView button8Subtitle;
    public final TextView button1Subtitle;
    public final LinearLayoutCompat button2RowB;
    public final LinearLayoutCompat button2RowA;

    /**
     * There is one listener per button, each built with this binding as its handler and with its
     * button number 1 to 8. These numbers line up with the sourceId cases 1 to 8 in
     * _internalCallbackOnTouch, where 5 resolves to fifthButtonState.
     */
    public final FloorClickListener mTouchListener1;
    public final FloorClickListener mTouchListener8;
    public final FloorClickListener mTouchListener7;
    public final FloorClickListener mTouchListener6;
    public final FloorClickListener mTouchListener5;
    public final FloorClickListener mTouchListener4;
    public final FloorClickListener mTouchListener3;
    public final FloorClickListener mTouchListener2;

    /**
     * Entry point after inflation: it collects the layout's views into an array of 73 entries,
     * indices 0 to 72, and passes that array to the private constructor.
     */
    public FloorGridBinding(DataBindingComponent component, View root) {
        // 73 covers index 0 for the root, six indices for each of the eight buttons (1 to 48) and
        // three id-mapped views per button from VIEW_IDS (49 to 72). The null passes no included
        // layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 73, null, VIEW_IDS));
    }

    /**
     * Runs the base constructor with the frame and image views, stores the row and text views,
     * clears their binding tags and creates the touch listeners. It ends by marking everything
     * dirty, so the first executeBindings fills every view.
     */
    private FloorGridBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The frame arguments come in pairs per button: its frame at 1+6(k-1) and its gradient
        // frame at 49+3(k-1), for example bindings[13] and bindings[55] for button 3. The eight
        // images follow at 5+6(k-1).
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
        // The tags that mapBindings used to locate these views are cleared once each view is held
        // in a field, which leaves each view's plain tag free.
        button1.setTag(null);
        button2.setTag(null);
        button3.setTag(null);
        button4.setTag(null);
        button5.setTag(null);
        button6.setTag(null);
        button7.setTag(null);
        button8.setTag(null);
        button1Image.setTag(null);
        button2Image.setTag(null);
        button3Image.setTag(null);
        button4Image.setTag(null);
        button5Image.setTag(null);
        button6Image.setTag(null);
        button7Image.setTag(null);
        button8Image.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Row, title and subtitle views are cast from their six-slot positions. A layout whose
        // view at one of these indices has another type fails here with a ClassCastException.
        button2Title = (TextView) bindings[10];
        button2Title.setTag(null);

        button2Subtitle = (TextView) bindings[12];
        button2Subtitle.setTag(null);

        button3RowB = (LinearLayoutCompat) bindings[14];
        button3RowB.setTag(null);

        button3RowA = (LinearLayoutCompat) bindings[15];
        button3RowA.setTag(null);

        button3Title = (TextView) bindings[16];
        button3Title.setTag(null);

        button3Subtitle = (TextView) bindings[18];
        button3Subtitle.setTag(null);

        button1RowB = (LinearLayoutCompat) bindings[2];
        button1RowB.setTag(null);

        button4RowB = (LinearLayoutCompat) bindings[20];
        button4RowB.setTag(null);

        button4RowA = (LinearLayoutCompat) bindings[21];
        button4RowA.setTag(null);

        button4Title = (TextView) bindings[22];
        button4Title.setTag(null);

        button4Subtitle = (TextView) bindings[24];
        button4Subtitle.setTag(null);

        button5RowB = (LinearLayoutCompat) bindings[26];
        button5RowB.setTag(null);

        button5RowA = (LinearLayoutCompat) bindings[27];
        button5RowA.setTag(null);

        button5Title = (TextView) bindings[28];
        button5Title.setTag(null);

        button1RowA = (LinearLayoutCompat) bindings[3];
        button1RowA.setTag(null);

        button5Subtitle = (TextView) bindings[30];
        button5Subtitle.setTag(null);

        button6RowB = (LinearLayoutCompat) bindings[32];
        button6RowB.setTag(null);

        button6RowA = (LinearLayoutCompat) bindings[33];
        button6RowA.setTag(null);

        button6Title = (TextView) bindings[34];
        button6Title.setTag(null);

        button6Subtitle = (TextView) bindings[36];
        button6Subtitle.setTag(null);

        button7RowB = (LinearLayoutCompat) bindings[38];
        button7RowB.setTag(null);

        button7RowA = (LinearLayoutCompat) bindings[39];
        button7RowA.setTag(null);

        button1Title = (TextView) bindings[4];
        button1Title.setTag(null);

        button7Title = (TextView) bindings[40];
        button7Title.setTag(null);

        button7Subtitle = (TextView) bindings[42];
        button7Subtitle.setTag(null);

        button8RowB = (LinearLayoutCompat) bindings[44];
        button8RowB.setTag(null);

        button8RowA = (LinearLayoutCompat) bindings[45];
        button8RowA.setTag(null);

        button8Title = (TextView) bindings[46];
        button8Title.setTag(null);

        button8Subtitle = (TextView) bindings[48];
        button8Subtitle.setTag(null);

        button1Subtitle = (TextView) bindings[6];
        button1Subtitle.setTag(null);

        button2RowB = (LinearLayoutCompat) bindings[8];
        button2RowB.setTag(null);

        button2RowA = (LinearLayoutCompat) bindings[9];
        button2RowA.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can get back to the binding.
        root.setTag(R.id.dataBinding, this);
        // Listeners are created once all views are in place, but they are attached only in
        // executeBindings, when the full-rebind bit 2048 is set.
        mTouchListener1 = new FloorClickListener(this, 1);
        mTouchListener8 = new FloorClickListener(this, 8);
        mTouchListener7 = new FloorClickListener(this, 7);
        mTouchListener6 = new FloorClickListener(this, 6);
        mTouchListener5 = new FloorClickListener(this, 5);
        mTouchListener4 = new FloorClickListener(this, 4);
        mTouchListener3 = new FloorClickListener(this, 3);
        mTouchListener2 = new FloorClickListener(this, 2);
        // Sets mDirtyFlags to 2048 and requests a rebind. Every per-button mask contains 2048, so
        // the first pass recomputes and applies every button and also attaches the listeners.
        invalidateAll();
    }

    /**
     * Recomputes and applies only what the dirty bits ask for. It first walks the floor's flows to
     * build per-button values, re-registering each flow it reads. It then derives row B visibility
     * from the loading flag and finally writes the values into the views. Each button has two
     * masks, a row mask that includes the loading bit 512 and a text mask that leaves it out. Both
     * contain that button's flow bit, the models bit 16, the floor bit 1024 and the rebind bit
     * 2048.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the same lock the setters use. A change that
        // arrives during this pass therefore sets a fresh bit and triggers a later pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mLoading and mFloor are read once. A setter running meanwhile also sets its bit, so the
        // next pass picks up the new value.
        Boolean loading = mLoading;
        ExtendedButtonSubViewModel floor = mFloor;
        String button1Label = null;
        boolean button7ShowRowB;
        int button7Tint;
        int button3Tint;
        boolean button4ShowRowB;
        int button4Tint;
        boolean button8ShowRowB;
        int button8Tint;
        boolean button5ShowRowB;
        boolean button1ShowRowB;
        int button5Tint;
        int button1Icon;
        int button6Tint;
        String button2Label;
        String button6Label;
        String button6Name;
        int button6Icon;
        String button3Label;
        String button3Name;
        boolean button7Custom;
        String button7Name;
        String button7Label;
        String button4Label;
        String button4Name;
        boolean button4Custom;
        int button4Icon;
        String button8Name;
        String button8Label;
        int button8Icon;
        int button5Icon;
        String button5Name;
        String button5Label;
        boolean button5Custom;
        int button1Tint;
        boolean button6Custom;
        String button2Name;
        boolean button6ShowRowB;
        boolean button2ShowRowB;
        boolean button2Custom;
        int button7Icon;
        boolean button1Active;
        int button2Tint;
        boolean button1Custom;
        boolean button8Custom;
        String button1Name;
        boolean button2Active;
        int button2Icon;
        boolean button3ShowRowB;
        boolean button3Custom;
        int button3Icon;
        boolean button3Active;
        boolean button4Active;
        boolean button5Active;
        boolean button6Active;
        boolean button7Active;
        boolean button8Active;
        // 4095 covers bits 0 to 11, meaning any flow, loading, floor or rebind bit. With none of
        // them set, every per-button value falls to its null, zero or false default in the else
        // branch.
        if ((dirtyFlags & 4095L) != 0L) {
            StateFlow buttonModelsMapped;
            // With no floor, buttonModelsMapped is null, and registering null in slot 4 means the
            // slot no longer follows a previous floor's flow. Every button below then sees a null
            // model.
            if (floor != null) {
                buttonModelsMapped = floor.buttonModelsMapped;
            } else {
                buttonModelsMapped = null;
            }
            // Slot 4 observes buttonModelsMapped. A new ButtonStateFlows value reaches
            // onFieldChange as case 4 and sets bit 16, which is part of every button's masks, so
            // all eight buttons are re-read.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, buttonModelsMapped);
            ButtonStateFlows buttonStateFlows;
            if (buttonModelsMapped != null) {
                // The current ButtonStateFlows, or null; each button block below picks its own
                // MutableStateFlow from it.
                buttonStateFlows = (ButtonStateFlows) buttonModelsMapped.getValue();
            } else {
                buttonStateFlows = null;
            }
            // Row mask for button 2: 3601 = 2048 + 1024 + 512 + 16 + 1. A pass entered on loading
            // alone (512) still recomputes the custom-name check that row B needs, while the text
            // mask below skips the rest.
            if ((dirtyFlags & 3601L) != 0L) {
                MutableStateFlow secondButtonState;
                if (buttonStateFlows != null) {
                    secondButtonState = buttonStateFlows.secondButtonState;
                } else {
                    secondButtonState = null;
                }
                // Slot 0 follows secondButtonState. A new ButtonModel there sets bit 1 through
                // onFieldChange, which re-enters only this block and button 2's apply steps.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, secondButtonState);
                ButtonModel model;
                if (secondButtonState != null) {
                    model = (ButtonModel) secondButtonState.getValue();
                } else {
                    model = null;
                }
                // Text mask 3089 = 2048 + 1024 + 16 + 1, which is the row mask without loading.
                // After setLoading alone, 512 & 3089 is 0, so name, label, tint and icon stay null
                // or 0 here. Button 2's text apply step is skipped too, so its views keep what
                // they showed.
                long button2Dirty = dirtyFlags & 3089L;
                if (button2Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button2Name = model.name;
                        button2Label = model.getFunctionLabel();
                        button2Active = model.isActive;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button2Name = null;
                        button2Label = null;
                        button2Active = false;
                    }
                    if (button2Dirty != 0L) {
                        // These branch bits go only into the local copy of the flags; mDirtyFlags
                        // itself is not touched.
                        dirtyFlags |= button2Active ? 2147483648L : 1073741824L;
                    }
                    AppCompatImageView image = button2Image;
                    // Active buttons get a white icon tint and inactive ones
                    // primary_black_lighter. The colour is resolved through the image view.
                    button2Tint = button2Active ? ViewDataBinding.getColorFromResource(image, R.color.white)
                            : ViewDataBinding.getColorFromResource(image, R.color.primary_black_lighter);
                    // A null iconResource, as with no model, unboxes to 0, and 0 is what
                    // setImageResource then receives.
                    button2Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    // Text mask clear: these defaults are never written, because the apply step
                    // for button 2 tests the same mask.
                    button2Name = null;
                    button2Label = null;
                    button2Tint = 0;
                    button2Active = false;
                    button2Icon = 0;
                }
                // Custom-name status is taken whenever the row mask fired, even on a loading-only
                // pass, because row B visibility depends on it.
                if (model != null) {
                    button2Custom = model.isCustomName();
                } else {
                    button2Custom = false;
                }
                // Row B is the counterpart of row A. Row A shows for a custom name, and row B
                // shows only for a non-custom name, and then only while loading is true.
                button2ShowRowB = !button2Custom;
                if ((dirtyFlags & 3601L) != 0L) {
                    // The true bit for button 2's row B (33554432) is one of the eight bits that
                    // make up the loading mask used after the button blocks. The false bit lies
                    // outside that mask.
                    dirtyFlags |= button2ShowRowB ? 33554432L : 16777216L;
                }
            } else {
                // When no flow, floor, models, loading or rebind bit is set for button 2, every
                // value stays at its default. No apply step for button 2 runs, since both its
                // masks are clear.
                button2Name = null;
                button2Label = null;
                button2Custom = false;
                button2Tint = 0;
                button2Active = false;
                button2Icon = 0;
                button2ShowRowB = false;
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
                long button6Dirty = dirtyFlags & 3090L;
                if (button6Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button6Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                        button6Active = model.isActive;
                        button6Name = model.name;
                    } else {
                        button6Name = null;
                        iconResource = null;
                        button6Label = null;
                        button6Active = false;
                    }
                    if (button6Dirty != 0L) {
                        dirtyFlags |= button6Active ? 131072L : 65536L;
                    }
                    button6Icon = ViewDataBinding.safeUnbox(iconResource);
                    // Same white or primary_black_lighter choice as the other buttons, written as
                    // one call with the resource picked by the active flag.
                    button6Tint = ViewDataBinding.getColorFromResource(button6Image,
                            button6Active ? R.color.white : R.color.primary_black_lighter);
                } else {
                    button6Name = null;
                    button6Label = null;
                    button6Icon = 0;
                    button6Tint = 0;
                    button6Active = false;
                }
                if (model != null) {
                    button6Custom = model.isCustomName();
                } else {
                    button6Custom = false;
                }
                button6ShowRowB = !button6Custom;
                if ((dirtyFlags & 3602L) != 0L) {
                    dirtyFlags |= button6ShowRowB ? 549755813888L : 274877906944L;
                }
            } else {
                button6Name = null;
                button6Label = null;
                button6Icon = 0;
                button6Custom = false;
                button6Tint = 0;
                button6Active = false;
                button6ShowRowB = false;
            }
            // Flow slot 2 (thirdButtonState), flow bit 4. The masks are 3604 and 3092.
            if ((dirtyFlags & 3604L) != 0L) {
                MutableStateFlow thirdButtonState;
                if (buttonStateFlows != null) {
                    thirdButtonState = buttonStateFlows.thirdButtonState;
                } else {
                    thirdButtonState = null;
                }
                // Slot 2 follows thirdButtonState. A null ButtonStateFlows registers null here as
                // in the other slots, and button 3 then shows defaults.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, thirdButtonState);
                ButtonModel model;
                if (thirdButtonState != null) {
                    model = (ButtonModel) thirdButtonState.getValue();
                } else {
                    model = null;
                }
                long button3Dirty = dirtyFlags & 3092L;
                if (button3Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button3Active = model.isActive;
                        button3Label = model.getFunctionLabel();
                        button3Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button3Label = null;
                        button3Name = null;
                        button3Active = false;
                    }
                    if (button3Dirty != 0L) {
                        dirtyFlags |= button3Active ? 137438953472L : 68719476736L;
                    }
                    if (button3Active) {
                        button3Tint = ViewDataBinding.getColorFromResource(button3Image, R.color.white);
                    } else {
                        button3Tint = ViewDataBinding.getColorFromResource(button3Image, R.color.primary_black_lighter);
                    }
                    button3Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button3Label = null;
                    button3Name = null;
                    button3Icon = 0;
                    button3Tint = 0;
                    button3Active = false;
                }
                if (model != null) {
                    button3Custom = model.isCustomName();
                } else {
                    button3Custom = false;
                }
                button3ShowRowB = !button3Custom;
                if ((dirtyFlags & 3604L) != 0L) {
                    dirtyFlags |= button3ShowRowB ? 8192L : 4096L;
                }
            } else {
                button3Label = null;
                button3Name = null;
                button3Custom = false;
                button3Icon = 0;
                button3Tint = 0;
                button3Active = false;
                button3ShowRowB = false;
            }
            // Flow slot 3 (seventhButtonState), flow bit 8. Here the custom-name check runs before the text
            // part, but the result is the same as in the other blocks.
            long button7RowDirty = dirtyFlags & 3608L;
            if (button7RowDirty != 0L) {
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
                    button7Custom = model.isCustomName();
                } else {
                    button7Custom = false;
                }
                button7ShowRowB = !button7Custom;
                if (button7RowDirty != 0L) {
                    dirtyFlags |= button7ShowRowB ? 8796093022208L : 4398046511104L;
                }
                // The text mask 3096 is tested on the flags after the row B bit was ORed in. That
                // bit lies far above bit 11, so it cannot turn this test on.
                long button7Dirty = dirtyFlags & 3096L;
                if (button7Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button7Name = model.name;
                        button7Active = model.isActive;
                        button7Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button7Name = null;
                        button7Label = null;
                        button7Active = false;
                    }
                    if (button7Dirty != 0L) {
                        dirtyFlags |= button7Active ? 2097152L : 1048576L;
                    }
                    button7Tint = ViewDataBinding.getColorFromResource(button7Image,
                            button7Active ? R.color.white : R.color.primary_black_lighter);
                    button7Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button7Name = null;
                    button7Label = null;
                    button7Tint = 0;
                    button7Icon = 0;
                    button7Active = false;
                }
            } else {
                button7Name = null;
                button7Label = null;
                button7Tint = 0;
                button7Icon = 0;
                button7Active = false;
                button7ShowRowB = false;
                button7Custom = false;
            }
            // Flow slot 5 (fourthButtonState), flow bit 32. The masks are 3632 and 3120.
            if ((dirtyFlags & 3632L) != 0L) {
                MutableStateFlow fourthButtonState;
                if (buttonStateFlows != null) {
                    fourthButtonState = buttonStateFlows.fourthButtonState;
                } else {
                    fourthButtonState = null;
                }
                // The slot order (second, sixth, third, seventh, models, fourth, eighth, fifth,
                // first) does not follow the button numbers. Only the slot-to-bit mapping in
                // onFieldChange has to agree with these calls.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, fourthButtonState);
                ButtonModel model;
                if (fourthButtonState != null) {
                    model = (ButtonModel) fourthButtonState.getValue();
                } else {
                    model = null;
                }
                long button4Dirty = dirtyFlags & 3120L;
                if (button4Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button4Label = model.getFunctionLabel();
                        button4Active = model.isActive;
                        button4Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button4Label = null;
                        button4Name = null;
                        button4Active = false;
                    }
                    if (button4Dirty != 0L) {
                        dirtyFlags |= button4Active ? 2199023255552L : 1099511627776L;
                    }
                    if (button4Active) {
                        button4Tint = ViewDataBinding.getColorFromResource(button4Image, R.color.white);
                    } else {
                        button4Tint = ViewDataBinding.getColorFromResource(button4Image, R.color.primary_black_lighter);
                    }
                    button4Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button4Label = null;
                    button4Name = null;
                    button4Icon = 0;
                    button4Tint = 0;
                    button4Active = false;
                }
                if (model != null) {
                    button4Custom = model.isCustomName();
                } else {
                    button4Custom = false;
                }
                button4ShowRowB = !button4Custom;
                if ((dirtyFlags & 3632L) != 0L) {
                    dirtyFlags |= button4ShowRowB ? 32768L : 16384L;
                }
            } else {
                button4Label = null;
                button4Name = null;
                button4Custom = false;
                button4Icon = 0;
                button4Tint = 0;
                button4Active = false;
                button4ShowRowB = false;
            }
            // Flow slot 6 (eighthButtonState), flow bit 64. The masks are 3664 and 3152.
            if ((dirtyFlags & 3664L) != 0L) {
                MutableStateFlow eighthButtonState;
                if (buttonStateFlows != null) {
                    eighthButtonState = buttonStateFlows.eighthButtonState;
                } else {
                    eighthButtonState = null;
                }
                // Slot 6 follows eighthButtonState; a change there dirties button 8 alone.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, eighthButtonState);
                ButtonModel model;
                if (eighthButtonState != null) {
                    model = (ButtonModel) eighthButtonState.getValue();
                } else {
                    model = null;
                }
                long button8Dirty = dirtyFlags & 3152L;
                if (button8Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button8Active = model.isActive;
                        iconResource = model.iconResource;
                        button8Name = model.name;
                        button8Label = model.getFunctionLabel();
                    } else {
                        button8Name = null;
                        iconResource = null;
                        button8Label = null;
                        button8Active = false;
                    }
                    if (button8Dirty != 0L) {
                        dirtyFlags |= button8Active ? 34359738368L : 17179869184L;
                    }
                    if (button8Active) {
                        button8Tint = ViewDataBinding.getColorFromResource(button8Image, R.color.white);
                    } else {
                        button8Tint = ViewDataBinding.getColorFromResource(button8Image, R.color.primary_black_lighter);
                    }
                    button8Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button8Name = null;
                    button8Label = null;
                    button8Icon = 0;
                    button8Tint = 0;
                    button8Active = false;
                }
                if (model != null) {
                    button8Custom = model.isCustomName();
                } else {
                    button8Custom = false;
                }
                button8ShowRowB = !button8Custom;
                if ((dirtyFlags & 3664L) != 0L) {
                    dirtyFlags |= button8ShowRowB ? 134217728L : 67108864L;
                }
            } else {
                button8Name = null;
                button8Label = null;
                button8Custom = false;
                button8Icon = 0;
                button8Tint = 0;
                button8Active = false;
                button8ShowRowB = false;
            }
            // Flow slot 7 (fifthButtonState), flow bit 128. The masks are 3728 and 3216.
            if ((dirtyFlags & 3728L) != 0L) {
                MutableStateFlow fifthButtonState;
                if (buttonStateFlows != null) {
                    fifthButtonState = buttonStateFlows.fifthButtonState;
                } else {
                    fifthButtonState = null;
                }
                // Slot 7 follows fifthButtonState. A new fifth model alone (bit 128) re-runs this
                // block and button 5's two apply steps, and no other button's.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, fifthButtonState);
                ButtonModel model;
                if (fifthButtonState != null) {
                    model = (ButtonModel) fifthButtonState.getValue();
                } else {
                    model = null;
                }
                long button5Dirty = dirtyFlags & 3216L;
                if (button5Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button5Name = model.name;
                        button5Active = model.isActive;
                        button5Label = model.getFunctionLabel();
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button5Name = null;
                        button5Label = null;
                        button5Active = false;
                    }
                    if (button5Dirty != 0L) {
                        dirtyFlags |= button5Active ? 8589934592L : 4294967296L;
                    }
                    if (button5Active) {
                        button5Tint = ViewDataBinding.getColorFromResource(button5Image, R.color.white);
                    } else {
                        button5Tint = ViewDataBinding.getColorFromResource(button5Image, R.color.primary_black_lighter);
                    }
                    button5Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button5Name = null;
                    button5Label = null;
                    button5Tint = 0;
                    button5Active = false;
                    button5Icon = 0;
                }
                if (model != null) {
                    button5Custom = model.isCustomName();
                } else {
                    button5Custom = false;
                }
                button5ShowRowB = !button5Custom;
                if ((dirtyFlags & 3728L) != 0L) {
                    dirtyFlags |= button5ShowRowB ? 536870912L : 268435456L;
                }
            } else {
                button5Name = null;
                button5Label = null;
                button5Tint = 0;
                button5Custom = false;
                button5Active = false;
                button5Icon = 0;
                button5ShowRowB = false;
            }
            // Flow slot 8 (firstButtonState), flow bit 256. The masks are 3856 and 3344.
            long button1RowDirty = dirtyFlags & 3856L;
            if (button1RowDirty != 0L) {
                MutableStateFlow firstButtonState;
                if (buttonStateFlows != null) {
                    firstButtonState = buttonStateFlows.firstButtonState;
                } else {
                    firstButtonState = null;
                }
                // Slot 8 is the last of the nine observer slots. Its bit 256 is the highest flow
                // bit, which is why 3856 is the largest row mask.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, firstButtonState);
                ButtonModel model;
                if (firstButtonState != null) {
                    model = (ButtonModel) firstButtonState.getValue();
                } else {
                    model = null;
                }
                if (model != null) {
                    button1Custom = model.isCustomName();
                } else {
                    button1Custom = false;
                }
                button1ShowRowB = !button1Custom;
                if (button1RowDirty != 0L) {
                    dirtyFlags |= button1ShowRowB ? 8388608L : 4194304L;
                }
                // As with button 7, the text mask 3344 is unaffected by the row B bit just set.
                long button1Dirty = dirtyFlags & 3344L;
                if (button1Dirty != 0L) {
                    Integer iconResource;
                    if (model != null) {
                        button1Active = model.isActive;
                        button1Label = model.getFunctionLabel();
                        button1Name = model.name;
                        iconResource = model.iconResource;
                    } else {
                        iconResource = null;
                        button1Name = null;
                        button1Active = false;
                    }
                    // Same branch-bit step as the other buttons, written as a conditional
                    // expression. With a null model, button1Label keeps the null it was declared
                    // with.
                    dirtyFlags = button1Dirty != 0L ? dirtyFlags | (button1Active ? 524288L : 262144L) : dirtyFlags;
                    button1Tint = ViewDataBinding.getColorFromResource(button1Image,
                            button1Active ? R.color.white : R.color.primary_black_lighter);
                    button1Icon = ViewDataBinding.safeUnbox(iconResource);
                } else {
                    button1Name = null;
                    button1Icon = 0;
                    button1Tint = 0;
                    button1Label = null;
                    button1Active = false;
                }
            } else {
                button1Custom = false;
                button1ShowRowB = false;
                button1Name = null;
                button1Icon = 0;
                button1Tint = 0;
                button1Label = null;
                button1Active = false;
            }
        } else {
            // Reached only when no bit from 0 to 11 is set. All values default, and every later
            // test then finds its mask clear, so nothing is written to the views.
            button2Name = null;
            button1Name = null;
            button2Label = null;
            button1Label = null;
            button3Label = null;
            button3Name = null;
            button4Name = null;
            button4Label = null;
            button5Label = null;
            button5Name = null;
            button6Label = null;
            button6Name = null;
            button7Label = null;
            button7Name = null;
            button8Name = null;
            button8Label = null;
            button1Icon = 0;
            button1Custom = false;
            button2Custom = false;
            button3Icon = 0;
            button1Tint = 0;
            button2Icon = 0;
            button2Active = false;
            button1Active = false;
            button8Custom = false;
            button8Icon = 0;
            button7Icon = 0;
            button2Tint = 0;
            button6Tint = 0;
            button6Custom = false;
            button6Icon = 0;
            button6ShowRowB = false;
            button5Active = false;
            button5Custom = false;
            button4Custom = false;
            button4Icon = 0;
            button3Custom = false;
            button2ShowRowB = false;
            button3ShowRowB = false;
            button7ShowRowB = false;
            button7Tint = 0;
            button3Tint = 0;
            button4ShowRowB = false;
            button4Tint = 0;
            button8ShowRowB = false;
            button8Tint = 0;
            button5ShowRowB = false;
            button1ShowRowB = false;
            button5Tint = 0;
            button6Active = false;
            button3Active = false;
            button7Active = false;
            button7Custom = false;
            button4Active = false;
            button8Active = false;
            button5Icon = 0;
        }
        boolean loadingValue;
        // 9346561908736 is the OR of the eight row B true bits set above, from 8192 for button 3
        // up to 8796093022208 for button 7. Loading is therefore unboxed only when some button's
        // row B could show, and a null loading unboxes to false.
        if ((dirtyFlags & 9346561908736L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
        } else {
            loadingValue = false;
        }
        long button3Dirty = dirtyFlags & 3604L;
        boolean button3RowBVisible;
        // Row B visibility is showRowB AND loading, computed only if the row mask fired. A
        // non-custom button with loading true is visible. The same button with loading false or
        // null hides row B, and a custom-named button hides it in any case.
        if (button3Dirty != 0L) {
            button3RowBVisible = button3ShowRowB ? loadingValue : false;
        } else {
            button3RowBVisible = false;
        }
        long button4Dirty = dirtyFlags & 3632L;
        // Same rule in conditional form for the remaining seven buttons. A false that comes from a
        // clear mask is never applied, since the row B writes below test the same masks.
        boolean button4RowBVisible = button4Dirty != 0L ? button4ShowRowB ? loadingValue : false : false;
        long button1Dirty = dirtyFlags & 3856L;
        boolean button1RowBVisible = button1Dirty != 0L ? button1ShowRowB ? loadingValue : false : false;
        long button2Dirty = dirtyFlags & 3601L;
        boolean button2RowBVisible = button2Dirty != 0L ? button2ShowRowB ? loadingValue : false : false;
        long button8Dirty = dirtyFlags & 3664L;
        boolean button8RowBVisible = button8Dirty != 0L ? button8ShowRowB ? loadingValue : false : false;
        long button5Dirty = dirtyFlags & 3728L;
        boolean button5RowBVisible = button5Dirty != 0L ? button5ShowRowB ? loadingValue : false : false;
        long button6Dirty = dirtyFlags & 3602L;
        boolean button6RowBVisible = button6Dirty != 0L ? button6ShowRowB ? loadingValue : false : false;
        long button7Dirty = dirtyFlags & 3608L;
        boolean button7RowBVisible = button7Dirty != 0L ? button7ShowRowB ? loadingValue : false : false;
        // Within this class only invalidateAll sets bit 2048. The touch listeners are therefore
        // attached on the first pass and after any later invalidateAll, not on every model change.
        if ((dirtyFlags & 2048L) != 0L) {
            button1.setOnTouchListener(mTouchListener1);
            button2.setOnTouchListener(mTouchListener2);
            button3.setOnTouchListener(mTouchListener3);
            button4.setOnTouchListener(mTouchListener4);
            button5.setOnTouchListener(mTouchListener5);
            button6.setOnTouchListener(mTouchListener6);
            button7.setOnTouchListener(mTouchListener7);
            button8.setOnTouchListener(mTouchListener8);
        }
        if ((dirtyFlags & 3344L) != 0L) {
            // setImageTintList exists from API 21 (LOLLIPOP); on older devices the tint is
            // computed but not applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button1Image.setImageTintList(ColorStateList.valueOf(button1Tint));
            }
            // Each button is applied in the order tint, icon, row A visibility, then title and
            // subtitle text with the active flag passed to BindingAdapters.setActive. Row A is
            // visible exactly when the model has a custom name.
            BindingAdapters.setImageResource(button1Image, button1Icon);
            BindingAdapters.setVisible(button1RowA, button1Custom);
            TextViewBindingAdapter.setText(button1Title, button1Name);
            BindingAdapters.setActive(button1Title, button1Active);
            TextViewBindingAdapter.setText(button1Subtitle, button1Label);
            BindingAdapters.setActive(button1Subtitle, button1Active);
        }
        // Button 2 gets the same steps with row A visibility set last; the values come from the
        // text mask 3089 computed above.
        if ((dirtyFlags & 3089L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button2Image.setImageTintList(ColorStateList.valueOf(button2Tint));
            }
            BindingAdapters.setImageResource(button2Image, button2Icon);
            TextViewBindingAdapter.setText(button2Title, button2Name);
            BindingAdapters.setActive(button2Title, button2Active);
            TextViewBindingAdapter.setText(button2Subtitle, button2Label);
            BindingAdapters.setActive(button2Subtitle, button2Active);
            BindingAdapters.setVisible(button2RowA, button2Custom);
        }
        if ((dirtyFlags & 3092L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button3Image.setImageTintList(ColorStateList.valueOf(button3Tint));
            }
            BindingAdapters.setImageResource(button3Image, button3Icon);
            BindingAdapters.setVisible(button3RowA, button3Custom);
            TextViewBindingAdapter.setText(button3Title, button3Name);
            BindingAdapters.setActive(button3Title, button3Active);
            TextViewBindingAdapter.setText(button3Subtitle, button3Label);
            BindingAdapters.setActive(button3Subtitle, button3Active);
        }
        if ((dirtyFlags & 3120L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button4Image.setImageTintList(ColorStateList.valueOf(button4Tint));
            }
            BindingAdapters.setImageResource(button4Image, button4Icon);
            BindingAdapters.setVisible(button4RowA, button4Custom);
            TextViewBindingAdapter.setText(button4Title, button4Name);
            BindingAdapters.setActive(button4Title, button4Active);
            TextViewBindingAdapter.setText(button4Subtitle, button4Label);
            BindingAdapters.setActive(button4Subtitle, button4Active);
        }
        if ((dirtyFlags & 3216L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button5Image.setImageTintList(ColorStateList.valueOf(button5Tint));
            }
            BindingAdapters.setImageResource(button5Image, button5Icon);
            BindingAdapters.setVisible(button5RowA, button5Custom);
            TextViewBindingAdapter.setText(button5Title, button5Name);
            BindingAdapters.setActive(button5Title, button5Active);
            TextViewBindingAdapter.setText(button5Subtitle, button5Label);
            BindingAdapters.setActive(button5Subtitle, button5Active);
        }
        if ((dirtyFlags & 3090L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button6Image.setImageTintList(ColorStateList.valueOf(button6Tint));
            }
            BindingAdapters.setImageResource(button6Image, button6Icon);
            BindingAdapters.setVisible(button6RowA, button6Custom);
            TextViewBindingAdapter.setText(button6Title, button6Name);
            BindingAdapters.setActive(button6Title, button6Active);
            TextViewBindingAdapter.setText(button6Subtitle, button6Label);
            BindingAdapters.setActive(button6Subtitle, button6Active);
        }
        if ((dirtyFlags & 3096L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button7Image.setImageTintList(ColorStateList.valueOf(button7Tint));
            }
            BindingAdapters.setImageResource(button7Image, button7Icon);
            BindingAdapters.setVisible(button7RowA, button7Custom);
            TextViewBindingAdapter.setText(button7Title, button7Name);
            BindingAdapters.setActive(button7Title, button7Active);
            TextViewBindingAdapter.setText(button7Subtitle, button7Label);
            BindingAdapters.setActive(button7Subtitle, button7Active);
        }
        if ((dirtyFlags & 3152L) != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button8Image.setImageTintList(ColorStateList.valueOf(button8Tint));
            }
            BindingAdapters.setImageResource(button8Image, button8Icon);
            BindingAdapters.setVisible(button8RowA, button8Custom);
            TextViewBindingAdapter.setText(button8Title, button8Name);
            BindingAdapters.setActive(button8Title, button8Active);
            TextViewBindingAdapter.setText(button8Subtitle, button8Label);
            BindingAdapters.setActive(button8Subtitle, button8Active);
        }
        // Row B visibility is written after all text, per button, and only when that button's row
        // mask fired. A loading-only pass reaches just these eight writes.
        if (button3Dirty != 0L) {
            BindingAdapters.setVisible(button3RowB, button3RowBVisible);
        }
        if (button1Dirty != 0L) {
            BindingAdapters.setVisible(button1RowB, button1RowBVisible);
        }
        if (button4Dirty != 0L) {
            BindingAdapters.setVisible(button4RowB, button4RowBVisible);
        }
        if (button5Dirty != 0L) {
            BindingAdapters.setVisible(button5RowB, button5RowBVisible);
        }
        if (button6Dirty != 0L) {
            BindingAdapters.setVisible(button6RowB, button6RowBVisible);
        }
        if (button7Dirty != 0L) {
            BindingAdapters.setVisible(button7RowB, button7RowBVisible);
        }
        if (button8Dirty != 0L) {
            BindingAdapters.setVisible(button8RowB, button8RowBVisible);
        }
        if (button2Dirty != 0L) {
            BindingAdapters.setVisible(button2RowB, button2RowBVisible);
        }
    }

    /**
     * Called for changes in the nine observed flows; localFieldId is the slot given to
     * updateStateFlowRegistration in executeBindings. Slot n ORs the bit 1 << n into mDirtyFlags,
     * and the caller requests a rebind when this returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                Flow flow = (Flow) object;
                // Only fieldId 0 counts as a value change; any other id is reported as unhandled
                // and sets no bit.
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
            case 4: {
                // Slot 4 holds buttonModelsMapped, cast to SharedFlow here. Its bit 16 dirties
                // every button, since every mask contains it.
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
            // Unknown slots are not handled and set no bit.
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
     * Stores the flag, sets bit 512 and requests a rebind. The next pass re-reads each button's
     * custom-name state and rewrites only row B visibility, with a null loading counting as false.
     */
    @Override
    public final void setLoading(Boolean loading) {
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        // Observers of this binding's loading property are notified now; the view changes wait for
        // executeBindings.
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Replaces the view model and sets bit 1024, which every button mask contains. The next pass
     * re-reads buttonModelsMapped from the new floor, re-registers all nine observer slots to its
     * flows and rewrites every button.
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
     * Any set bit means executeBindings still has work to do; executeBindings clears the field
     * under the same lock.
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than ORing into them. Nothing is lost, because 2048
            // makes every per-button mask fire and also triggers the listener attachment.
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
        // mFloor is read once, so the whole lookup uses one view model even if setFloor runs
        // meanwhile.
        ExtendedButtonSubViewModel floor = mFloor;
        if (floor == null) {
            return false;
        }
        StateFlow buttonModelsMapped = floor.buttonModelsMapped;
        // Uses the flows' current values at touch time, not those from the last binding pass. A
        // touch right after a model change therefore already sees the new model.
        ButtonStateFlows buttonStateFlows = buttonModelsMapped != null ? (ButtonStateFlows) buttonModelsMapped.getValue() : null;
        if (buttonStateFlows == null) {
            return false;
        }
        MutableStateFlow flow;
        // sourceId is the number each FloorClickListener was built with; ids outside 1 to 8 leave
        // the touch unconsumed.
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
        // A flow that holds no model yet leaves the touch unconsumed.
        ButtonModel model = (ButtonModel) flow.getValue();
        if (model == null) {
            return false;
        }
        // The floor decides whether the touch is consumed, and its result is returned unchanged to
        // the listener.
        return floor.onTouch(callbackArg_1, model);
    }

    static {
        // Lists only the 24 views located by id, three per button. Views carrying binding tags are
        // found by mapBindings from those tags.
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

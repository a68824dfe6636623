/*
 * Resolves data-binding objects for the app's fifteen layouts. getDataBinder turns a layout
 * resource id into a local index 1–15 through LAYOUT_ID_LOOKUP, checks that the root view's tag is
 * the expected "layout/<name>_0" string, and constructs the binding class for that index.
 * getLayoutId runs the other way, from such a tag back to the layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids. The lookup table, the
 * inner tag map and the switch cases must list the same layouts, or a layout will be found by one
 * path and not the other.
 */
package nl.ralvalix.cargofloorapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivityOnboardingBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.FloorGridBinding;
import databinding.FragmentDeviceConnectionBinding;
import app.databinding.FragmentDialogStatusBinding;
import app.databinding.NoConnectionBinding;
import app.databinding.OnBoardingBinding;
import app.databinding.PartToolbarBinding;
import app.databinding.PressureTemperatureBinding;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.StatusBindingImpl;
import app.databinding.TextBinding;
import app.databinding.ThreeButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every table is static and filled in a static initialiser.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to the local case numbers 1–15 used by the switch in getDataBinder;
     * its capacity of 15 matches the entries put in below. A layout absent here reads as 0, which
     * getDataBinder treats as unknown.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(15);
    
    static {
        LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, 2);
        LAYOUT_ID_LOOKUP.put(R.layout.extended_buttons, 3);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connection, 4);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_status, 5);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_disclaimer, 6);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_extended_button_setup, 7);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 8);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, 9);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_three_button, 10);
        LAYOUT_ID_LOOKUP.put(R.layout.list_item_bluetooth_device, 11);
        LAYOUT_ID_LOOKUP.put(R.layout.list_item_bluetooth_searching_device, 12);
        LAYOUT_ID_LOOKUP.put(R.layout.list_item_bluetooth_status, 13);
        LAYOUT_ID_LOOKUP.put(R.layout.part_no_connection, 14);
        LAYOUT_ID_LOOKUP.put(R.layout.part_toolbar, 15);
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
            final int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so a layout id not registered above fails
        // the check below and falls through to return null. For example, R.layout.fragment_status
        // maps to 9.
        final int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagged root is required for every registered layout because the tag is what each
            // case compares; an untagged view throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, layout/<name>_0, and otherwise throws
            // IllegalArgumentException naming the received tag. For index 9, a tag of
            // "layout/fragment_status_0" yields a StatusBindingImpl and any other tag throws.
            // Binding class names do not always echo the layout name: extended_buttons gives
            // FloorGridBinding.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/extended_buttons_0".equals(tag)) {
                        return new FloorGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for extended_buttons is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_device_connection_0".equals(tag)) {
                        return new FragmentDeviceConnectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_connection is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_dialog_status_0".equals(tag)) {
                        return new FragmentDialogStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_status is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_disclaimer_0".equals(tag)) {
                        return new OnBoardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
                }
                // fragment_extended_button_setup is bound with SettingsBindingImpl, while
                // fragment_settings below uses FragmentSettingsBindingImpl.
                case  7: {
                    if ("layout/fragment_extended_button_setup_0".equals(tag)) {
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extended_button_setup is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_status_0".equals(tag)) {
                        return new StatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_three_button_0".equals(tag)) {
                        return new ThreeButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_three_button is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/list_item_bluetooth_device_0".equals(tag)) {
                        return new DeviceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bluetooth_device is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/list_item_bluetooth_searching_device_0".equals(tag)) {
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bluetooth_searching_device is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/list_item_bluetooth_status_0".equals(tag)) {
                        return new PressureTemperatureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bluetooth_status is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/part_no_connection_0".equals(tag)) {
                        return new NoConnectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for part_no_connection is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/part_toolbar_0".equals(tag)) {
                        return new PartToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for part_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from LAYOUT_ID_LOOKUP; every registered index either
        // returns a binding or throws inside the switch.
        return null;
    }
    
    @Override
    public final int getLayoutId(final String tag) {
        // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/part_toolbar_0" gives R.layout.part_toolbar, while a tag not in the
        // map, such as one without the _0 suffix, gives null and so 0.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(final int localId) {
        // SparseArray.get returns null for an id not put into InnerBrLookup, so only ids 0–5 have
        // names. For example, 5 gives "viewModel".
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Names of binding variable ids 0–5, with id 0 as "_all". As a static nested holder, the class
     * and its table are initialised only on first lookup.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "device");
            sKeys.put(2, "floor");
            sKeys.put(3, "status");
            sKeys.put(4, "loading");
            sKeys.put(5, "viewModel");
        }
    }

    /**
     * The reverse of the tag check in getDataBinder: each key is the exact tag string a case
     * accepts, mapped to the layout id that LAYOUT_ID_LOOKUP numbers. Adding a layout therefore
     * means adding it here, to LAYOUT_ID_LOOKUP and to the switch.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/extended_buttons_0", R.layout.extended_buttons);
            sKeys.put("layout/fragment_device_connection_0", R.layout.fragment_device_connection);
            sKeys.put("layout/fragment_dialog_status_0", R.layout.fragment_dialog_status);
            sKeys.put("layout/fragment_disclaimer_0", R.layout.fragment_disclaimer);
            sKeys.put("layout/fragment_extended_button_setup_0", R.layout.fragment_extended_button_setup);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_status_0", R.layout.fragment_status);
            sKeys.put("layout/fragment_three_button_0", R.layout.fragment_three_button);
            sKeys.put("layout/list_item_bluetooth_device_0", R.layout.list_item_bluetooth_device);
            sKeys.put("layout/list_item_bluetooth_searching_device_0", R.layout.list_item_bluetooth_searching_device);
            sKeys.put("layout/list_item_bluetooth_status_0", R.layout.list_item_bluetooth_status);
            sKeys.put("layout/part_no_connection_0", R.layout.part_no_connection);
            sKeys.put("layout/part_toolbar_0", R.layout.part_toolbar);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is always present.
        if (views.length == 0) {
            return null;
        }
        final int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; for a registered layout it must be non-null or
            // the call throws. Past that check the method returns null for every layout id.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

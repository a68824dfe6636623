/*
 * Abstract binding for the toolbar layout that holds final references to its three views and
 * declares setters for three StateFlow variables. A subclass passes the views in and implements
 * the setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Base binding for part_toolbar: the settings button, the Bluetooth device button that shows the
 * connection icon, and the connected indicator.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final View connectionIndicator;
    public final AppCompatImageView deviceButton;
    public final AppCompatImageButton settingsButton;
    public StateFlow mBluetoothIcon;
    public StateFlow mConnected;
    public StateFlow mConnectedVisible;

    public ToolbarBinding(Object bindingComponent, View root, View connectionIndicator, AppCompatImageView deviceButton, AppCompatImageButton settingsButton) {
        // The 3 is the base class's count of locally observed fields, matching the three StateFlow
        // variables.
        super(bindingComponent, root, 3);
        this.connectionIndicator = connectionIndicator;
        this.deviceButton = deviceButton;
        this.settingsButton = settingsButton;
    }

    public abstract void setBluetoothIcon(StateFlow bluetoothIcon);

    public abstract void setConnected(StateFlow connected);

    public abstract void setConnectedVisible(StateFlow connectedVisible);
}

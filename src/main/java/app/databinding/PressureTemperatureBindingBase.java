/*
 * Holds the pressure and temperature text views that a subclass locates, and the measurement field
 * it binds from. The constructor takes the temperature view before the pressure view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

public abstract class PressureTemperatureBindingBase extends ViewDataBinding {
    public final TextView pressureText;

    public BluetoothStatusMeasurement status;

    public final TextView temperatureText;

    public PressureTemperatureBindingBase(Object obj, View view, TextView temperatureText, TextView pressureText) {
        super(obj, view, 0);
        this.temperatureText = temperatureText;
        this.pressureText = pressureText;
    }
}

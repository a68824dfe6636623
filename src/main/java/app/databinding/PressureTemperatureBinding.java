/*
 * Shows pressure and temperature from a BluetoothStatusMeasurement. setVariable stores the
 * measurement and sets dirty bit 1, and invalidateAll() sets bit 2. Whenever either bit is set,
 * executeBindings() formats both values through string resources and writes them to the two text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PressureTemperatureBinding extends PressureTemperatureBindingBase {
    public long mDirtyFlags = -1L;

    public PressureTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three tagged slots: 0 is the root, 1 the temperature text and 2 the pressure text, which
        // matches the base constructor's temperature-then-pressure order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PressureTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.temperatureText.setTag(null);
        this.pressureText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variableId stores the object as the measurement, and an object of another type
        // throws ClassCastException.
        this.status = (BluetoothStatusMeasurement) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BluetoothStatusMeasurement bluetoothStatusMeasurement = this.status;
        String temperatureString = null;
        String pressureString;
        if ((dirtyFlags & 3) != 0) {
            double pressure = 0.0d;
            double temperature;
            // A null measurement shows both readings as 0.0 rather than blank text.
            if (bluetoothStatusMeasurement != null) {
                pressure = bluetoothStatusMeasurement.pressure;
                temperature = bluetoothStatusMeasurement.temperature;
            } else {
                temperature = 0.0d;
            }
            // Each value is boxed and passed as the format argument of its string resource, so
            // that resource decides how the number is shown.
            pressureString = this.pressureText.getResources().getString(R.string.pressure, Double.valueOf(pressure));
            temperatureString = this.temperatureText.getResources().getString(R.string.temperature, Double.valueOf(temperature));
        } else {
            pressureString = null;
        }
        // Text is only written when bit 1 or 2 was set. Otherwise the null values above are never
        // applied.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.temperatureText, temperatureString);
            TextViewBindingAdapter.setText(this.pressureText, pressureString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The refresh bit alone is enough to pass the mask 3 test in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

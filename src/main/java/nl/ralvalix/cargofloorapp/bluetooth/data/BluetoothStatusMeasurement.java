/*
 * Immutable temperature and pressure reading that serves as a list item drawn with the
 * list_item_bluetooth_status layout, can be passed in a Parcel, and is read and written as JSON by
 * its Moshi adapter.
 */
package nl.ralvalix.cargofloorapp.bluetooth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import listitem.ListItem;

import nl.ralvalix.cargofloorapp.R;

@JsonClass(generateAdapter = true)
public final class BluetoothStatusMeasurement implements ListItem, Parcelable {

    public final double temperature;
    public final double pressure;

    public BluetoothStatusMeasurement(double temperature, double pressure) {
        this.temperature = temperature;
        this.pressure = pressure;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.list_item_bluetooth_status;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order, temperature then pressure, must match the read order in
        // createFromParcel, since a Parcel holds the doubles without names.
        parcel.writeDouble(this.temperature);
        parcel.writeDouble(this.pressure);
    }

    public static final class BluetoothStatusMeasurementCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readDouble fills temperature
            // and the second fills pressure.
            return new BluetoothStatusMeasurement(parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final Object[] newArray(int i) {
            return new BluetoothStatusMeasurement[i];
        }
    }

    public static final BluetoothStatusMeasurementCreator CREATOR = new BluetoothStatusMeasurementCreator();
}

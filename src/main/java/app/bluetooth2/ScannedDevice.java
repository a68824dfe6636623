package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

/**
 * Holds a Bluetooth device and its config, and can be passed in a Parcel.
 */
public final class ScannedDevice implements DataReceivedCallback, Parcelable {

    public static final Creator<ScannedDevice> CREATOR = new Creator<ScannedDevice>() {
        @Override
        public final ScannedDevice createFromParcel(Parcel in) {
            return new ScannedDevice(in);
        }

        @Override
        public final ScannedDevice[] newArray(int size) {
            return new ScannedDevice[size];
        }
    };

    public BluetoothDevice device;
    public Data details;

    public ScannedDevice() {
    }

    /**
     * Read order must match writeToParcel: device first, then details.
     */
    public ScannedDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        details = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Replaces both fields together. Null values are stored as given.
     */
    @Override // DataReceivedCallback
    public final void onDataReceived(BluetoothDevice device, Data deviceConfig) {
        this.device = device;
        this.details = deviceConfig;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(details, flags);
    }
}

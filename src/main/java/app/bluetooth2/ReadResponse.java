/*
 * Holds the device and data from a BLE read callback and makes them Parcelable, so the result can
 * travel in a Bundle or Intent; each onDataReceived call overwrites both fields.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public final class ReadResponse implements DataReceivedCallback, Parcelable {

    public static final Creator<ReadResponse> CREATOR = new Creator<ReadResponse>() {
        @Override
        public final ReadResponse createFromParcel(Parcel in) {
            return new ReadResponse(in);
        }

        @Override
        public final ReadResponse[] newArray(int size) {
            return new ReadResponse[size];
        }
    };

    public BluetoothDevice device;
    public Data details;

    /**
     * The no-argument form leaves both fields null until a callback fills them.
     */
    public ReadResponse() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, device first; the two orders must
     * stay matched or the parcel is misread.
     */
    public ReadResponse(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        details = in.readParcelable(Data.class.getClassLoader());
    }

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

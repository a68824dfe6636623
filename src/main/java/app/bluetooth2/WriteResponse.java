/*
 * Holds the device and data from a BLE write-completion callback and makes them Parcelable, so the
 * result can travel in a Bundle or Intent; each onDataSent call overwrites both fields.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

public final class WriteResponse implements DataSentCallback, Parcelable {

    public static final Creator<WriteResponse> CREATOR = new Creator<WriteResponse>() {
        @Override
        public final WriteResponse createFromParcel(Parcel in) {
            return new WriteResponse(in);
        }

        @Override
        public final WriteResponse[] newArray(int size) {
            return new WriteResponse[size];
        }
    };

    public BluetoothDevice device;
    public Data details;

    /**
     * The no-argument form leaves both fields null until a callback fills them.
     */
    public WriteResponse() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, device first; the two orders must
     * stay matched or the parcel is misread.
     */
    public WriteResponse(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        details = in.readParcelable(Data.class.getClassLoader());
    }

    @Override // DataSentCallback
    public final void onDataSent(BluetoothDevice device, Data deviceConfig) {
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

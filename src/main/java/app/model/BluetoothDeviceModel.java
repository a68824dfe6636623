/*
 * Holds one device record in five final fields that are set only by the constructor. The static
 * copy method builds a new instance from a source and a bit mask, and equals, hashCode and
 * toString work on the values of all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bluetooth device with its address, image, name and button layout.
 */
public final class BluetoothDeviceModel {

    public final long uid;

    public final String deviceAddress;

    public final String image;

    public final String name;

    public final String buttonLayout;

    public BluetoothDeviceModel(long uid, String deviceAddress, String image, String name, String buttonLayout) {
        this.uid = uid;
        this.deviceAddress = deviceAddress;
        this.image = image;
        this.name = name;
        this.buttonLayout = buttonLayout;
    }

    /**
     * Copies a model. A set bit in mask keeps the source's field, a cleared bit takes the argument
     * (or 0 / null for fields that have no argument).
     */
    public static BluetoothDeviceModel copy(BluetoothDeviceModel model, String image, String name, int mask) {
        // Example: with mask 19 (bits 1, 2 and 16), uid, deviceAddress and buttonLayout are kept
        // and only image and name come from the arguments. A caller that clears bit 1, 2 or 16
        // loses that field.
        long uid = (mask & 1) != 0 ? model.uid : 0L;
        String deviceAddress = (mask & 2) != 0 ? model.deviceAddress : null;
        String newImage = (mask & 4) != 0 ? model.image : image;
        String newName = (mask & 8) != 0 ? model.name : name;
        String buttonLayout = (mask & 16) != 0 ? model.buttonLayout : null;
        return new BluetoothDeviceModel(uid, deviceAddress, newImage, newName, buttonLayout);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothDeviceModel)) {
            return false;
        }
        BluetoothDeviceModel deviceModel = (BluetoothDeviceModel) other;
        // The primitive uid is compared before any string. The string fields go through
        // Intrinsics.areEqual, which treats two nulls as equal, so null fields compare without
        // throwing.
        if (uid != deviceModel.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceAddress, deviceModel.deviceAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, deviceModel.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, deviceModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonLayout, deviceModel.buttonLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = uid;
        String str = deviceAddress;
        // The long uid is folded to an int by XOR of its high and low halves. A null string adds
        // 0, so two models that are equal under equals also hash the same.
        int hashCode = ((((int) (j ^ (j >>> 32))) * 31) + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = image;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = name;
        return ((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31) + (buttonLayout != null ? buttonLayout.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BluetoothDeviceModel(uid=" + uid + ", deviceAddress=" + deviceAddress + ", image=" + image + ", name=" + name + ", buttonLayout=" + buttonLayout + ")";
    }
}

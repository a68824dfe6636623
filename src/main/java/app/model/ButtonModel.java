package app.model;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button with its name, icon, function number and position on a bluetooth device.
 *
 * @property uid Unique identifier
 * @property name Name of the button
 * @property iconResource Resource ID of the icon
 * @property functionNumber Function number of the button
 * @property position Position of the button
 * @property bluetoothDeviceId Id of the bluetooth device the button belongs to
 * @property isActive Whether the button is active
 */
public final class ButtonModel {

    public final int uid;

    public final String name;

    public final Integer iconResource;

    public final int functionNumber;

    public final int position;

    public final String bluetoothDeviceId;

    public final boolean isActive;

    /**
     * A functionNumber of zero or below has no label. Otherwise the label is the number offset by
     * 2, so 1 gives "3" and 8 gives "10".
     */
    public final String getFunctionLabel() {
        if (functionNumber <= 0) return "";
        return String.valueOf(functionNumber + 2);
    }

    /**
     * A name is custom unless it is a default name such as "Button 1".
     */
    public final boolean isCustomName() {
        // matches() has to cover the whole name and allows only one digit. So "Button 7" is a
        // default name, while "Button 12" and "My Button 1" count as custom. The pattern is
        // compiled again on every call.
        Pattern compile = Pattern.compile("Button [0-9]");
        return !compile.matcher(name).matches();
    }

    public ButtonModel(int uid, String name, Integer iconResource, int functionNumber, int position, String bluetoothDeviceId, boolean isActive) {
        this.uid = uid;
        this.name = name;
        this.iconResource = iconResource;
        this.functionNumber = functionNumber;
        this.position = position;
        this.bluetoothDeviceId = bluetoothDeviceId;
        this.isActive = isActive;
    }

    /**
     * Copies a model. A set bit in mask keeps the source's field, a cleared bit takes the argument
     * (or 0 / null for fields that have no argument).
     */
    public static ButtonModel copy(ButtonModel model, String name, Integer iconResource, int functionNumber, boolean isActive, int mask) {
        // Bit 1 keeps uid; when cleared the copy gets 0.
        int uid = (mask & 1) != 0 ? model.uid : 0;
        String newName = (mask & 2) != 0 ? model.name : name;
        Integer newIconResource = (mask & 4) != 0 ? model.iconResource : iconResource;
        int newFunctionNumber = (mask & 8) != 0 ? model.functionNumber : functionNumber;
        // Position (bit 16) and bluetoothDeviceId (bit 32) have no arguments, so when their bits
        // are cleared they reset to 0 and null. Example: mask 49 keeps uid, position and device,
        // and takes name, icon, function number and active state from the arguments.
        int position = (mask & 16) != 0 ? model.position : 0;
        String bluetoothDeviceId = (mask & 32) != 0 ? model.bluetoothDeviceId : null;
        boolean newIsActive = (mask & 64) != 0 ? model.isActive : isActive;
        return new ButtonModel(uid, newName, newIconResource, newFunctionNumber, position, bluetoothDeviceId, newIsActive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonModel)) {
            return false;
        }
        ButtonModel buttonModel = (ButtonModel) other;
        if (uid != buttonModel.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(name, buttonModel.name)) {
            return false;
        }
        // iconResource is a nullable Integer, so it is compared through Intrinsics.areEqual rather than with ==.
        if (!Intrinsics.areEqual(iconResource, buttonModel.iconResource)) {
            return false;
        }
        if (functionNumber != buttonModel.functionNumber) {
            return false;
        }
        if (position != buttonModel.position) {
            return false;
        }
        if (!Intrinsics.areEqual(bluetoothDeviceId, buttonModel.bluetoothDeviceId)) {
            return false;
        }
        return isActive == buttonModel.isActive;
    }

    @Override
    public final int hashCode() {
        // This combines fields in declaration order with factor 31, and a null icon counts as 0.
        // name is dereferenced directly; a null bluetoothDeviceId counts as 0, as in equals.
        int hashCode = name.hashCode();
        Integer num = iconResource;
        int hashCode2 = (bluetoothDeviceId == null ? 0 : bluetoothDeviceId.hashCode()) + ((((((((hashCode + (uid * 31)) * 31) + (num == null ? 0 : num.hashCode())) * 31) + functionNumber) * 31) + position) * 31);
        int i = isActive ? 1 : 0;
        return (i) + (hashCode2 * 31);
    }

    @Override
    public final String toString() {
        int uid = this.uid;
        String name = this.name;
        Integer num = this.iconResource;
        int functionNumber = this.functionNumber;
        int position = this.position;
        String bluetoothDeviceId = this.bluetoothDeviceId;
        boolean isActive = this.isActive;
        StringBuilder sb = new StringBuilder();
        sb.append("ButtonModel(uid=");
        sb.append(uid);
        sb.append(", name=");
        sb.append(name);
        sb.append(", iconResource=");
        sb.append(num);
        sb.append(", functionNumber=");
        sb.append(functionNumber);
        sb.append(", position=");
        sb.append(position);
        sb.append(", bluetoothDeviceId=");
        sb.append(bluetoothDeviceId);
        sb.append(", isActive=");
        sb.append(isActive);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Copy helpers for three model classes. Each parameter defaults to the receiver's current value,
 * so a caller names only what changes and gets a new instance.
 */
package app.model

/**
 * For example, button.copy(isActive = false) returns a ButtonModel equal to button except for
 * isActive, and the receiver stays unchanged.
 */
fun ButtonModel.copy(
    uid: Int = this.uid,
    name: String = this.name,
    iconResource: Int? = this.iconResource,
    functionNumber: Int = this.functionNumber,
    position: Int = this.position,
    bluetoothDeviceId: String = this.bluetoothDeviceId,
    isActive: Boolean = this.isActive,
): ButtonModel = ButtonModel(uid, name, iconResource, functionNumber, position, bluetoothDeviceId, isActive)

/**
 * Arguments reach the constructor by position, so this order must match ButtonActiveStates'
 * constructor.
 */
fun ButtonActiveStates.copy(
    isLoadActive: Boolean = this.isLoadActive,
    isUnloadActive: Boolean = this.isUnloadActive,
    isStopActive: Boolean = this.isStopActive,
    isFunction3Active: Boolean = this.isFunction3Active,
    isFunction4Active: Boolean = this.isFunction4Active,
    isFunction5Active: Boolean = this.isFunction5Active,
    isFunction6Active: Boolean = this.isFunction6Active,
    isFunction7Active: Boolean = this.isFunction7Active,
    isFunction8Active: Boolean = this.isFunction8Active,
    isFunction9Active: Boolean = this.isFunction9Active,
    isFunction10Active: Boolean = this.isFunction10Active,
): ButtonActiveStates = ButtonActiveStates(
    isLoadActive, isUnloadActive, isStopActive, isFunction3Active, isFunction4Active, isFunction5Active,
    isFunction6Active, isFunction7Active, isFunction8Active, isFunction9Active, isFunction10Active,
)

/**
 * Only image and name can change; uid, deviceAddress and buttonLayout are always carried over.
 */
fun BluetoothDeviceModel.copy(
    image: String? = this.image,
    name: String? = this.name,
): BluetoothDeviceModel = BluetoothDeviceModel(uid, deviceAddress, image, name, buttonLayout)

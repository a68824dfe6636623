package valveitems;

/**
 * Item bound to the searching-device row of the device list; the row shows fixed text only.
 */
public final class SearchingDeviceItem {
}

package stubs;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the moving-floor controller, the Bluetooth LE device the app drives
 * (app.bluetooth.BluetoothConnectionManager). It plays the device through Robolectric's Bluetooth
 * shadows: it is found in discovery (ACTION_FOUND with its name), bonds, serves the GATT service
 * 0d9da000-c1ba-4c4a-ba95-30d2154af958 with its characteristics
 * 002 device info (write: command words, the buttons held now), 003 measurement (read/notify:
 * 0 idle, 1 loading, 2 unloading, 255 initial), 004 status (read/notify: the controller's eight
 * function features, a property of the device), 007 command (read: measured statuses, values then
 * units) and 008 register (read/write: bit 0 extended, bit 2 app), keeps every command written to
 * it and lets its state and outputs follow them, notifying the changes. Callbacks reach the app
 * through the main looper a connection interval ({@link #INTERVAL_MS}) later, as a real link does.
 */
public final class FloorControllerStandIn {
    public static final UUID SERVICE = UUID.fromString("0d9da000-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID DEVICE_INFO = UUID.fromString("0d9da002-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID MEASUREMENT = UUID.fromString("0d9da003-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID STATUS = UUID.fromString("0d9da004-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID COMMAND = UUID.fromString("0d9da007-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID REGISTER = UUID.fromString("0d9da008-c1ba-4c4a-ba95-30d2154af958");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String DEFAULT_NAME = "Cargo Floor";
    public static final String DEFAULT_ADDRESS = "C0:FF:EE:00:00:01";
    /** Looper time between an event and the callback that reports it. */
    public static final long INTERVAL_MS = 7;

    public final Context context;
    public final String name;
    public final String address;
    public final BluetoothDevice device;
    /** Every value written to the device info characteristic (002), in order. */
    public final List<byte[]> writes = Collections.synchronizedList(new ArrayList<>());
    /** Every value written to the register characteristic (008), in order. */
    public final List<byte[]> registerWrites = Collections.synchronizedList(new ArrayList<>());
    /** The GATT connections the app opened to this device. */
    public final List<BluetoothGatt> connections = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic deviceInfo;
    private final BluetoothGattCharacteristic measurement;
    private final BluetoothGattCharacteristic status;
    private final BluetoothGattCharacteristic command;
    private final BluetoothGattCharacteristic register;
    private BluetoothGatt gatt;
    private DeviceSide deviceSide;
    private boolean bondOnRegister = true;
    private int outputs;

    private FloorControllerStandIn(Context context, String name, String address) {
        this.context = context;
        this.name = name;
        this.address = address;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        deviceInfo = characteristic(DEVICE_INFO, BluetoothGattCharacteristic.PROPERTY_WRITE, new byte[]{0, 0x70});
        measurement = characteristic(MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, new byte[]{(byte) 255});
        status = characteristic(STATUS, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, new byte[]{(byte) 0xff});
        command = characteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_READ, new byte[]{45, 30, 1, 2});
        register = characteristic(REGISTER, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, new byte[]{0});

        BluetoothAdapter adapter = adapter(context);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setCreatedBond(true);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Bluetooth on, the app's Bluetooth permissions granted, and a device named {@link #DEFAULT_NAME}. */
    public static FloorControllerStandIn install(Context context) {
        return install(context, DEFAULT_NAME, DEFAULT_ADDRESS);
    }

    /** As {@link #install(Context)}, for a device of the given name and address. */
    public static FloorControllerStandIn install(Context context, String name, String address) {
        Application application = (Application) context.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(adapter(context)).setEnabled(true);
        return new FloorControllerStandIn(application, name, address);
    }

    /** The phone's Bluetooth adapter as the app sees it. */
    public static BluetoothAdapter adapter(Context context) {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Its shadow, e.g. to switch Bluetooth off (setEnabled(false)). */
    public static ShadowBluetoothAdapter shadowAdapter(Context context) {
        return shadowOf(adapter(context));
    }

    /** Runs the main looper for two seconds of clock time, so queued Bluetooth steps complete. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Answers a running discovery: broadcasts ACTION_FOUND with this device and its name. Returns
     * false (and sends nothing) when the phone is not discovering.
     */
    public boolean advertise() {
        if (!adapter(context).isDiscovering()) {
            return false;
        }
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_NAME, name);
        intent.putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60);
        context.sendBroadcast(intent);
        return true;
    }

    /** Ends the phone's discovery as the system does: ACTION_DISCOVERY_FINISHED. */
    public static void finishDiscovery(Context context) {
        adapter(context).cancelDiscovery();
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }

    /** Bonds with the phone: bond state BONDED, listed in the adapter's bonded devices, broadcast. */
    public void bond() {
        setBondState(BluetoothDevice.BOND_BONDED);
    }

    /** Forgets the bond: bond state NONE, removed from the adapter's bonded devices, broadcast. */
    public void unbond() {
        setBondState(BluetoothDevice.BOND_NONE);
    }

    /** Whether a register write (the app's registration) makes the device bond; true by default. */
    public void setBondOnRegister(boolean bondOnRegister) {
        this.bondOnRegister = bondOnRegister;
    }

    /** Current measurement state (003): 0 idle, 1 loading, 2 unloading, 255 initial. */
    public int state() {
        return measurement.getValue()[0] & 0xff;
    }

    /** Function features (004), bit 0 for the first function; all eight by default. */
    public int functionFlags() {
        return status.getValue()[0] & 0xff;
    }

    /** Function outputs switched on by the last command word, bit 0 for the first function. */
    public int outputs() {
        return outputs;
    }

    /** Register flags (008): bit 0 extended, bit 2 app. */
    public int register() {
        return register.getValue()[0] & 0xff;
    }

    /** Sets the measurement state (003) and notifies it. */
    public void notifyState(int state) {
        update(measurement, new byte[]{(byte) state});
    }

    /** Sets the function features (004), as for a controller with fewer, and notifies them. */
    public void setFunctionFlags(int flags) {
        update(status, new byte[]{(byte) flags});
    }

    /** Sets the register flags (008) read by the app. */
    public void setRegister(int flags) {
        register.setValue(new byte[]{(byte) flags});
    }

    /**
     * Sets the measured statuses read from 007: temperatures in °C and pressures; the device sends
     * each temperature with an offset of 20, values first, then units.
     */
    public void setStatuses(int[] temperatures, int[] pressures) {
        byte[] bytes = new byte[temperatures.length + pressures.length];
        for (int i = 0; i < temperatures.length; i++) {
            bytes[i] = (byte) (temperatures[i] + 20);
        }
        for (int i = 0; i < pressures.length; i++) {
            bytes[temperatures.length + i] = (byte) pressures[i];
        }
        command.setValue(bytes);
    }

    /** Signal strength the device reports to RSSI reads. */
    public void setRssi(int rssi) {
        if (gatt != null) {
            shadowOf(gatt).setRssi(rssi);
        }
    }

    /** Whether the app holds a GATT connection to the device now. */
    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The device drops the connection (out of range, switched off). */
    public void dropConnection() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(address);
        }
    }

    /** The last value written to the device info characteristic, or null. */
    public byte[] lastWrite() {
        synchronized (writes) {
            return writes.isEmpty() ? null : writes.get(writes.size() - 1);
        }
    }

    private void setBondState(int bondState) {
        int previous = device.getBondState();
        shadowOf(device).setBondState(bondState);
        BluetoothAdapter adapter = adapter(context);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices() != null ? adapter.getBondedDevices() : Collections.emptySet());
        if (bondState == BluetoothDevice.BOND_BONDED) {
            bonded.add(device);
        } else {
            bonded.remove(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, bondState);
        intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous);
        context.sendBroadcast(intent);
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid, int properties, byte[] value) {
        int permissions = 0;
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            permissions |= BluetoothGattCharacteristic.PERMISSION_READ;
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
            permissions |= BluetoothGattCharacteristic.PERMISSION_WRITE;
        }
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        characteristic.setValue(value);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
            cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            characteristic.addDescriptor(cccd);
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        gatt = newGatt;
        connections.add(newGatt);
        deviceSide = new DeviceSide(shadowGatt.getGattCallback());
        shadowGatt.setGattCallback(deviceSide);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(measurement);
        shadowGatt.allowCharacteristicNotification(status);
        // The device answers the connection attempt a moment later.
        deliver(() -> shadowGatt.notifyConnection(address));
    }

    /** Runs a step of the device or of its link to the app one connection interval later, in order. */
    private void deliver(Runnable runnable) {
        handler.postDelayed(runnable, INTERVAL_MS);
    }

    /** Sets a characteristic's value and notifies it when the app has enabled notifications. */
    private void update(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD);
        if (gatt != null && deviceSide != null && shadowOf(gatt).isConnected() && cccd != null
                && Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            BluetoothGatt target = gatt;
            byte[] copy = value.clone();
            deliver(() -> deviceSide.app.onCharacteristicChanged(target, characteristic, copy));
        }
    }

    /** What the device does with a value written to it. */
    private void onWritten(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (value == null) {
            return;
        }
        if (characteristic.getUuid().equals(DEVICE_INFO) && value.length >= 2) {
            writes.add(value.clone());
            int word = (value[0] & 0xff) | (value[1] & 0xff) << 8;
            // The word holds the buttons held now: bit 0 stop, bit 1 load, bit 2 unload (none of
            // them: idle), bits 4 to 11 the function outputs.
            int newState = (word & 1) != 0 ? 0 : (word & 2) != 0 ? 1 : (word & 4) != 0 ? 2 : 0;
            outputs = (word >> 4) & 0xff;
            deliver(() -> {
                if (newState != state()) {
                    notifyState(newState);
                }
            });
        } else if (characteristic.getUuid().equals(REGISTER) && value.length >= 1) {
            registerWrites.add(value.clone());
            characteristic.setValue(value.clone());
            if (bondOnRegister && (value[0] & 4) != 0 && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                deliver(this::bond);
            }
        }
    }

    /**
     * Sits between the shadow GATT and the app's callback: lets the device react to writes and
     * delivers every callback through the main looper, one by one and in order, after the same
     * interval.
     */
    private final class DeviceSide extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        DeviceSide(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int s) {
            deliver(() -> app.onPhyUpdate(g, txPhy, rxPhy, s));
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int s) {
            deliver(() -> app.onPhyRead(g, txPhy, rxPhy, s));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int s, int newState) {
            deliver(() -> app.onConnectionStateChange(g, s, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int s) {
            deliver(() -> app.onServicesDiscovered(g, s));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
            deliver(() -> app.onCharacteristicRead(g, c, s));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int s) {
            byte[] copy = value.clone();
            deliver(() -> app.onCharacteristicRead(g, c, copy, s));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
            onWritten(c, c.getValue());
            deliver(() -> app.onCharacteristicWrite(g, c, s));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            deliver(() -> app.onCharacteristicChanged(g, c));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            byte[] copy = value.clone();
            deliver(() -> app.onCharacteristicChanged(g, c, copy));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s) {
            deliver(() -> app.onDescriptorRead(g, d, s));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s, byte[] value) {
            deliver(() -> app.onDescriptorRead(g, d, s, value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int s) {
            deliver(() -> app.onDescriptorWrite(g, d, s));
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int s) {
            deliver(() -> app.onReliableWriteCompleted(g, s));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int s) {
            deliver(() -> app.onReadRemoteRssi(g, rssi, s));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int s) {
            deliver(() -> app.onMtuChanged(g, mtu, s));
        }

        @Override
        public void onConnectionUpdated(BluetoothGatt g, int interval, int latency, int timeout, int s) {
            deliver(() -> app.onConnectionUpdated(g, interval, latency, timeout, s));
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            deliver(() -> app.onServiceChanged(g));
        }
    }
}

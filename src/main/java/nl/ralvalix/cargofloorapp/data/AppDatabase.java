/*
 * Room database declaring two DAO accessors, one per table; AppDatabase_Impl provides the concrete
 * schema and instances.
 */
package nl.ralvalix.cargofloorapp.data;

import androidx.room.RoomDatabase;

import bluetooth.db.BluetoothDeviceDao;
import bluetooth.db.ButtonDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BluetoothDeviceDao bluetoothDeviceDao();

    public abstract ButtonDao buttonDao();
}

/*
 * Room's concrete database for schema version 1, with two tables, BluetoothDeviceModel and
 * ButtonModel. createOpenHelper builds the open callback that creates, drops and validates those
 * tables and hands it to the configured SQLite helper factory. Each DAO accessor lazily creates
 * one shared instance, guarded by this object's monitor. Table names in the DDL, the validation
 * maps, clearAllTables and the invalidation tracker must all agree.
 */
package nl.ralvalix.cargofloorapp.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import bluetooth.db.BluetoothDeviceDao;
import bluetooth.db.BluetoothDeviceDao_Impl;
import bluetooth.db.ButtonDao;
import db.ButtonDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unsynchronized first read in bluetoothDeviceDao() see a fully built instance
  // published by another thread; the same holds for buttonDao.
  public volatile BluetoothDeviceDao_Impl bluetoothDeviceDao;

  public volatile ButtonDao_Impl buttonDao;

  // Written to room_master_table when tables are created, and passed to RoomOpenHelper as both the
  // identity and the legacy hash, so an existing file storing a different hash is treated as a
  // different schema.
  static final String IDENTITY_HASH = "4b1c5e0d8a7f4e2c9d3b6a1f0e5c7d28";

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; a file at another version goes through Room's
    // migration handling.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothDeviceModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_address` TEXT, `device_image` TEXT, `device_name` TEXT, `button_layout` TEXT)");
        // function_number and position default to 0 in SQL, and the validation below expects the
        // same "0" defaults; is_active is a NOT NULL integer with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ButtonModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `button_name` TEXT NOT NULL, `icon_resource` INTEGER, `function_number` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL DEFAULT 0, `bluetooth_device_uuid` TEXT NOT NULL, `is_active` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its single master row at id 42, and INSERT OR REPLACE overwrites that row on
        // each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two app tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `BluetoothDeviceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ButtonModel`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in the base class field and starts the invalidation tracker on
        // it, so table-change observation works on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (1 for uid, 0
        // otherwise) and default value. This map must mirror the CREATE TABLE statement above
        // column for column.
        final HashMap<String, TableInfo.Column> _columnsBluetoothDeviceModel = new HashMap<String, TableInfo.Column>(5);
        _columnsBluetoothDeviceModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothDeviceModel.put("device_address", new TableInfo.Column("device_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothDeviceModel.put("device_image", new TableInfo.Column("device_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothDeviceModel.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothDeviceModel.put("button_layout", new TableInfo.Column("button_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBluetoothDeviceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBluetoothDeviceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBluetoothDeviceModel = new TableInfo("BluetoothDeviceModel", _columnsBluetoothDeviceModel, _foreignKeysBluetoothDeviceModel, _indicesBluetoothDeviceModel);
        final TableInfo _existingBluetoothDeviceModel = TableInfo.read(db, "BluetoothDeviceModel");
        // TableInfo compares columns, foreign keys and indices. Any difference, such as a missing
        // button_layout column, returns a failed result carrying the expected and found
        // descriptions, which RoomOpenHelper turns into an error.
        if (! _infoBluetoothDeviceModel.equals(_existingBluetoothDeviceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BluetoothDeviceModel(nl.ralvalix.cargofloorapp.data.BluetoothDeviceModel).\n"
                  + " Expected:\n" + _infoBluetoothDeviceModel + "\n"
                  + " Found:\n" + _existingBluetoothDeviceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsButtonModel = new HashMap<String, TableInfo.Column>(7);
        _columnsButtonModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonModel.put("button_name", new TableInfo.Column("button_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonModel.put("icon_resource", new TableInfo.Column("icon_resource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default must match DEFAULT 0 in the DDL, or validation fails on databases
        // created from that DDL.
        _columnsButtonModel.put("function_number", new TableInfo.Column("function_number", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonModel.put("bluetooth_device_uuid", new TableInfo.Column("bluetooth_device_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonModel.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButtonModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesButtonModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoButtonModel = new TableInfo("ButtonModel", _columnsButtonModel, _foreignKeysButtonModel, _indicesButtonModel);
        final TableInfo _existingButtonModel = TableInfo.read(db, "ButtonModel");
        if (! _infoButtonModel.equals(_existingButtonModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ButtonModel(nl.ralvalix.cargofloorapp.data.ButtonModel).\n"
                  + " Expected:\n" + _infoButtonModel + "\n"
                  + " Found:\n" + _existingButtonModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context is rejected before the helper is built; the name is passed through unchanged.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BluetoothDeviceModel`");
      _db.execSQL("DELETE FROM `ButtonModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded: a full WAL checkpoint, then
      // VACUUM only when no outer transaction is still open, because SQLite cannot VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so change notifications cover only these two tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BluetoothDeviceModel","ButtonModel");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(BluetoothDeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ButtonDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so this set and the list returned by getAutoMigrations are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final BluetoothDeviceDao bluetoothDeviceDao() {
    // Double-checked lazy creation: once the field is set, the fast path skips the lock, and the
    // second check inside the lock stops two threads from each building a DAO.
    if (bluetoothDeviceDao != null) {
      return bluetoothDeviceDao;
    } else {
      synchronized(this) {
        if(bluetoothDeviceDao == null) {
          bluetoothDeviceDao = new BluetoothDeviceDao_Impl(this);
        }
        return bluetoothDeviceDao;
      }
    }
  }

  @Override
  public final ButtonDao buttonDao() {
    // Same double-checked pattern as bluetoothDeviceDao(), sharing this instance's monitor.
    if (buttonDao != null) {
      return buttonDao;
    } else {
      synchronized(this) {
        if(buttonDao == null) {
          buttonDao = new ButtonDao_Impl(this);
        }
        return buttonDao;
      }
    }
  }
}

/*
 * Implements AppDatabase by building the SQLite open helper. Its callbacks create the CartItem
 * table on first use and check the live table against the expected column layout after a
 * migration. They also record the handle on every open before any registered callbacks run.
 * clearAllTables wipes the table and compacts the file, and userDao hands out one shared
 * CartDao_Impl built on first request.
 */
package in.fennolix.android.room_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in userDao sees a DAO fully built by another thread.
  private volatile CartDao _cartDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below all
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CartItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that any WAL contents reach the main file before
      // VACUUM; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller still holds an outer one,
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, which must equal the @Database version; RoomOpenHelper
    // compares the two hash strings after the delegate with the one stored in room_master_table on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match both CartItem and the map in
        // validateMigration; only the int fields are NOT NULL, because Java primitives cannot hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CartItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_name` TEXT, `id` TEXT, `tax_percentage` TEXT, `product_image` TEXT, `quantity` INTEGER NOT NULL, `addon_quantity` INTEGER NOT NULL, `addon_count` INTEGER NOT NULL, `stock_status` INTEGER NOT NULL, `final_mrp` TEXT, `final_price` TEXT, `variant_uid` TEXT, `variant_name` TEXT, `addon_data` TEXT, `offer_status` INTEGER NOT NULL, `selected_addon` TEXT, `offer_percentage` TEXT, `item_status` TEXT, `multi_option` TEXT, `multi_option1` TEXT, `multi_option2` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash, the same first string handed to RoomOpenHelper, so that
        // later opens can detect a changed layout.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5a5be414e3cd4403a4b9f3785a19485b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CartItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the invalidation tracker and the user callbacks that follow run
        // against this handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In the expected layout, the third Column argument is NOT NULL and the fourth is the
        // primary-key position, so uid is (INTEGER, true, 1) and every other column has position
        // 0.
        final HashMap<String, TableInfo.Column> _columnsCartItem = new HashMap<String, TableInfo.Column>(21);
        _columnsCartItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsCartItem.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
        _columnsCartItem.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsCartItem.put("tax_percentage", new TableInfo.Column("tax_percentage", "TEXT", false, 0));
        _columnsCartItem.put("product_image", new TableInfo.Column("product_image", "TEXT", false, 0));
        _columnsCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsCartItem.put("addon_quantity", new TableInfo.Column("addon_quantity", "INTEGER", true, 0));
        _columnsCartItem.put("addon_count", new TableInfo.Column("addon_count", "INTEGER", true, 0));
        _columnsCartItem.put("stock_status", new TableInfo.Column("stock_status", "INTEGER", true, 0));
        _columnsCartItem.put("final_mrp", new TableInfo.Column("final_mrp", "TEXT", false, 0));
        _columnsCartItem.put("final_price", new TableInfo.Column("final_price", "TEXT", false, 0));
        _columnsCartItem.put("variant_uid", new TableInfo.Column("variant_uid", "TEXT", false, 0));
        _columnsCartItem.put("variant_name", new TableInfo.Column("variant_name", "TEXT", false, 0));
        _columnsCartItem.put("addon_data", new TableInfo.Column("addon_data", "TEXT", false, 0));
        _columnsCartItem.put("offer_status", new TableInfo.Column("offer_status", "INTEGER", true, 0));
        _columnsCartItem.put("selected_addon", new TableInfo.Column("selected_addon", "TEXT", false, 0));
        _columnsCartItem.put("offer_percentage", new TableInfo.Column("offer_percentage", "TEXT", false, 0));
        _columnsCartItem.put("item_status", new TableInfo.Column("item_status", "TEXT", false, 0));
        _columnsCartItem.put("multi_option", new TableInfo.Column("multi_option", "TEXT", false, 0));
        _columnsCartItem.put("multi_option1", new TableInfo.Column("multi_option1", "TEXT", false, 0));
        _columnsCartItem.put("multi_option2", new TableInfo.Column("multi_option2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartItem = new TableInfo("CartItem", _columnsCartItem, _foreignKeysCartItem, _indicesCartItem);
        final TableInfo _existingCartItem = TableInfo.read(_db, "CartItem");
        // Any difference in a column's name, type, nullability or key position, or an extra or
        // missing column, fails the open with both layouts in the message rather than running
        // against the wrong table.
        if (! _infoCartItem.equals(_existingCartItem)) {
          throw new IllegalStateException("Migration didn't properly handle CartItem(in.fennolix.android.room_database.CartItem).\n"
                  + " Expected:\n" + _infoCartItem + "\n"
                  + " Found:\n" + _existingCartItem);
        }
      }
    }, "5a5be414e3cd4403a4b9f3785a19485b", "d80e0651b470ab526a285b758a226dc5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only CartItem; the name must match the table created above for write notifications to
    // reach observers.
    return new InvalidationTracker(this, "CartItem");
  }

  @Override
  public CartDao userDao() {
    // Double-checked lazy init: the first check skips the lock once the DAO exists, and the
    // second, under the lock, stops two threads from each building one.
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }
}

/*
 * Implements CartDao over the shared RoomDatabase. The constructor prepares three reusable
 * statements: an insert adapter, a delete-by-uid adapter and a delete-all statement. Each write
 * method runs its statement inside a database transaction, so a failure leaves the table
 * unchanged. getAll maps each result row back into a fresh CartItem column by column, turning
 * selected_addon from text through Converters, and the insert adapter converts it the other way.
 */
package in.fennolix.android.room_database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl implements CartDao {
  // Shared with the adapters and statements below; every transaction and query here goes through
  // it.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insertAll call.
  private final EntityInsertionAdapter __insertionAdapterOfCartItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCartItem;

  // Holds the delete-all statement, taken and given back on each call to delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so that SQLite assigns the next key: a new
        // CartItem with uid 0 gets a fresh id, while one with uid 5 keeps 5. OR ABORT makes a
        // duplicate uid throw, and because insertAll wraps the batch in one transaction, earlier
        // rows in that batch roll back too. bind never writes the key back, so the object keeps
        // uid 0.
        return "INSERT OR ABORT INTO `CartItem`(`uid`,`product_name`,`id`,`tax_percentage`,`product_image`,`quantity`,`addon_quantity`,`addon_count`,`stock_status`,`final_mrp`,`final_price`,`variant_uid`,`variant_name`,`addon_data`,`offer_status`,`selected_addon`,`offer_percentage`,`item_status`,`multi_option`,`multi_option1`,`multi_option2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        stmt.bindLong(1, value.getUid());
        if (value.getProduct_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_name());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getTax_percentage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTax_percentage());
        }
        if (value.getProduct_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProduct_image());
        }
        stmt.bindLong(6, value.getQuantity());
        stmt.bindLong(7, value.getAddon_quantity());
        stmt.bindLong(8, value.getAddon_count());
        stmt.bindLong(9, value.getStock_status());
        if (value.getFinal_mrp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFinal_mrp());
        }
        if (value.getFinal_price() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFinal_price());
        }
        if (value.getVariant_uid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVariant_uid());
        }
        if (value.getVariant_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVariant_name());
        }
        if (value.getAddon_data() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddon_data());
        }
        stmt.bindLong(15, value.getOffer_status());
        final String _tmp;
        // selected_addon is stored as one text value produced by Converters; a null result is
        // written as SQL NULL.
        _tmp = Converters.fromArrayList_s(value.getSelected_addon());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        if (value.getOffer_percentage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOffer_percentage());
        }
        if (value.getItem_status() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getItem_status());
        }
        if (value.getMulti_option() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMulti_option());
        }
        if (value.getMulti_option1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMulti_option1());
        }
        if (value.getMulti_option2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMulti_option2());
        }
      }
    };
    this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Only uid is matched, so the other fields of the passed item are ignored; a uid with no
        // row, such as 0 on an item never read back, deletes nothing and raises no error.
        return "DELETE FROM `CartItem` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM CartItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(CartItem... users) {
    // One transaction covers the whole varargs batch, so the insert is all or nothing; an empty
    // call just opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItem.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CartItem cartItem) {
    __db.beginTransaction();
    try {
      // handle binds the uid and runs the delete; the count of removed rows is not reported to the
      // caller.
      __deletionAdapterOfCartItem.handle(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is taken before the transaction and given back in finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CartItem> getAll() {
    // There is no ORDER BY, so row order is whatever SQLite returns; the query takes zero bind
    // arguments.
    final String _sql = "SELECT * FROM CartItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks any of them.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTaxPercentage = _cursor.getColumnIndexOrThrow("tax_percentage");
      final int _cursorIndexOfProductImage = _cursor.getColumnIndexOrThrow("product_image");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAddonQuantity = _cursor.getColumnIndexOrThrow("addon_quantity");
      final int _cursorIndexOfAddonCount = _cursor.getColumnIndexOrThrow("addon_count");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
      final int _cursorIndexOfFinalMrp = _cursor.getColumnIndexOrThrow("final_mrp");
      final int _cursorIndexOfFinalPrice = _cursor.getColumnIndexOrThrow("final_price");
      final int _cursorIndexOfVariantUid = _cursor.getColumnIndexOrThrow("variant_uid");
      final int _cursorIndexOfVariantName = _cursor.getColumnIndexOrThrow("variant_name");
      final int _cursorIndexOfAddonData = _cursor.getColumnIndexOrThrow("addon_data");
      final int _cursorIndexOfOfferStatus = _cursor.getColumnIndexOrThrow("offer_status");
      final int _cursorIndexOfSelectedAddon = _cursor.getColumnIndexOrThrow("selected_addon");
      final int _cursorIndexOfOfferPercentage = _cursor.getColumnIndexOrThrow("offer_percentage");
      final int _cursorIndexOfItemStatus = _cursor.getColumnIndexOrThrow("item_status");
      final int _cursorIndexOfMultiOption = _cursor.getColumnIndexOrThrow("multi_option");
      final int _cursorIndexOfMultiOption1 = _cursor.getColumnIndexOrThrow("multi_option1");
      final int _cursorIndexOfMultiOption2 = _cursor.getColumnIndexOrThrow("multi_option2");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item;
        _item = new CartItem();
        final int _tmpUid;
        // Int columns are NOT NULL, so getInt reads stored values; text columns may come back null
        // and are set as they are.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProduct_name;
        _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
        _item.setProduct_name(_tmpProduct_name);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTax_percentage;
        _tmpTax_percentage = _cursor.getString(_cursorIndexOfTaxPercentage);
        _item.setTax_percentage(_tmpTax_percentage);
        final String _tmpProduct_image;
        _tmpProduct_image = _cursor.getString(_cursorIndexOfProductImage);
        _item.setProduct_image(_tmpProduct_image);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpAddon_quantity;
        _tmpAddon_quantity = _cursor.getInt(_cursorIndexOfAddonQuantity);
        _item.setAddon_quantity(_tmpAddon_quantity);
        final int _tmpAddon_count;
        _tmpAddon_count = _cursor.getInt(_cursorIndexOfAddonCount);
        _item.setAddon_count(_tmpAddon_count);
        final int _tmpStock_status;
        _tmpStock_status = _cursor.getInt(_cursorIndexOfStockStatus);
        _item.setStock_status(_tmpStock_status);
        final String _tmpFinal_mrp;
        _tmpFinal_mrp = _cursor.getString(_cursorIndexOfFinalMrp);
        _item.setFinal_mrp(_tmpFinal_mrp);
        final String _tmpFinal_price;
        _tmpFinal_price = _cursor.getString(_cursorIndexOfFinalPrice);
        _item.setFinal_price(_tmpFinal_price);
        final String _tmpVariant_uid;
        _tmpVariant_uid = _cursor.getString(_cursorIndexOfVariantUid);
        _item.setVariant_uid(_tmpVariant_uid);
        final String _tmpVariant_name;
        _tmpVariant_name = _cursor.getString(_cursorIndexOfVariantName);
        _item.setVariant_name(_tmpVariant_name);
        final String _tmpAddon_data;
        _tmpAddon_data = _cursor.getString(_cursorIndexOfAddonData);
        _item.setAddon_data(_tmpAddon_data);
        final int _tmpOffer_status;
        _tmpOffer_status = _cursor.getInt(_cursorIndexOfOfferStatus);
        _item.setOffer_status(_tmpOffer_status);
        final String _tmp;
        // Read as text and turned back into nested lists by Converters; the result replaces the
        // empty list CartItem starts with, whatever fromString_s returns for NULL text.
        _tmp = _cursor.getString(_cursorIndexOfSelectedAddon);
        final ArrayList<ArrayList<String>> _tmpSelected_addon;
        _tmpSelected_addon = Converters.fromString_s(_tmp);
        _item.setSelected_addon(_tmpSelected_addon);
        final String _tmpOffer_percentage;
        _tmpOffer_percentage = _cursor.getString(_cursorIndexOfOfferPercentage);
        _item.setOffer_percentage(_tmpOffer_percentage);
        final String _tmpItem_status;
        _tmpItem_status = _cursor.getString(_cursorIndexOfItemStatus);
        _item.setItem_status(_tmpItem_status);
        final String _tmpMulti_option;
        _tmpMulti_option = _cursor.getString(_cursorIndexOfMultiOption);
        _item.setMulti_option(_tmpMulti_option);
        final String _tmpMulti_option1;
        _tmpMulti_option1 = _cursor.getString(_cursorIndexOfMultiOption1);
        _item.setMulti_option1(_tmpMulti_option1);
        final String _tmpMulti_option2;
        _tmpMulti_option2 = _cursor.getString(_cursorIndexOfMultiOption2);
        _item.setMulti_option2(_tmpMulti_option2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so that a failed read does not leak the cursor or the
      // pooled query object.
      _cursor.close();
      _statement.release();
    }
  }
}

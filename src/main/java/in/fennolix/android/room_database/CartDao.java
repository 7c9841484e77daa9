/*
 * Cart table operations: insert several items, delete one by uid, delete all rows, and read every
 * row in no set order.
 */
package in.fennolix.android.room_database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CartDao {
    @Insert
    void insertAll(CartItem... users);

    @Delete
    void delete(CartItem cartItem);

    @Query("DELETE FROM CartItem")
    void delete();

    @Query("SELECT * FROM CartItem")
    List<CartItem> getAll();
}

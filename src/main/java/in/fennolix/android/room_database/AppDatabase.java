/*
 * Room database at schema version 1 whose only table is CartItem, with Converters registered for
 * field conversion.
 */
package in.fennolix.android.room_database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {CartItem.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})

public abstract class AppDatabase extends RoomDatabase {
    public abstract CartDao userDao();
}

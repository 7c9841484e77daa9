package in.fennolix.android.utils;

import android.content.Context;

import androidx.room.Room;

import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.room_database.AppDatabase;

/**
 * Holds the one local cart database of the app. Queries run on the calling thread, the main
 * thread included.
 */
public class MySingleton {

    private static MySingleton instance;
    private AppDatabase appDatabase;
    private Context appContext;

    public static MySingleton getInstance() {
        if (instance == null) {
            instance = new MySingleton();
        }
        return instance;
    }

    /**
     * Opens the database on first use, and again only when the application itself is a new one.
     */
    public AppDatabase getRoomInstance(Context context, GlobalConstant constant) {
        Context applicationContext = context.getApplicationContext();
        if (appDatabase == null || appContext != applicationContext) {
            appContext = applicationContext;
            appDatabase = Room.databaseBuilder(applicationContext, AppDatabase.class, constant.DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }
}

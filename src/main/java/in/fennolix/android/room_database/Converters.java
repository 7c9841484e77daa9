/*
 * Room calls these two static methods for any entity column of type ArrayList<ArrayList<String>>,
 * a type it cannot store by itself.
 */
package in.fennolix.android.room_database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Room type converters: a cart item's selected add-ons (a list of string lists) are stored as one
 * JSON text column and read back from it with Gson.
 */
public class Converters {

    @TypeConverter
    public static ArrayList<ArrayList<String>> fromString_s(String value) {
        // The TypeToken keeps the nested generic type that erasure would otherwise hide from Gson.
        Type listType = new TypeToken<ArrayList<ArrayList<String>>>() {}.getType();
        // A null column value gives back null.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList_s(ArrayList<ArrayList<String>> list) {
        // A null list is written as the text "null", which fromString_s reads back as null.
        return new Gson().toJson(list);
    }
}

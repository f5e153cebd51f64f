package org.aurora.library.storage;

import android.content.Context;

import org.aurora.library.util.JsonParser;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the outside framework's list storage: each list is kept as JSON in
 * SharedPreferences under its key.
 */
public class ListStore {
    private static final String PREFERENCES = "list_store";

    /** The stored list, or an empty one when nothing is stored under key. */
    public <T> List<T> load(Context context, String key, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
        try {
            JSONArray array = new JSONArray(json == null ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                list.add(cls.cast(new JsonParser().fromJson(array.get(i), cls)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean save(Context context, String key, List<?> list) {
        try {
            String json = new JsonParser().toJson(list).toString();
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, json).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

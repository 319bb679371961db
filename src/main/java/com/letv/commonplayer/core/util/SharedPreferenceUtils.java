package com.letv.commonplayer.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.letv.commonplayer.core.tools.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's one preference store, opened by init at application start. put/get keep Serializable
 * objects as Base64 text of their serialized form.
 */
public final class SharedPreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * value must be Serializable.
     */
    public static void put(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            putString(key, new String(Base64.encode(bytes.toByteArray(), android.util.Base64.NO_WRAP), "US-ASCII"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * defValue when the key is missing or its object can't be read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        String text = getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, android.util.Base64.NO_WRAP)));
            T value = (T) in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }
}

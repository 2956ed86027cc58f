/*
 * Static facade over one SharedPreferences instance, which must be assigned to prefs before use.
 * Writes take the class lock and commit with apply(), and are silently skipped while prefs is
 * null. Typed reads return the caller's default in that case. hasKey, isKeySet and remove use
 * prefs directly and need it set.
 */
package app.resources3;

import android.content.SharedPreferences;

import java.util.Set;

public class PrefsHelper {
    public static SharedPreferences prefs;

    public static synchronized void putBoolean(String key, boolean value) {
        // The method is static synchronized, so this block takes the same class monitor it already
        // holds; reentrant locking lets the nested acquire succeed.
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a read that follows sees the new value.
                sharedPreferences.edit().putBoolean(key, value).apply();
            }
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        // Reads take no lock; with prefs unset, the default comes back unchanged.
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public static synchronized void putLong(String key, long value) {
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putLong(key, value).apply();
            }
        }
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public static synchronized void putFloat(String key, float value) {
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putFloat(key, value).apply();
            }
        }
    }

    public static synchronized void putInt(String key, int value) {
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt(key, value).apply();
            }
        }
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getInt(key, defaultValue) : defaultValue;
    }

    /** The signed-in user's id (as getUid). */
    public static int getUserId() {
        // Delegates so both names read the same key.
        return getUid();
    }

    public static int getUid() {
        // Returns 0 when no uid has been stored.
        return getInt("uid", 0);
    }

    public static synchronized void putString(String key, String value) {
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString(key, value).apply();
            }
        }
    }

    public static String getAppId() {
        // Returns an empty string when no app id is stored.
        return getString("app_id", "");
    }

    public static boolean hasKey(String key) {
        // Throws NullPointerException if prefs has not been assigned, unlike the typed getters.
        return prefs.contains(key);
    }

    public static boolean isKeySet(String key) {
        // Gives the same result as hasKey.
        if (prefs.contains(key)) {
            return true;
        }
        return false;
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getString(key, defaultValue) : defaultValue;
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        // Android asks callers not to modify the returned set.
        return sharedPreferences != null ? sharedPreferences.getStringSet(key, defaultValue) : defaultValue;
    }

    public static void remove(String key) {
        // Like hasKey, this needs prefs assigned; the removal is applied asynchronously, as the
        // writes are.
        prefs.edit().remove(key).apply();
    }

    public static synchronized void putStringSet(String key, Set<String> value) {
        synchronized (PrefsHelper.class) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putStringSet(key, value).apply();
            }
        }
    }

    /** Same as putString, under the name the voice call code uses. */
    public static void saveString(String key, String value) {
        // Goes through putString, so the same lock and null check apply.
        putString(key, value);
    }

    /** Same as remove, under the name the voice call code uses. */
    public static void removeKey(String key) {
        // Goes through remove, so prefs must be set.
        remove(key);
    }
}

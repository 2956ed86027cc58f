/*
 * Base for named private SharedPreferences files: subclasses supply the context and the file name,
 * and getPreferences looks the file up again on every call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class BasePrefs {

  @NonNull
  public final SharedPreferences getPreferences() {
    return getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
  }

  /**
   * apply updates memory at once and writes to disk in the background.
   */
  public void putLong(String key, long value) {
    getPreferences().edit().putLong(key, value).apply();
  }

  public abstract Context getContext();

  @NonNull
  public abstract String getPrefsName();
}

/*
 * Lazily created singleton for the "jumbo_prefs" file; it returns the application instance's
 * context only while the tracker's static state is set.
 */
package app.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.application.zomato.app.ZomatoApp;

import app.cache.AppContextHolder;
import app.modules.core.tracking.AnalyticsTracker;
import app.modules.core.tracking.AnimationState;

public class JumboPrefs extends BasePrefs {
  public static JumboPrefs instance;

  public static JumboPrefs getInstance() {
    if (instance == null) {
      instance = new JumboPrefs();
    }

    return instance;
  }

  @Override
  public Context getContext() {
    // When that state is null the context is null, so getPreferences and putLong throw
    // NullPointerException; the state must be set before either is used.
    AnimationState state = AnalyticsTracker.state;
    if (state != null) {
      AppContextHolder holder = (AppContextHolder) state;
      return ZomatoApp.instance.getApplicationContext();
    } else {
      return null;
    }
  }

  @NonNull
  @Override
  public String getPrefsName() {
    return "jumbo_prefs";
  }
}

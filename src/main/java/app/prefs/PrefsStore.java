/*
 * Implements PrefsContract; its constructor accepts a PrefsConfig and keeps nothing.
 */
package app.prefs;

import androidx.annotation.NonNull;

public class PrefsStore implements PrefsContract {
  public PrefsStore(@NonNull PrefsConfig config) {

  }
}

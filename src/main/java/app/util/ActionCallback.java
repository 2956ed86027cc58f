/*
 * Listener with separate no-argument hooks for an action's success and failure.
 */
package app.util;

public interface ActionCallback {
  void onSuccess();

  void onFailure();
}

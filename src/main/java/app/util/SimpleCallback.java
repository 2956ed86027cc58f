/*
 * Callback class whose run does nothing; subclasses override it to act.
 */
package app.util;

public class SimpleCallback {
  public void run() {

  }
}

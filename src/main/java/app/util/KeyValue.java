/*
 * Mutable generic pair of a string key and a typed value.
 */
package app.util;

public class KeyValue<T> {
  public String key;
  public T value;

  public KeyValue(String key, T value) {
    this.key = key;
    this.value = value;
  }
}

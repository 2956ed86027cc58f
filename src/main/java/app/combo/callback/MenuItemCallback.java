/*
 * Declares no methods, so implementing it only adds a type.
 */
package app.combo.callback;

public interface MenuItemCallback {
}

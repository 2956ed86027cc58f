/*
 * Callbacks reporting that the soft keyboard has appeared or disappeared.
 */
package app.resources3;

public interface KeyboardListener {
    void onKeyboardHidden();

    void onKeyboardShown();
}

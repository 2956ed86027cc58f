/*
 * Adapts a toggle button callback to a ToggleStateListener by passing on the button's selected
 * state; the listener must not be null, because it is called without a check.
 */
package app.snippet.user.click;

import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.toggle.ToggleStateListener;

public final class ToggleClickListener implements ZUKToggleButton.OnToggleListener {

    public final ToggleStateListener listener;

    public ToggleClickListener(ToggleStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onToggle(ZUKToggleButton button) {
        listener.onToggle(button.getSelectedState());
    }
}

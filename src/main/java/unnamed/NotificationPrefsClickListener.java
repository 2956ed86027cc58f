/*
 * Forwards clicks to a NotificationPrefsFragment. Mode 0 passes the click to the fragment's cart
 * item view holder, and mode 1 calls the fragment's button handler. Any other mode throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.notification.prefs.BaseCartItemViewHolder;
import com.application.zomato.notification.NotificationPrefsFragment;

/**
 * Lambda class for ClickListener
 */
public final class NotificationPrefsClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public NotificationPrefsClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                BaseCartItemViewHolder baseCartItemViewHolder = ((NotificationPrefsFragment)target).cartItemViewHolder;
                // The holder may be unset, in which case the click is ignored.
                if (baseCartItemViewHolder != null) {
                    baseCartItemViewHolder.onViewClicked();
                }
                break;
            case 1:
                ((NotificationPrefsFragment)target).onButtonClicked();
                break;
            default:
                throw null;
        }
    }
}

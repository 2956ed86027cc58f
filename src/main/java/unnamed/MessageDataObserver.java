/*
 * Forwards message data to the location callbacks of the confirm-location fragment's host, reached
 * through a weak reference. Kind 0 calls showMessageDialog and kind 1 calls showMessage.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.library.zomato.ordering.order.address.v2.models.MessageData;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

import java.lang.ref.WeakReference;

public final class MessageDataObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public MessageDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast before the kind is checked, so a non-MessageData value throws
        // ClassCastException even for an unknown kind.
        MessageData it = (MessageData) value;
        switch (this.kind) {
            case 0:
                WeakReference<ConfirmLocationFragment.ConfirmLocationHost> weakReference = ((ConfirmLocationFragment) this.target).getHostRef();
                // The reference may be missing or already cleared, and the host may return no
                // callbacks. Any of these drops the message without error.
                ConfirmLocationFragment.ConfirmLocationHost confirmLocationHost = weakReference != null ? weakReference.get() : null;
                ConfirmLocationFragment.ConfirmLocationCallbacks locationActions = confirmLocationHost != null ? confirmLocationHost.getLocationActions() : null;
                if (locationActions != null) {
                    locationActions.showMessageDialog(it);
                    return;
                }
                return;
            case 1:
                WeakReference<ConfirmLocationFragment.ConfirmLocationHost> weakReference2 = ((ConfirmLocationFragment) this.target).getHostRef();
                ConfirmLocationFragment.ConfirmLocationHost confirmLocationHost2 = weakReference2 != null ? weakReference2.get() : null;
                ConfirmLocationFragment.ConfirmLocationCallbacks locationActions2 = confirmLocationHost2 != null ? confirmLocationHost2.getLocationActions() : null;
                if (locationActions2 != null) {
                    locationActions2.showMessage(it);
                    return;
                }
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}

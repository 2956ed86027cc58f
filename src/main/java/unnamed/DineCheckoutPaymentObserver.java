/*
 * Observes string values for a DineCheckoutCartFragment: mode 1 treats the string as a deeplink to
 * open, and mode 0 as a processing-payment message. In mode 1 the deeplink opens only while the
 * fragment is added and its activity is neither finishing nor destroyed. An event is then posted
 * on the shared EventBus, and any PageUrlListener the fragment provides is notified. In mode 0 a
 * null string hides the processing container, and any other string shows it with that text. Any
 * other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.actions.api.PageUrlListener;
import app.actions.api.TelvoTiaPageKey;
import app.events.Event;
import app.events.EventBus;
import app.utils.ActivityUtils;

public final class DineCheckoutPaymentObserver<T> implements Observer {
    public final int mode;
    public final Object fragment;

    public DineCheckoutPaymentObserver(int n, Object object) {
        this.mode = n;
        this.fragment = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 1: {
                String value = (String) object;
                // Null values are ignored.
                if (value != null) {
                    Fragment fragment = (DineCheckoutCartFragment) this.fragment;
                    if (fragment != null) {
                        // A detached fragment is treated like a missing one, so nothing happens.
                        if (!fragment.isAdded()) {
                            fragment = null;
                        }
                        if (fragment != null) {
                            FragmentActivity activity = fragment.getActivity();
                            // The non-short-circuit & still evaluates both sides, so the result
                            // matches &&.
                            if (activity != null && !activity.isFinishing() & !activity.isDestroyed()) {
                                ActivityUtils.openDeeplink(activity, value, null);
                                // Posted only after the deeplink call, with an empty string
                                // payload.
                                EventBus.INSTANCE.post(new Event(TelvoTiaPageKey.INSTANCE, ""));
                                PageUrlListener listener = ((DineCheckoutCartFragment) this.fragment).get(PageUrlListener.class);
                                if (listener != null) {
                                    // The listener receives a fixed message, not the deeplink.
                                    listener.onPageUrlClicked("Payment is successful");
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 0: {
                String text = (String) object;
                if (text == null) {
                    LinearLayout container = (LinearLayout) ((DineCheckoutCartFragment) this.fragment)
                            ._$_findCachedViewById(R.id.processingPaymentContainer);
                    // A null value hides the container but leaves the previous text on the text
                    // view.
                    container.setVisibility(View.GONE);
                } else {
                    LinearLayout container = (LinearLayout) ((DineCheckoutCartFragment) this.fragment)
                            ._$_findCachedViewById(R.id.processingPaymentContainer);
                    container.setVisibility(View.VISIBLE);
                    ZTextView textView = (ZTextView) ((DineCheckoutCartFragment) this.fragment)
                            ._$_findCachedViewById(R.id.processingPaymentText);
                    // An empty string still shows the container, because only null hides it.
                    textView.setText(text);
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}

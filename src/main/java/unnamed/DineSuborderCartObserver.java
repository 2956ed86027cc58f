/*
 * Observes LiveData for a DineSuborderCartFragment and ignores the emitted value. Code 0 tells the
 * fragment's cartListener, if one is set, that the cart was dismissed. Code 1 dismisses the
 * fragment itself, and any other code throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment;

public final class DineSuborderCartObserver<T> implements Observer {
    public final int $t;
    public final Object f$0;

    public DineSuborderCartObserver(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$t;
        if (i != 0) {
            if (i == 1) {
                ((DineSuborderCartFragment) this.f$0).dismiss();
                return;
            }
            throw null;
        }
        DineSuborderCartFragment.SuborderCartListener suborderCartListener = ((DineSuborderCartFragment) this.f$0).cartListener;
        if (suborderCartListener != null) {
            suborderCartListener.onCartDismissed();
        }
    }
}

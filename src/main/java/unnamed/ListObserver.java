/*
 * Receives a LiveData object as its value and hands that object's current list to the cart view's
 * rail items. Kinds 0 and 1 act the same.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import com.library.zomato.ordering.menucart.views.CartView;

public final class ListObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ListObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        if (i == 0) {
            LiveData it = (LiveData) value;
            CartView cartView = (CartView) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            // Only the inner value at this moment is read, and later changes to it are not
            // observed here. A non-list inner value throws ClassCastException.
            cartView.setRailItems((List) it.getValue());
        } else if (i != 1) {
            // Any other kind throws a NullPointerException.
            throw null;
        } else {
            LiveData it2 = (LiveData) value;
            CartView cartView2 = (CartView) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
            cartView2.setRailItems((List) it2.getValue());
        }
    }
}

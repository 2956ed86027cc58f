/*
 * Applies one of four cart actions to a CartView when the observed LiveData changes, chosen by
 * type: dismissing the cart, refreshing or closing its cart helper, or hiding its animation view.
 * The emitted value is never read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import app.lifecycle.Observer2;
import app.menucart.callbacks.CartView;

public final class TemplateFragmentObserver<T> implements Observer2 {
    // Selects which cart event this observer handles
    public final int type;
    /**
     * Must be a CartView, since it is cast anew on each change.
     */
    public final Object target;

    @Override // app.lifecycle.Observer2
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            ((CartView) this.target).dismissCart();
        } else if (i == 1) {
            ((CartView) this.target).getCartHelper().refresh();
        } else if (i == 2) {
            ((CartView) this.target).getCartHelper().close();
        } else if (i == 3) {
            ImageView animationView = ((CartView) this.target).getAnimationView();
            if (animationView != null) {
                // The view also gives up its layout space. A null view is
                // skipped.
                animationView.setVisibility(View.GONE);
            }
        } else {
            // Types outside 0 to 3 throw a NullPointerException.
            throw null;
        }
    }

    public TemplateFragmentObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}

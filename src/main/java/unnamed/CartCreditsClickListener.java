/*
 * Click listener that makes a CreditsViewHolder (owner) notify the popup of a CartCreditsData
 * (credits). Kinds 0 and 1 make the same notifyPopupSelected call with credits.getPopupObject(),
 * and any other kind throws a NullPointerException on click.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData;

import app.cart.billitem.CreditsViewHolder;

public final class CartCreditsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Cast to CartCreditsData anew on each click, so the popup object is read at click time.
     */
    public final Object credits;

    @Override
    public void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                CreditsViewHolder.notifyPopupSelected((CreditsViewHolder) this.owner, ((CartCreditsData) this.credits).getPopupObject());
            } else {
                throw null;
            }
        } else {
            CreditsViewHolder.notifyPopupSelected((CreditsViewHolder) this.owner, ((CartCreditsData) this.credits).getPopupObject());
        }
    }

    public CartCreditsClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.credits = obj2;
    }
}

/*
 * Forwards a rating info click to the view holder's adapter interaction and passes the stored item
 * as ActionItemData; modes 0 and 1 behave the same.
 */
package unnamed;

import android.view.View;

import app.restaurant.adapter.RatingSnippetViewHolder;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class RatingInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final Object adapter;

    public RatingInfoClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.item = obj;
        this.adapter = obj2;
    }

    @Override
    public final void onClick(View view) {
        // The casts happen at click time: a mode other than 0 or 1 throws NullPointerException,
        // and an item or adapter of the wrong type throws ClassCastException.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((RatingSnippetViewHolder) this.adapter).getAdapterInteraction().onRatingInfoClicked((ActionItemData) this.item);
            } else {
                throw null;
            }
        } else {
            ((RatingSnippetViewHolder) this.adapter).getAdapterInteraction().onRatingInfoClicked((ActionItemData) this.item);
        }
    }
}

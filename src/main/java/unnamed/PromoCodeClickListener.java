/*
 * Routes clicks on a promo view holder to PromoViewHolder2.handlePromoClick. Each of the three
 * modes finds a different child of the holder's itemView by id (the action button, the code text
 * or the code layout) and passes that view along with the holder.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.filter.PromoViewHolder2;
import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PromoCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;

    public PromoCodeClickListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object target = this.holder;
        // The clicked view argument is not used; the view passed on always comes from
        // findViewById, so it is null if the holder's layout lacks that id.
        switch (i) {
            case 0:
                PromoViewHolder2 actionHolder = (PromoViewHolder2) target;
                View actionItemView = actionHolder.itemView;
                ZButton button = (ZButton) actionItemView.findViewById(R.id.promo_action);
                PromoViewHolder2.handlePromoClick(actionHolder, button);
                return;
            case 1:
                PromoViewHolder2 codeHolder = (PromoViewHolder2) target;
                View codeItemView = codeHolder.itemView;
                ZTextView codeView = (ZTextView) codeItemView.findViewById(R.id.promo_code);
                PromoViewHolder2.handlePromoClick(codeHolder, codeView);
                return;
            case 2:
                PromoViewHolder2 layoutHolder = (PromoViewHolder2) target;
                View layoutItemView = layoutHolder.itemView;
                ConstraintLayout layout = (ConstraintLayout) layoutItemView.findViewById(R.id.promoCodeLayout);
                PromoViewHolder2.handlePromoClick(layoutHolder, layout);
                return;
            default:
                // A mode outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}

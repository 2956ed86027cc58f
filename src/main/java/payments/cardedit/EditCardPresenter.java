package payments.cardedit;

import android.os.Bundle;

import com.zomato.library.payments.R;
import com.zomato.library.payments.cards.ZCard;

import app.resources3.ResourceUtils;

import java.lang.ref.WeakReference;

/**
 * Presenter for editing saved card
 */

public class EditCardPresenter {

    /**
     * The view is held weakly so this presenter does not keep a closed view alive.
     */
    public WeakReference<EditCardView> viewRef;
    public ZCard card;

    public EditCardPresenter(EditCardView view, Bundle bundle) {
        viewRef = new WeakReference<>(view);

        // The bundle must hold a non-null ZCard under "card" whenever the view is still alive.
        card = (ZCard) bundle.getSerializable("card");

        // display card details on view
        EditCardView view2 = viewRef.get();
        if(view2 != null) {
            String cardNumberFormatted = ResourceUtils.getFormattedVarargs(R.string.payments_edit_card, card.getLastFourDigits());

            String cardName = card.getCardName();
            view2.showCardDetails(cardNumberFormatted, cardName);
        }
    }
}

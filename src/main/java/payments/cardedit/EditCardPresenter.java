/*
 * Presenter for the edit-card screen. The constructor reads the ZCard stored in the Bundle under
 * "card" and, if the view is still alive, shows the card's formatted last four digits and current
 * name. renameCard posts the card id and new name as a form to the payments service and handles
 * the reply asynchronously. The view is held only through a WeakReference, so callbacks that
 * arrive after it is gone do nothing. On success the in-memory card takes the new name before the
 * view closes.
 */
package payments.cardedit;

import android.os.Bundle;

import com.zomato.library.payments.R;
import payments.zomato.paymentkit.cards.ZCard;

import app.resources3.ResourceUtils;

import app.payments.upi.common.PaymentsGlobals;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.response.CardResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

/**
 * Presenter for editing saved card
 */

public class EditCardPresenter {

    public WeakReference<EditCardView> viewRef;
    public ZCard card;

    public EditCardPresenter(EditCardView view, Bundle bundle) {
        viewRef = new WeakReference<>(view);

        // The Bundle must hold a ZCard under "card"; without one, card is null and the display
        // step below throws.
        card = (ZCard) bundle.getSerializable("card");

        // display card details on view
        EditCardView view2 = viewRef.get();
        if(view2 != null) {
            String cardNumberFormatted = ResourceUtils.getFormattedVarargs(R.string.payments_edit_card, card.getLastFourDigits());

            String cardName = card.getCardName();
            view2.showCardDetails(cardNumberFormatted, cardName);
        }
    }

    /**
     * Saves the card under the new name (edit_card); the view closes on success and shows the
     * server's message otherwise.
     */
    public void renameCard(String nickname) {
        okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                .add("card_id", String.valueOf(card.getCardId()))
                .add("card_name", nickname)
                .build();
        PaymentsGlobals.getPaymentsService().editCard(body).enqueue(new Callback<GenericResponseContainer>() {
            @Override
            public void onResponse(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
                EditCardView view = viewRef.get();
                if (view == null) return;
                // Progress is hidden on every outcome that reaches a live view, before the success
                // or error branch.
                view.setProgressVisible(false);
                // A missing body, as on an HTTP error, leaves result null, and the generic error
                // text is shown.
                CardResponse result = response.body() != null ? response.body().getResponseContainer() : null;
                if (response.isSuccessful() && result != null && "success".equals(result.getStatus())) {
                    // The local card is renamed only after the server confirms, so a failed call
                    // leaves it unchanged.
                    card.setCardName(nickname);
                    view.close();
                } else {
                    view.showError(result != null && result.getMessage() != null ? result.getMessage()
                            : ResourceUtils.getString(R.string.payments_generic_error_message));
                }
            }

            @Override
            public void onFailure(Call<GenericResponseContainer> call, Throwable t) {
                EditCardView view = viewRef.get();
                if (view == null) return;
                view.setProgressVisible(false);
                view.showError(ResourceUtils.getString(R.string.payments_generic_error_message));
            }
        });
    }
}

/*
 * Sets up the card-edit screen from its bundle: it parses the edit_card_request JSON into a
 * CardEditModel. It then shows a header built from the card's last four digits and its name.
 */
package cards.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.zomato.zcardkit.R;

import app.resources3.ResourceUtils;
import app.card.CardRepository;
import app.card.callback.CardEditView;
import app.card.model.CardEditModel;
import app.json.JsonHelper;

import java.lang.ref.WeakReference;

public class EditCardPresenter {
  @NonNull
  public WeakReference<CardEditView> viewRef;
  @NonNull
  public CardRepository repository;

  @Nullable
  public CardEditModel editRequest;

  public EditCardPresenter(CardEditView view, @NonNull Bundle bundle, @NonNull CardRepository cardRepository) {
    this.viewRef = new WeakReference<>(view);
    this.repository = cardRepository;

    // A missing key gives "", which leaves editRequest null and skips the header; the bundle
    // itself must be non-null.
    String cardString = bundle.getString("edit_card_request", "");

    if (!cardString.equals("")) {
      editRequest = JsonHelper.Companion.fromJson(cardString, CardEditModel.class);
    }

    CardEditView view1 = viewRef.get();

    // The header is set only when the view is still alive and the request parsed to a non-null
    // model.
    if (view1 != null && editRequest != null) {
      view1.setHeader(ResourceUtils.getFormattedVarargs(R.string.payments_edit_card,
              editRequest.getCardLastFourDigits()), editRequest.getCardName());
    }
  }
}

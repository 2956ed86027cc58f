/*
 * Handles a failed add-card call for AddCardPresenter: it shows the error message on the view if
 * the view is still alive. It also posts a model with code 400 and the message to
 * CardFlow.addCardLiveData.
 */
package cards.presenter;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.commons.logging.ZCrashLogger;

import app.modules.core.cards.CardFlow;
import app.modules.core.cards.callback.AddCardListener;
import app.card.callback.AddCardView;
import app.card.model.livedata.CardAddLiveDataModel;

public class TokenizeErrorListener implements AddCardListener {
  public final AddCardPresenter addCardPresenter;
  public final ZomatoCard        card;
  public final long              startTime;

  public TokenizeErrorListener(AddCardPresenter presenter, ZomatoCard card, long startTime) {
    this.addCardPresenter = presenter;
    this.card = card;
    this.startTime = startTime;
  }

  @Override
  public void onError(String message) {
    final AddCardView view = addCardPresenter.viewRef.get();

    if (view != null) {
      view.showErrorMessage(message);
    }

    CardAddLiveDataModel model = AddCardPresenter.createState(addCardPresenter, 400, message);

    // When the shared live data is unset, the failure is only logged to the crash logger, so no
    // observer learns of it.
    MutableLiveData<CardAddLiveDataModel> cardAddLiveData = CardFlow.addCardLiveData;
    if (cardAddLiveData != null) {
      cardAddLiveData.setValue(model);
    } else {
      ZCrashLogger.d("Add card live data is null");
    }
  }
}

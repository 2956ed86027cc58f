/*
 * Reports a card edit's result to CardFlow.editCardLiveData and to the presenter's view. It posts
 * to the live data first, and logs to the crash logger instead when that live data is unset.
 */
package cards.presenter;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.R;
import com.zomato.commons.logging.ZCrashLogger;

import app.resources3.ResourceUtils;
import app.modules.core.cards.CardFlow;
import app.card.callback.CardEditView;
import app.card.callback.CardErrorCallback;
import app.card.model.livedata.GenericLiveDataModel;

public class EditCardCallback implements CardErrorCallback {
  public final EditCardPresenter presenter;

  public EditCardCallback(EditCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(String message) {
    // The live data gets the message exactly as received, even null; only the copy shown on the
    // view is replaced by the generic retry text.
    GenericLiveDataModel model = new GenericLiveDataModel(false, message);

    MutableLiveData<GenericLiveDataModel> editCardLiveData = CardFlow.editCardLiveData;
    if (editCardLiveData != null) {
      editCardLiveData.setValue(model);
    } else {
      ZCrashLogger.d("Edit card live data is null");
    }

    // If the view has already been collected, the view updates are skipped without error.
    CardEditView view = this.presenter.viewRef.get();
    if (view != null) {

      if (message == null) {
        message = ResourceUtils.getString(R.string.error_try_again);
      }
      view.setLoading(false);
      view.showError(message);
    }
  }

  @Override
  public void onSuccess(String message) {
    GenericLiveDataModel model = new GenericLiveDataModel(true, message);

    MutableLiveData<GenericLiveDataModel> editCardLiveData = CardFlow.editCardLiveData;
    if (editCardLiveData != null) {
      editCardLiveData.setValue(model);
    } else {
      ZCrashLogger.d("Edit card live data is null");
    }

    // On success the message is shown through showError before loading stops and the view's
    // onSuccess runs.
    CardEditView view = this.presenter.viewRef.get();
    if (view != null) {
      view.showError(message);
      view.setLoading(false);
      view.onSuccess();
    }
  }
}

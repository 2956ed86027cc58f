/*
 * Presenter for the add-card screen: it checks input against the current CardType and tokenizes
 * the card through CardRepository, counting down a retry budget. It holds the view only through a
 * WeakReference, and each method that touches the view first checks that the view is still alive.
 * When retries run out, the failure also goes to CardFlow.addCardLiveData, or to the crash logger
 * when that live data is unset.
 */
package cards.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.commons.logging.ZCrashLogger;

import app.resources3.ResourceUtils;
import app.modules.core.cards.CardFlow;
import app.card.CardRepository;
import app.card.request.CardTokenizeRequest;
import app.card.model2.CardValidationModel;
import app.card.callback.AddCardView;
import app.modules.core.cards.callback.CardValidationListener;
import app.modules.core.cards.callback.TokenizeListener;
import app.card.model.CardAddModel;
import app.card.model.CardType;
import app.card.model.livedata.CardAddLiveDataModel;
import app.json.JsonHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AddCardPresenter {
  public WeakReference<AddCardView> viewRef;
  public CardRepository repository;

  public List<CardType> cardTypes;
  /**
   * Null means no type is known: validateLuhn then does nothing, isLengthValid returns false, and
   * validateLength accepts any input of three or more characters.
   */
  public CardType       cardType;

  /**
   * Starts as "0" and is replaced by the verify value from the bundle's add_card_model JSON when
   * that JSON parses.
   */
  public String cardTypeId = "0";
  public String vault;

  public CardValidationModel validationResult = null;

  /**
   * A null bundle, a missing add_card_model key or unparsable JSON leaves cardTypeId at "0". vault
   * becomes an empty string when a bundle lacks the key, but stays null when there is no bundle at
   * all.
   */
  public AddCardPresenter(AddCardView view, @Nullable Bundle bundle, final CardRepository cardRepository) {
    this.viewRef = new WeakReference<>(view);
    this.repository = cardRepository;

    if (bundle != null) {
      String token = bundle.getString("add_card_model", null);
      bundle.getString("source", "");
      vault = bundle.getString("vault", "");

      if (token != null) {
        CardAddModel cardAddModel = JsonHelper.Companion.fromJson(token, CardAddModel.class);
        if (cardAddModel != null) {
          cardTypeId = String.valueOf(cardAddModel.getVerify());
        }
      }
    }

    JsonHelper.Companion.setAnalyticsLiveData(CardFlow.LOGGER_VIEW_LIFECYCLE_MARKER, 1400, null);
  }

  public void validateLength(String cardNumber) {
    AddCardView view = viewRef.get();
    if (view == null) return;

    if (cardNumber == null) {
      view.showInvalidLength();
    } else if (cardType == null) {
      if (cardNumber.length() < 3) {
        view.showInvalidLength();
      } else {
        view.showCardNumberValid();
      }
    } else {
      // The input is compared with the type's CVV length: with cvvLength 3, "123" passes, while
      // "12" and "1234" fail.
      boolean isValid = cardNumber.length() == cardType.getCvvLength();
      if (isValid) {
        view.showCardNumberValid();
      } else {
        view.showInvalidLength();
      }
    }
  }

  public void validateLuhn(String cardNumber) {
    AddCardView view = viewRef.get();
    if (view == null || cardType == null) return;

    if (cardType.isLuhn()) {
      boolean isCardValid;
      String s = stripNonDigits(cardNumber);
      // An input with no digits fails straight away.
      if (s.length() != 0) {
        char checkDigit = s.charAt(s.length() - 1);
        String front = s.substring(0, s.length() - 1);
        String expectedDigit;
        if (front == null) {
          expectedDigit = null;
        } else {
          // Luhn: double every second digit from the right, then derive the check digit from the sum
          int length = front.length();
          int[] digits = new int[length];
          for (int i = 0; i < front.length(); i++) {
            digits[i] = Character.getNumericValue(front.charAt(i));
          }
          // Starting at the last index of front doubles the digits that sit second, fourth and so
          // on from the right of the full number.
          for (int i = length - 1; i >= 0; i -= 2) {
            digits[i] += digits[i];
            if (digits[i] >= 10) {
              digits[i] -= 9;
            }
          }
          int sum = 0;
          for (int i = 0; i < length; i++) {
            sum += digits[i];
          }
          // The check digit must equal the last digit of sum × 9. For "59": front "5" doubles to
          // 10, drops to 1, and 1 × 9 = 9 matches the final 9.
          String total = sum * 9 + "";
          expectedDigit = total.substring(total.length() - 1);
        }
        isCardValid = checkDigit == expectedDigit.charAt(0);
      } else {
        isCardValid = false;
      }

      if (!isCardValid) {
        view.showInvalidCardState();
        return;
      }
    }

    // Runs whether or not the type uses Luhn: the number is valid only if its digit count equals
    // one of the type's lengths, so 16 digits pass against lengths [16, 19].
    String cardNumberWithoutSpecialCharacters = stripNonDigits(cardNumber);
    boolean lengthMatch = false;

    for (int cardLength : cardType.getLengths()) {
      if (cardNumberWithoutSpecialCharacters.length() == cardLength) {
        lengthMatch = true;
        break;
      }
    }

    if (!lengthMatch) {
      view.showInvalidCardState();
    } else {
      view.showValidCardState();
    }
  }

  public final void requestCardValidation(String countryID, String source, String userID, int verify) {
    this.repository.validateCard(countryID, source, userID, new CardValidationListener() {
    });
  }

  /**
   * Only the longest accepted length counts here, so with lengths [16, 19] a 16-digit number
   * returns false.
   */
  public boolean isLengthValid(String cardNumber) {
    if (cardType == null) {
      return false;
    }
    final String cardNumberWithoutSpecialCharacters = stripNonDigits(cardNumber);
    return cardNumberWithoutSpecialCharacters.length() == Collections.max(cardType.getLengths());
  }

  /**
   * Removes every non-digit, so "4111 1111-1111" becomes "411111111111"; a null input throws.
   */
  public final String stripNonDigits(String raw) {
    final String regexToStripAllNonDigits = "[\\D]";

    return raw.replaceAll(regexToStripAllNonDigits, "");
  }

  /**
   * Each onError from the repository calls this again with one retry fewer, so a start of 3 allows
   * three requests. The call that sees 0 sends nothing; it shows a generic error and posts code
   * 410 with that message to the live data.
   */
  public void tokenizeCard(ZomatoCard card, int retriesLeft) {
    if (retriesLeft <= 0) {
      AddCardView view = viewRef.get();
      if (view != null) {
        view.showErrorMessage(ResourceUtils.getString(R.string.something_went_wrong_generic));
      }

      String errorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic);

      CardAddLiveDataModel model = new CardAddLiveDataModel(410, errorMessage);

      MutableLiveData<CardAddLiveDataModel> cardAddLiveData = CardFlow.addCardLiveData;
      if (cardAddLiveData != null) {
        cardAddLiveData.setValue(model);
      } else {
        ZCrashLogger.d("Add card live data is null");
      }

      return;
    }
    AddCardView view = viewRef.get();
    if (view != null) {
      view.setSubmitEnabled(true);
    }

    final CardTokenizeRequest cardTokenizeRequest = new CardTokenizeRequest(card.getFirstName(),
            card.getCvv(),
            card.getAllDigits(),
            card.getCardExpiryMonth(),
            card.getCardExpiryYear());

    repository.tokenizeCard(cardTokenizeRequest, new TokenizeListener() {
      @Override
      public void onError(String message) {
        tokenizeCard(card, retriesLeft - 1);
      }
    });
  }

  /**
   * Wraps a response code and a payload in a live-data model; TokenizeErrorListener calls it with
   * code 400.
   */
  public static CardAddLiveDataModel createState(AddCardPresenter addCardPresenter
          , int responseCode
          , Object object) {
    return new CardAddLiveDataModel(responseCode, object);
  }
}

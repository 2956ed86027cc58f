/*
 * Callbacks an add-card screen implements: AddCardPresenter reports validity through
 * showInvalidLength, showCardNumberValid, showValidCardState and showInvalidCardState, and errors
 * through showErrorMessage.
 */
package app.card.callback;

import app.card.model2.CardValidationModel;

public interface AddCardView {
  void showValidCardState();

  void setFormEnabled(boolean b);

  void showErrorMessage(String s);

  void setCardName(String cardHolderName);

  void showInvalidCardState();

  void showTitle(String s);

  void showCardType(CardValidationModel authenticateCardResponse);

  void setProgressVisible(boolean b);

  boolean isCardValid();

  void showCardNumberValid();

  void setCvvLength(int i);

  void showInvalidLength();

  void setSubmitEnabled(boolean b);

  void showHint(String s);

  void hideError();

  void setMaxLength(int i);

  void showLoader();
}

/*
 * Callbacks for a card-edit screen, driven by EditCardPresenter and EditCardCallback.
 */
package app.card.callback;

public interface CardEditView {
  void setLoading(boolean loading);

  void showError(String s);

  void onSuccess();

  void setHeader(String cardTypeName, String s);
}

/*
 * Screen contract that EditCardPresenter drives to show card details, progress and errors, and to
 * close.
 */
package payments.cardedit;

public interface EditCardView {

    /**
     * EditCardPresenter passes the card's name in the cardType parameter.
     */
    void showCardDetails(String cardNumber, String cardType);

    void close();

    void setProgressVisible(boolean show);

    void showError(String message);
}

/*
 * Ties a TopUpWalletViewModel's submit-enabled state to LiveData emissions: modes 0 and 1 both run
 * the same companion helper on the held view model and ignore the emitted value. The held object
 * must be a TopUpWalletViewModel or the cast throws. Any mode other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import payments.topupwallet.viewmodel.TopUpWalletViewModel;

public final class PaymentSubmitObserver<T> implements Observer {
    public final int mode;
    public final Object presenter;

    public PaymentSubmitObserver(int n, Object object) {
        this.mode = n;
        this.presenter = object;
    }

    @Override
    public final void onChanged(Object object) {
        // Both observed values only refresh the submit button.
        switch (this.mode) {
            case 0: {
                TopUpWalletViewModel.Companion.updateSubmitEnabled$app((TopUpWalletViewModel) this.presenter);
                return;
            }
            case 1: {
                TopUpWalletViewModel.Companion.updateSubmitEnabled$app((TopUpWalletViewModel) this.presenter);
                return;
            }
            default: {
                throw null;
            }
        }
    }
}

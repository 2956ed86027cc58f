/*
 * Observes a Boolean and drives the no-content view (R.id.ncv) of a card tokenisation fragment:
 * kind 0 toggles its visibility, and kind 1 switches it between loading and error states.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment;

public final class CardTokenisationObserver<T> implements Observer<Boolean> {
    public final int kind;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        int i = this.kind;
        if (i == 0) {
            // requireView() throws if the fragment has no view, so changes must arrive while the
            // view exists.
            PaymentsNoContentView paymentsNoContentView = (PaymentsNoContentView) ((CardTokenisationFragment) this.target).requireView().findViewById(R.id.ncv);
            // 0 and 8 are View.VISIBLE and View.GONE: true shows the view, and false removes it
            // from layout.
            paymentsNoContentView.setVisibility(bool.booleanValue() ? 0 : 8);
        } else if (i == 1) {
            if (bool.booleanValue()) {
                ((PaymentsNoContentView) ((CardTokenisationFragment) this.target).requireView().findViewById(R.id.ncv)).showLoadingState();
                return;
            }
            // A false value sets the error state, passing the view's own context.
            PaymentsNoContentView paymentsNoContentView2 = (PaymentsNoContentView) ((CardTokenisationFragment) this.target).requireView().findViewById(R.id.ncv);
            PaymentsNoContentView paymentsNoContentView3 = (PaymentsNoContentView) ((CardTokenisationFragment) this.target).requireView().findViewById(R.id.ncv);
            Context context = paymentsNoContentView3.getContext();
            paymentsNoContentView2.setErrorState(context);
        } else {
            throw null;
        }
    }

    public CardTokenisationObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

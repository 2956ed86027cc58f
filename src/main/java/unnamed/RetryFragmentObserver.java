/*
 * LiveData observer that drives a RetryFragment's PaymentsNoContentView from Boolean values: type
 * 0 shows the loading state on true and the error state on false, and type 1 shows or hides the
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import androidx.lifecycle.Observer;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.retry.RetryFragment;

public final class RetryFragmentObserver<T> implements Observer {
    // 0 switches between loading and error state, 1 toggles visibility.
    public final int type;
    public final Object fragment;

    public RetryFragmentObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ViewGroup requireNoContentView = RetryFragment.requireNoContentView((RetryFragment) this.fragment);
                Boolean bool = (Boolean) value;
                // 0 is View.VISIBLE and 8 is View.GONE, so false hides the view and frees its
                // layout space.
                requireNoContentView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            throw null;
        } else if (((Boolean) value).booleanValue()) {
            RetryFragment.requireNoContentView((RetryFragment) this.fragment).showLoadingState();
        } else {
            PaymentsNoContentView requireNoContentView2 = RetryFragment.requireNoContentView((RetryFragment) this.fragment);
            // The error state is built with the no-content view's own context, looked up again
            // from the fragment.
            Context context = RetryFragment.requireNoContentView((RetryFragment) this.fragment).getContext();
            requireNoContentView2.setErrorState(context);
        }
    }
}

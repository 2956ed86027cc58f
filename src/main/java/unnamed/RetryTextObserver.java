/*
 * Pushes strings emitted by LiveData into one of a RetryFragment's three PaymentsTextViews, picked
 * by type, through ListUtils.setText with a null third argument.
 */
package unnamed;

import app.auth.social.ListUtils;
import app.lifecycle.Observer2;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.retry.RetryFragment;

public final class RetryTextObserver<T> implements Observer2 {
    // 0: title, 1: subtitle, 2: list title
    public final int type;
    /**
     * Must be a RetryFragment, and the emitted value must be a String, or the cast fails.
     */
    public final Object target;

    @Override // app.lifecycle.Observer2
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            String str = (String) obj;
            // The view is read from the fragment at each change, not captured at construction.
            PaymentsTextView paymentsTextView = ((RetryFragment) this.target).title;
            ListUtils.setText(paymentsTextView, str, null);
        } else if (i == 1) {
            String str2 = (String) obj;
            PaymentsTextView paymentsTextView2 = ((RetryFragment) this.target).subTitle;
            ListUtils.setText(paymentsTextView2, str2, null);
        } else if (i == 2) {
            String str3 = (String) obj;
            PaymentsTextView paymentsTextView3 = ((RetryFragment) this.target).rvTitle;
            ListUtils.setText(paymentsTextView3, str3, null);
        } else {
            // Any other type throws a NullPointerException.
            throw null;
        }
    }

    public RetryTextObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}

/*
 * Observer that ends a loading state in an OtpViewModel when a String result arrives and passes
 * the string on as an error. Kind 0 clears loading and sets errorMessage only for a non-null
 * value. Kind 1 clears resendLoading and sets resendError, using "Resend Failed" for null. Other
 * kinds throw.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.ui.auth.login.otp.viewmodel.OtpViewModel;

public final class OtpResendObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public OtpResendObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String str = (String) t;
                ((OtpViewModel) this.target).resendLoading.setValue(Boolean.FALSE);
                // Unlike kind 0, a null value still produces an error here, so a finished resend
                // always sets a message.
                if (str != null) {
                    ((OtpViewModel) this.target).resendError.setValue(str);
                } else {
                    ((OtpViewModel) this.target).resendError.setValue("Resend Failed");
                }
            } else {
                throw null;
            }
        } else {
            String str2 = (String) t;
            ((OtpViewModel) this.target).loading.setValue(Boolean.FALSE);
            if (str2 != null) {
                ((OtpViewModel) this.target).errorMessage.setValue(str2);
            }
        }
    }
}

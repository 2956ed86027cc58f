/*
 * LiveData observer for a NativeOTPActivity that reacts to Boolean values by kind. Kind 0 hides
 * the keyboard and passes the value to the activity's callback, kind 1 sets the submit button's
 * enabled state, and kind 2 sets its loading state. A null value is ignored in every kind, and
 * other kinds throw.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.zomato.library.payments.nativeotp.view.NativeOTPActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.utils.ViewUtils;

import app.ui.kit.widgets.callbacks.BooleanCallback;

public final class CyleLorObserver<T> implements Observer {
    public final int kind;
    /**
     * Must be a NativeOTPActivity; each branch casts it.
     */
    public final Object target;

    public CyleLorObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                Boolean bool = (Boolean) t;
                if (bool != null) {
                    bool.booleanValue();
                    ZUKButton zUKButton = ((NativeOTPActivity) this.target).submitButton;
                    // The submit button may not exist yet, so a missing button drops the update.
                    if (zUKButton != null) {
                        zUKButton.setLoading(bool);
                    }
                }
                return;
            }
            Boolean bool2 = (Boolean) t;
            if (bool2 != null) {
                bool2.booleanValue();
                ZUKButton zUKButton2 = ((NativeOTPActivity) this.target).submitButton;
                if (zUKButton2 != null) {
                    zUKButton2.setEnabled(bool2);
                }
            }
            return;
        }
        Boolean bool3 = (Boolean) t;
        if (bool3 != null) {
            bool3.booleanValue();
            // The keyboard is hidden before the callback runs, whether or not a callback is set.
            ViewUtils.hideKeyboard((NativeOTPActivity) this.target);
            BooleanCallback booleanCallback = ((NativeOTPActivity) this.target).callback;
            if (booleanCallback != null) {
                booleanCallback.onResult(bool3);
            }
        }
    }
}

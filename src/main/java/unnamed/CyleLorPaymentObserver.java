/*
 * LiveData observer that turns payment outcomes into UI actions on a NativeOTPActivity: type 0
 * shows a message as a toast, type 1 returns a track id as success and type 2 returns a message as
 * failure. Types 1 and 2 hide the keyboard, put the result extras in an Intent, set it as the
 * activity result and finish.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.zomato.library.payments.nativeotp.view.NativeOTPActivity;
import com.zomato.ui.android.utils.ViewUtils;

public final class CyleLorPaymentObserver<T> implements Observer {
    // 0 shows a toast, 1 finishes with success, 2 finishes with failure.
    public final int type;
    public final Object activity;

    public CyleLorPaymentObserver(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                String str = (String) value;
                if (str != null) {
                    ViewUtils.hideKeyboard((NativeOTPActivity) this.activity);
                    // payment_status true marks success; the result code is RESULT_OK (-1) for
                    // both success and failure, so a caller must read payment_status to tell them
                    // apart.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("track_id", str);
                    bundle.putBoolean("payment_status", true);
                    intent.putExtras(bundle);
                    ((NativeOTPActivity) this.activity).setResult(-1, intent);
                    ((NativeOTPActivity) this.activity).finish();
                }
            } else if (i == 2) {
                String str2 = (String) value;
                NativeOTPActivity cyleLorActivity = (NativeOTPActivity) this.activity;
                NativeOTPActivity.Companion companion = NativeOTPActivity.companion;
                // The failure event is tracked even for a null message, which finishes nothing.
                cyleLorActivity.trackEvent("native_otp_failure");
                if (str2 != null) {
                    ViewUtils.hideKeyboard((NativeOTPActivity) this.activity);
                    Intent intent2 = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("message", str2);
                    bundle2.putBoolean("payment_status", false);
                    intent2.putExtras(bundle2);
                    ((NativeOTPActivity) this.activity).setResult(-1, intent2);
                    ((NativeOTPActivity) this.activity).finish();
                }
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
        } else if (value != null) {
            ViewUtils.hideKeyboard((NativeOTPActivity) this.activity);
            Toast.makeText((NativeOTPActivity) this.activity, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * LiveData observer for a NativeOTPActivity: type 0 shows a non-null message as a toast, type 1
 * finishes the activity with a track id as its result, and type 2 writes each value into the
 * activity's time view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.Observer;

import sdk.core.ui.common.utils.ViewUtils2;
import com.zomato.library.payments.nativeotp.view.NativeOTPActivity;

public final class CyleLorResultObserver<T> implements Observer {
    // 0 shows a toast, 1 finishes with the track id, 2 updates the time text.
    public final int type;
    public final Object activity;

    public CyleLorResultObserver(int i, Object obj) {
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
                    ViewUtils2.hideKeyboard((NativeOTPActivity) this.activity);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("track_id", str);
                    // payment_status is stored here as the int 0, not a boolean, so a reader must
                    // fetch it with getInt.
                    bundle.putInt("payment_status", 0);
                    intent.putExtras(bundle);
                    ((NativeOTPActivity) this.activity).setResult(-1, intent);
                    ((NativeOTPActivity) this.activity).finish();
                }
            } else if (i == 2) {
                String str2 = (String) value;
                TextView textView = ((NativeOTPActivity) this.activity).timeView;
                // The time view can be null, in which case the update is dropped.
                if (textView != null) {
                    textView.setText(str2);
                }
            } else {
                throw null;
            }
        } else if (value != null) {
            ViewUtils2.hideKeyboard((NativeOTPActivity) this.activity);
            Toast.makeText((NativeOTPActivity) this.activity, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Observes nullable String messages for a user details fragment and shows each non-null one. The
 * mode fixed at construction chooses how: mode 0 sets the message as the toolbar title through the
 * host activity, and mode 1 shows it as a long toast. Null messages are ignored in both modes.
 */
package unnamed;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment;

import app.ui.base.BaseActivity2;

import java.util.Objects;

public final class WalletUserDetailsMessageObserver<T> implements Observer<Object> {
    public final Object fragment;
    // 0 shows the message through the host activity, 1 shows it as a toast
    public final int mode;

    public WalletUserDetailsMessageObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object item) {
        BaseActivity2 baseActivity2;
        int mode = this.mode;
        androidx.fragment.app.FragmentActivity visibleActivity = null;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            String str = (String) item;
            // The toast appears only when the fragment exists and is added and its activity is
            // neither finishing nor destroyed; a failed check drops the message without notice.
            if (str != null) {
                EvlaVikUserDetailsFragment fragment2 = (EvlaVikUserDetailsFragment) this.fragment;
                if (fragment2 == null) {
                    return;
                }
                if (!fragment2.isAdded()) {
                    // Clearing the reference when the fragment is detached lets the next null
                    // check cover both the missing case and the detached case.
                    fragment2 = null;
                }
                if (fragment2 != null) {
                    androidx.fragment.app.FragmentActivity activity = fragment2.getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        visibleActivity = activity;
                    }
                    if (visibleActivity != null) {
                        Toast.makeText(visibleActivity, str, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            String str2 = (String) item;
            EvlaVikUserDetailsFragment frangment = (EvlaVikUserDetailsFragment) this.fragment;
            // Unlike mode 1, a null fragment throws here, even when the message itself is null.
            Objects.requireNonNull(frangment);
            if (str2 != null) {
                androidx.fragment.app.FragmentActivity activity2 = frangment.getActivity();
                // The title is set only when the host is a BaseActivity2; any other activity, or
                // none, skips it.
                if (activity2 instanceof BaseActivity2) {
                    baseActivity2 = (BaseActivity2) activity2;
                } else {
                    baseActivity2 = null;
                }
                if (baseActivity2 != null) {
                    baseActivity2.setUpToolbar(str2, false, 0, null);
                }
            }
        }
    }
}

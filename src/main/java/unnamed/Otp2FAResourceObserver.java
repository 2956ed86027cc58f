/*
 * Observer that drives the 2FA OTP fragment from Resource updates. Both kinds show the progress
 * bar only while the status is LOADING, then act on SUCCESS or ERROR, and other statuses change
 * nothing more. The fragment's binding is read afresh at each step, so a view write is skipped
 * when the binding or that view is null. startResendTimer, populateUi and requireContext are
 * called on the fragment without that guard.
 */
package unnamed;

import android.widget.TextView;
import androidx.lifecycle.Observer;

import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse;
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment;
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.binding.Profile2FABinding;
import app.auth.social.ListUtils;
import app.ui.atomic.common.binding.view.ViewBindingAdapters;

/**
 * Follows Resource states on the 2FA OTP screen. Kind 0 handles the initiate call and fills the UI
 * on success. Kind 1 handles a resend and restarts the countdown. Both show errors through
 * ListUtils, and other kinds throw.
 */
public final class Otp2FAResourceObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Resource resource = (Resource) obj;
                Profile2FABinding profile2FABinding = ((Otp2FAFragment) this.target).binding;
                ZProgressBar zProgressBar;
                if (!(profile2FABinding == null || (zProgressBar = profile2FABinding.progressBar) == null)) {
                    // Visibility is set before the status switch, so the same call that handles
                    // SUCCESS or ERROR also hides the progress bar.
                    ViewBindingAdapters.setVisible(zProgressBar, resource.getStatus() == Resource.Status.LOADING);
                }
                Resource.Status status = resource.getStatus();
                if (status == Resource.Status.SUCCESS) {
                    Profile2FABinding profile2FABinding2 = ((Otp2FAFragment) this.target).binding;
                    ZTextView zTextView;
                    // The timer view is shown and filled with the full timeout before
                    // startResendTimer runs, so a starting value appears at once.
                    if (!(profile2FABinding2 == null || (zTextView = profile2FABinding2.timerTextView) == null)) {
                        ViewBindingAdapters.setVisible(zTextView, true);
                    }
                    Profile2FABinding profile2FABinding3 = ((Otp2FAFragment) this.target).binding;
                    TextView zTextView2;
                    if (!(profile2FABinding3 == null || (zTextView2 = profile2FABinding3.timerTextView) == null)) {
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        Profile2FAActivity.Companion companion = Profile2FAActivity.Companion;
                        Objects.requireNonNull(companion);
                        // The timeout is converted to whole seconds by truncation, so 30500 ms
                        // gives 30. The result is cast to int and formatted.
                        zTextView2.setText(ViewUtils.formatSeconds((int) timeUnit.toSeconds(companion.getTimeoutMillis())));
                    }
                    ((Otp2FAFragment) this.target).startResendTimer();
                    return;
                } else if (status == Resource.Status.ERROR) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the error arrives.
                    ListUtils.showError(((Otp2FAFragment) this.target).requireContext(), resource.getMessage());
                    return;
                } else {
                    // LOADING and any other status end here, after the progress bar update.
                    return;
                }
            } else {
                throw null;
            }
        } else {
            Resource resource2 = (Resource) obj;
            Profile2FABinding profile2FABinding4 = ((Otp2FAFragment) this.target).binding;
            ZProgressBar zProgressBar2;
            if (!(profile2FABinding4 == null || (zProgressBar2 = profile2FABinding4.progressBar) == null)) {
                ViewBindingAdapters.setVisible(zProgressBar2, resource2.getStatus() == Resource.Status.LOADING);
            }
            Resource.Status status2 = resource2.getStatus();
            // On SUCCESS the data is cast to Initiate2FAResponse and passed to populateUi, which
            // gets null if the Resource carries no data. Unlike kind 1, no resend timer is
            // started.
            if (status2 == Resource.Status.SUCCESS) {
                ((Otp2FAFragment) this.target).populateUi((Initiate2FAResponse) resource2.getData());
            } else if (status2 == Resource.Status.ERROR) {
                ListUtils.showError(((Otp2FAFragment) this.target).requireContext(), resource2.getMessage());
            }
        }
    }

    public Otp2FAResourceObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

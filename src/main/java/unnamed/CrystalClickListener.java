/*
 * Routes a click to one CrystalFragmentV2 action, chosen by the $t code fixed at construction:
 * screen-view tracking, a cart-changed notice, back navigation on the host activity, or starting
 * feedback polling. f$0 is cast to CrystalFragmentV2 on every click, so it must be that fragment
 * for any code from 0 to 5. Each action is skipped silently when the member it needs is null.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;

import app.crystal.viewmodel.CrystalFragmentContract;
import shared.order.lib.core.crystal.feedback.FeedbackService;

public final class CrystalClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is set once in the constructor and never changes, so one
     * instance always performs the same action.
     */
    public final int $t;
    public final Object f$0;

    public CrystalClickListener(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 run the same trackScreenView call. Any value outside 0 to 5 reaches the
        // default branch, where throw null raises a NullPointerException.
        switch (this.$t) {
            case 0:
                CrystalFragmentContract crystalFragmentContract = ((CrystalFragmentV2) this.f$0).contract;
                if (crystalFragmentContract != null) {
                    crystalFragmentContract.trackScreenView();
                    return;
                }
                return;
            case 1:
                CrystalFragmentContract crystalFragmentContract2 = ((CrystalFragmentV2) this.f$0).contract;
                if (crystalFragmentContract2 != null) {
                    crystalFragmentContract2.trackScreenView();
                    return;
                }
                return;
            case 2:
                CrystalFragmentContract crystalFragmentContract3 = ((CrystalFragmentV2) this.f$0).contract;
                if (crystalFragmentContract3 != null) {
                    crystalFragmentContract3.trackScreenView();
                    return;
                }
                return;
            case 3:
                CrystalFragmentContract crystalFragmentContract4 = ((CrystalFragmentV2) this.f$0).contract;
                if (crystalFragmentContract4 != null) {
                    crystalFragmentContract4.notifyCartChanged();
                    return;
                }
                return;
            case 4:
                // getActivity returns null once the fragment is detached, and a finishing activity
                // is left alone. So onBackPressed runs only on an attached activity that is not
                // finishing.
                FragmentActivity activity = ((CrystalFragmentV2) this.f$0).getActivity();
                if (activity != null) {
                    ComponentActivity componentActivity = null;
                    if (!activity.isFinishing()) {
                        componentActivity = activity;
                    }
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                FeedbackService feedbackService = ((CrystalFragmentV2) this.f$0).feedbackService;
                if (feedbackService != null) {
                    feedbackService.startPolling();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}

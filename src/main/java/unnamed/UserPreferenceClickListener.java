/*
 * Click handler for a UserPreferenceBottomSheetFragment. Kind 1 is the close action: it reports a
 * "cross" dismissal to the view model, when one exists, and dismisses the sheet. Kind 0 acts on
 * the bottom button unless the progress bar is visible. It reads the button's click action and
 * either saves preferences through the view model with the adapter's current items or passes the
 * action to q8.b0.a.handleActionItemData. Other kinds throw.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModel;
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallActionData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.ArrayList;

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UserPreferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UserPreferenceClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Null fallback for the items passed to savePreference when the fragment has no adapter.
        ArrayList list = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            UserPreferenceViewModel viewModel = ((UserPreferenceBottomSheetFragment) this.target).viewModel;
            if (viewModel != null) {
                // The "cross" reason is reported before the sheet is dismissed.
                viewModel.handleDismiss("cross");
            }
            ((UserPreferenceBottomSheetFragment) this.target).dismiss();
            return;
        }
        // requireView throws if the fragment has no view, so this branch needs the sheet's view to
        // exist.
        ProgressBar progressBar = (ProgressBar) ((UserPreferenceBottomSheetFragment) this.target)
                .requireView().findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // clicks are ignored while the progress bar is visible
        if (progressBar.getVisibility() != View.VISIBLE) {
            UserPreferenceBottomSheetFragment fragment = (UserPreferenceBottomSheetFragment) this.target;
            // The button data and its click action may each be null; a null action reaches the
            // handler below as null.
            ButtonData currentData = ((ZButton) fragment.requireView().findViewById(R.id.bottomButton)).getCurrentData();
            ActionItemData clickAction;
            if (currentData != null) {
                clickAction = currentData.getClickAction();
            } else {
                clickAction = null;
            }
            String actionType;
            if (clickAction != null) {
                actionType = clickAction.getActionType();
            } else {
                actionType = null;
            }
            // Only "api_call_on_tap" saves preferences. The hash test only pre-filters and equals
            // decides. Any other action, or a missing action, goes to q8.b0.a.handleActionItemData instead.
            if (actionType == null || actionType.hashCode() != 1963799455 || !actionType.equals("api_call_on_tap")) {
                // The fragment's activity is passed as is and may be null when the fragment is
                // detached.
                q8.b0.a.handleActionItemData(clickAction, fragment.getActivity(), null, null, null, 28);
            } else {
                Object actionData = clickAction.getActionData();
                // An api_call_on_tap action whose data is null or not ApiCallActionData is ignored
                // rather than passed to the other handler.
                ApiCallActionData apiCallActionData = (ApiCallActionData) (!(actionData instanceof ApiCallActionData) ? null
                        : actionData);
                if (apiCallActionData != null) {
                    UserPreferenceViewModel viewModel = fragment.viewModel;
                    // With no view model, the tap does nothing.
                    if (viewModel != null) {
                        UniversalAdapter adapter = fragment.adapter;
                        viewModel.savePreference(apiCallActionData, adapter != null ? adapter.items : list);
                    }
                }
            }
        }
    }
}

/*
 * Opens a dialog of the actions the loaded booking allows when the booking status block's action
 * is tapped. It reads the listener and booking data from the shared view model and builds one
 * action item for each allowed action. The items are shown through an adapter in an AlertDialog,
 * and the activity and dialog are then handed to an item click listener on that adapter.
 */
package app.book.summary;

import android.app.AlertDialog;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import app.book.summary.action.ActionAdapter;
import app.book.summary.action.ActionItem;
import app.book.summary.listener.ActionItemClickListener;
import app.resources3.ResourceUtils;

import java.util.ArrayList;

public class BookingActionsClickListener implements View.OnClickListener{

    private final BookingSummaryViewModel viewModel;

    public BookingActionsClickListener (BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onClick(View v) {
        BookingSummaryViewModel.Listener listener = viewModel.listener;
        if (listener != null) {
            boolean canModify = viewModel.bookingData.canModify();
            boolean canCancel = viewModel.bookingData.canCancel();
            // The view model's listener must be the activity's summary listener because it is cast
            // here; any other implementation throws ClassCastException.
            NitroBookingSummaryActivity activity = ((NitroBookingSummaryActivity.SummaryListener) listener).getActivity();

            // Offer the allowed actions in a dialog
            ArrayList<ActionItem> actionItems = new ArrayList<>(2);
            // Modify gets id 0 and cancel gets id 1, so with both allowed the rows are [modify 0,
            // cancel 1]; with neither allowed the dialog opens with no rows.
            if (canModify) {
                actionItems.add(new ActionItem(ResourceUtils.getString(R.string.modify_booking), 0));
            }
            if (canCancel) {
                actionItems.add(new ActionItem(ResourceUtils.getString(R.string.cancel_booking), 1));
            }
            ActionAdapter adapter = new ActionAdapter(activity, 0, actionItems);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // No click listener is passed to the builder; row taps go through the adapter's item
            // click listener, which is set below.
            builder.setAdapter(adapter, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            adapter.itemClickListener = new ActionItemClickListener(activity, dialog);
        }
    }
}

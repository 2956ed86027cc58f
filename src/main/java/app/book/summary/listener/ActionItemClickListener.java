package app.book.summary.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.book.summary.action.ActionAdapter;
import app.book.summary.action.ActionItem;

import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;

/**
 * A picked booking action closes its dialog; "modify" (id 0) opens the table search for a new
 * slot.
 */
public class ActionItemClickListener implements ActionAdapter.ItemClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public ActionItemClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ActionItem item) {
        dialog.dismiss();
        if (item.id == 0) {
            activity.startActivity(new Intent(activity, CheckAvailabilityActivity.class));
        }
    }
}

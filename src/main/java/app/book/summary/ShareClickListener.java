/*
 * Shares the booking as plain text through an Android ACTION_SEND intent when the share button is
 * tapped. It reads the share details from the shared view model's booking details and reaches the
 * activity through the view model's listener. Nothing happens after that listener is cleared.
 */
package app.book.summary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public class ShareClickListener implements View.OnClickListener {
    private final BookingSummaryViewModel viewModel;

    public ShareClickListener (BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onClick(View v) {
        BookingSummaryViewModel.Listener listener = viewModel.listener;
        if (listener != null) {
            // The shared text stays empty when there is no share details data or its info text is
            // empty.
            String shareText = "";
            if (viewModel.bookingData.bookingDetails.getShareDetailsData() != null) {
                String shareText1 = viewModel.bookingData.bookingDetails.getShareDetailsData().getShareDetailsInfo();
                if (!TextUtils.isEmpty(shareText1)) {
                    shareText = shareText1;
                }
            }

            String shareTextForSocial = "";
            if (viewModel.bookingData.bookingDetails.getShareDetailsData() != null) {
                String shareText1 = viewModel.bookingData.bookingDetails.getShareDetailsData().getShareDetailsInfoForSocial();
                if (!TextUtils.isEmpty(shareText1)) {
                    shareTextForSocial = shareText1;
                }
            }

            // Casting the listener requires it to be the activity's summary listener; the activity
            // serves as the context that starts the intent.
            Context context = ((NitroBookingSummaryActivity.SummaryListener) listener).getActivity();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            // The send intent is started directly, with no chooser wrapped around it.
            context.startActivity(intent);
        }
    }
}

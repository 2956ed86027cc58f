/*
 * Handles the create-account choice on the link-account step. It logs the selection, then asks for
 * confirmation in an ActionAlertDialog. Confirming logs a yes event, hides the link-account
 * container with an animation, dismisses the dialog and moves to the personal-details step with
 * the stored verification response. Cancelling logs no and only dismisses the dialog.
 */
package app.login2;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.login.ZomatoActivity;

import app.resources3.ResourceUtils;
import app.base.ui.widgets.dialog.ActionAlertDialog;
import app.analytics.AnalyticsEvent;

public class CreateAccountClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;
    /**
     * The verification result kept from construction; it is handed to showPersonalDetails only
     * when the user confirms.
     */
    public final LoginOTPVerificationUserDetailResponse response;

    public CreateAccountClickListener(ZomatoActivity activity, LoginOTPVerificationUserDetailResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The selection event is sent on every tap, before the user has confirmed or cancelled.
        AnalyticsEvent.Builder event = AnalyticsEvent.builder();
        event.eventName = "link_account_user_selection";
        event.var1 = "app_login";
        event.var2 = "";
        event.var3 = "create_account";
        event.var4 = "";
        event.var5 = "";
        event.var6 = "";
        event.send();
        ActionAlertDialog.Builder builder = new ActionAlertDialog.Builder(activity);
        builder.titleText = ResourceUtils.getString(R.string.create_new_account);
        builder.subtitleText = ResourceUtils.getString(R.string.create_new_account_desc);
        builder.positiveButtonText = ResourceUtils.getString(R.string.create_account_confirm);
        builder.negativeButtonText = ResourceUtils.getString(R.string.dialog_cancel);
        // Both button handlers send the same event name and differ only in var3, yes or no, so
        // analytics can tell the two answers apart.
        builder.dialogActionListener = new ActionAlertDialog.DialogActionListener() {
            @Override
            public void onNegativeButtonClicked(ActionAlertDialog dialog) {
                AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.var1 = "app_login";
                event.var2 = "";
                event.var3 = "no";
                event.var4 = "";
                event.var5 = "";
                event.var6 = "";
                event.send();

                // A null dialog argument skips the dismissal, but the event above is still sent.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPositiveButtonClicked(ActionAlertDialog dialog) {
                AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                event.eventName = "link_create_account_popup_tapped";
                event.var1 = "app_login";
                event.var2 = "";
                event.var3 = "yes";
                event.var4 = "";
                event.var5 = "";
                event.var6 = "";
                event.send();

                // The container is hidden before the dialog closes and before the next step is
                // shown.
                activity.hideViewAnimated(activity.linkAccountViewHolder.containerView);
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.showPersonalDetails(response);
            }
        };
        builder.show();
    }
}

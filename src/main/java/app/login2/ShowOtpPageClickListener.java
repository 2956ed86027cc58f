/*
 * Switches the login screen to the email OTP page. It records the page on the activity's screen
 * stack, inflates the OTP layout on first use and points activity.otpViewHolder at it. It then
 * attaches the back, completion, verify, resend and focus listeners. The title and subtitle text
 * come from the activity's otpState, and analytics for the page load are sent last.
 */
package app.login2;

import android.text.method.LinkMovementMethod;
import android.view.View;

import app.resources3.KeyboardPaddingHelper;
import app.resources3.ResourceUtils;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;
import text.span.MarkdownParser;

public class ShowOtpPageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ShowOtpPageClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // email OTP screen
        activity.screenStack.push(91);
        // This must come before the next line, because only inflateOtpLayout sets otpInclude, and
        // each call replaces it with a new holder over the same views.
        activity.viewBinding.inflateOtpLayout();

        activity.otpViewHolder = activity.viewBinding.otpInclude;

        // setOnClickListener replaces any earlier listener, so repeated visits do not stack click
        // handlers.
        activity.otpViewHolder.iconView.setOnClickListener(new OtpBackClickListener(activity));
        activity.otpViewHolder.otpEditText.setOtpListener(new OtpCompletionListener(activity));
        activity.otpViewHolder.primaryButton.setOnClickListener(new EmailOtpLoginClickListener(activity));
        activity.otpViewHolder.secondaryButton.setOnClickListener(new ResendEmailClickListener(activity));
        activity.otpViewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());

        CustomOtpEditText otpEditText = activity.otpViewHolder.otpEditText;
        // The field is reset on every show, so digits from an earlier attempt are not carried
        // over.
        otpEditText.reset();
        activity.viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));

        otpEditText.setOnClickListener(new FocusKeyboardClickListener(activity));

        // Without a verify message, the title keeps its earlier text. The LinkMovementMethod set
        // above makes links in the parsed markdown tappable.
        if (activity.otpState.getVerifyMessage() != null) {
            activity.otpViewHolder.titleView.setText(MarkdownParser.parse(activity.otpState.getVerifyMessage(),true));
        }

        activity.otpViewHolder.subtitleView.setText(activity.otpState.getDisclaimerText());
        KeyboardPaddingHelper.toggleKeyboard(activity);

        // Layout tracking uses the OTP root view and the activity's screenHeight.
        activity.getAnalytics().trackScreenLayout(activity.otpViewHolder.rootView, activity.screenHeight);
        activity.getAnalytics().trackEventWithDetails("EmailOTPPageLoaded", "Email", activity.email, "");
        activity.getAnalytics().trackIntent("api_manual_otp_login_intent");
    }
}

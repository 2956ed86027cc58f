/*
 * Binds the inflated OTP layout's views by id and exposes the title, subtitle, OTP input, both
 * buttons and the back icon as fields. LoginViewHolder.inflateOtpLayout builds this holder, and
 * ShowOtpPageClickListener attaches listeners to these fields.
 */
package app.login2;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class OtpViewHolder {
    public View rootView;
    public ZTextView titleView;
    public ZTextView subtitleView;
    public CustomOtpEditText otpEditText;
    public ZButton primaryButton;
    public ZButton secondaryButton;

    public ZIconFontTextView iconView;

    public OtpViewHolder(View layout) {
        rootView = layout;
        titleView = layout.findViewById(R.id.page_title);
        subtitleView =  layout.findViewById(R.id.subtitleTextView);
        primaryButton = layout.findViewById(R.id.primary_button);
        secondaryButton = layout.findViewById(R.id.secondary_button);
        otpEditText =  layout.findViewById(R.id.edit_text);
        iconView =  layout.findViewById(R.id.icon_view);
    }
}

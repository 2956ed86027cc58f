/*
 * Looks up a user details row's views once in the constructor and fills them from a
 * UserDetailsRvData in bindData. Each text view is shown only when its text is non-empty, and the
 * left icon only when the tick flag is set.
 */
package app.userdetails;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.userdetails.UserDetailsRvData;

import app.resources3.ResourceUtils;

public class UserDetailsViewHolder {

    public NitroTextView titleView;
    public IconFont iconView;
    public NitroTextView subtitleView;
    public NitroTextView descriptionView;
    public View.OnClickListener clickListener;
    public ZTextButton actionButton;

    public UserDetailsViewHolder(View view, View.OnClickListener clickListener) {
        titleView = view.findViewById(R.id.user_details_title);
        iconView = view.findViewById(R.id.icon_font_left);
        subtitleView = view.findViewById(R.id.user_details_text);
        descriptionView = view.findViewById(R.id.user_details_description);
        actionButton = view.findViewById(R.id.text_button_right_action);
        view.findViewById(R.id.container_address);
        this.clickListener = clickListener;
        // A listener is attached only when one is given, and it then receives presses of the
        // action button; in that case the layout must contain the button, since it is used without
        // a null check.
        if (this.clickListener != null)
            actionButton.setOnClickListener(clickListener);
    }

    /**
     * Every branch sets visibility explicitly, so binding new data also undoes any hiding or
     * showing left by earlier data. The data argument must not be null.
     */
    public void bindData(UserDetailsRvData userDetailsRvData) {
        if (TextUtils.isEmpty(userDetailsRvData.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(userDetailsRvData.title);
        }
        if (TextUtils.isEmpty(userDetailsRvData.text)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(userDetailsRvData.text);
        }
        if (TextUtils.isEmpty(userDetailsRvData.description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(userDetailsRvData.description);
        }
        if (userDetailsRvData.showTickIcon) {
            iconView.setVisibility(View.VISIBLE);
            // The tick is a glyph of the icon font, set as text and coloured green.
            iconView.setText(ResourceUtils.getString3(R.string.iconfont_tick_in_circle_fill_thick));
            iconView.setTextColor(ResourceUtils.getColor2(R.color.z_color_green));
        } else {
            // When hidden, the icon keeps whatever text and colour it had before; only its
            // visibility changes.
            iconView.setVisibility(View.GONE);
        }
    }
}

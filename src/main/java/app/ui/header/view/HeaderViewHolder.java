/*
 * RecyclerView holder for a section header that finds its title, subtitle, action and separator
 * views once, then fills them from HeaderRvData on each bind. Subtitle and action are hidden when
 * their text is empty, and the separator follows the data's flag.
 */
package app.ui.header.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView subtitle;
    public TextView actionView;
    public final View separator;

    public HeaderViewHolder(View itemView) {
        this(itemView, null);
    }

    /**
     * The action listener is attached once here; a null listener leaves the action view without a
     * handler.
     */
    public HeaderViewHolder(View itemView, View.OnClickListener actionClickListener) {
        super(itemView);
        title = itemView.findViewById(R.id.section_title);
        subtitle = itemView.findViewById(R.id.section_subtitle);
        actionView = itemView.findViewById(R.id.header_action);
        separator = itemView.findViewById(R.id.section_subtitle_separator);
        if (actionClickListener != null) {
            actionView.setOnClickListener(actionClickListener);
        }
    }

    public void bind(HeaderRvData data) {
        // Null data leaves every view as the previous bind set it.
        if (data != null) {
            // Title is set even when empty, unlike subtitle and action, which collapse to GONE.
            title.setText(data.title);
            if (TextUtils.isEmpty(data.subtitle)) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(data.subtitle);
            }
            if (TextUtils.isEmpty(data.actionLabel)) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(data.actionLabel);
            }
            // Text colour is applied even when the action is hidden, so it is already in place for
            // a later bind that shows it.
            actionView.setTextColor(data.labelColor);
            separator.setVisibility(data.showSeparator ? View.VISIBLE : View.GONE);
        }
    }
}

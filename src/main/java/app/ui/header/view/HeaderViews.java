/*
 * Finds the title, subtitle, action button and separator of a header layout and fills the texts,
 * hiding each text view whose value is empty.
 */
package app.ui.header.view;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class HeaderViews {
    public ZTextView titleView;
    public ZTextView subtitleView;
    public ZButton actionButton;
    public NitroZSeparator separatorView;

    public HeaderViews(View itemView) {
        this(itemView, null);
    }

    public HeaderViews(View itemView, View.OnClickListener actionClickListener) {
        titleView = itemView.findViewById(R.id.section_title);
        subtitleView = itemView.findViewById(R.id.section_subtitle);
        actionButton = itemView.findViewById(R.id.header_action);
        separatorView = itemView.findViewById(R.id.section_subtitle_separator);
        // The separator starts hidden and bindText never touches it, so it stays GONE unless other
        // code shows it.
        separatorView.setVisibility(View.GONE);
        if (actionClickListener != null) {
            actionButton.setOnClickListener(actionClickListener);
        }
    }

    /**
     * Title and subtitle each collapse to GONE on null or empty text; for example,
     * bindText("Offers", null) shows only the title.
     */
    public void bindText(String title, String sub) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(sub)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(sub);
        }

        String action = "";
        if (TextUtils.isEmpty(action)) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(action);
        }
    }
}

/*
 * Wraps a view that holds a message text and an action text, showing the root and each text only
 * when that text has content.
 */
package app.ui.messageaction;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.android.R;

public class MessageActionHolder {

    public View view;
    public TextView messageView;
    public TextView actionView;

    public MessageActionHolder(View view) {
        this.view = view;
        messageView = (TextView) view.findViewById(R.id.message);
        actionView = (TextView) view.findViewById(R.id.action);
    }

    /**
     * Each bind attaches a new ActionClickListener to the action view, replacing the previous one,
     * even when the action text is hidden.
     */
    public void bind(String message, String action) {
        view.setVisibility(View.VISIBLE);
        TextView messageView = this.messageView;
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        TextView actionView = this.actionView;
        if (TextUtils.isEmpty(action)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(action);
        }
        actionView.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Changes only the root view; the children keep the visibility set by the last bind.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}

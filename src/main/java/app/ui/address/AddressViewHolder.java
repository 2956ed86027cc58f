/*
 * Looks up the views of one address row once, when the holder is created, and keeps them in public
 * fields for binding code to fill. The primary click listener is wired to the whole row, while the
 * secondary one is only stored.
 */
package app.ui.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView titleText;
    public IconFont leftIcon;
    public NitroTextView descriptionText;
    public NitroTextView bodyText;
    public ZTextButton rightActionButton;
    public NitroTextView errorText;
    public ZTextButton actionButton;
    public View.OnClickListener clickListener;
    public View.OnClickListener secondaryClickListener;
    public View rootView;

    public AddressViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener secondaryClickListener) {
        super(itemView);
        rootView = itemView;
        titleText = itemView.findViewById(R.id.text_view_title);
        leftIcon = itemView.findViewById(R.id.icon_font_left);
        descriptionText = itemView.findViewById(R.id.text_view_text);
        bodyText = itemView.findViewById(R.id.description_text);
        rightActionButton = itemView.findViewById(R.id.text_button_right_action);
        itemView.findViewById(R.id.container_address);
        errorText = itemView.findViewById(R.id.error_text);
        actionButton = itemView.findViewById(R.id.button);

        // Both listeners are kept on the holder so that code binding it later can reach them;
        // secondaryClickListener is not attached to any view here.
        this.clickListener = clickListener;
        this.secondaryClickListener = secondaryClickListener;

        // With a null listener the row gets no click handler from this constructor.
        if (clickListener != null){
            rootView.setOnClickListener(clickListener);

        }
    }
}

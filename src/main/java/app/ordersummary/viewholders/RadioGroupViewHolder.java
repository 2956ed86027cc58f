/*
 * Holds the RadioButtonGroup of SelectableItem found by radio_group, along with the group id and
 * checked flag passed at construction, so binding code can tell which group and initial state the
 * row belongs to.
 */
package app.ordersummary.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.ordersummary.selection.SelectableItem;
import app.ui.selection.RadioButtonGroup;

public class RadioGroupViewHolder extends RecyclerView.ViewHolder {
    public boolean checked;
    public String groupId = "";
    public RadioButtonGroup<SelectableItem> radioGroup;

    public RadioGroupViewHolder(View view, String groupID, boolean checked) {
        super(view);
        // The cast is unchecked, so the view with this id must be a RadioButtonGroup.
        this.radioGroup = (RadioButtonGroup) view.findViewById(R.id.radio_group);
        this.groupId = groupID;
        this.checked = checked;
    }
}

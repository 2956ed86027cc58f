/*
 * Holds the CheckBoxGroup of SelectableItem found by checkbox_group, along with the group id and
 * checked flag passed at construction, so binding code can tell which group and initial state the
 * row belongs to.
 */
package app.ordersummary.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.ordersummary.selection.SelectableItem;
import app.ui.selection.CheckBoxGroup;

public class CheckboxGroupViewHolder extends RecyclerView.ViewHolder {
    public CheckBoxGroup<SelectableItem> checkboxGroup;
    public boolean checked;
    public String groupId = "";

    public CheckboxGroupViewHolder(View view, String groupID, boolean checked) {
        super(view);
        // The cast is unchecked, so the view with this id must be a CheckBoxGroup.
        this.checkboxGroup = (CheckBoxGroup) view.findViewById(R.id.checkbox_group);
        this.groupId = groupID;
        this.checked = checked;
    }
}

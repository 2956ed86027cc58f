/*
 * Callback that receives the ActionItemData of a clicked action item.
 */
package app.crystal.markers;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public interface ActionItemListener {
    void onActionItemClick(ActionItemData item);
}

package app.ui.selection;

import app.ui.identity.IdentityItem;

/**
 * Told when an item of a selectable list is selected or deselected.
 */
public interface SelectionListener {
    void onItemSelected(IdentityItem item);

    void onItemDeselected(IdentityItem item);
}

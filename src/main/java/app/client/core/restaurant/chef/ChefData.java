package app.client.core.restaurant.chef;

import android.view.View;

import app.core.main.restaurant.sections.ItemData;

/**
 * A chef's card on the restaurant page (ChefCardBinding): name, description, whether it wears the
 * badge, and what a tap on it does.
 */
public class ChefData extends ItemData {
    public String chefName;
    public String chefDescription;
    public boolean showBadge;
    public View.OnClickListener clickListener;
}

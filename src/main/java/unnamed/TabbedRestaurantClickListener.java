/*
 * Click handler that calls showMenu on a TabbedRestaurantActivity for kinds 0 and 1 alike; any
 * other kind throws.
 */
package unnamed;

import android.view.View;

import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;

public final class TabbedRestaurantClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a TabbedRestaurantActivity, because it is cast on each click.
     */
    public final Object target;

    public TabbedRestaurantClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TabbedRestaurantActivity tabbedRestaurantActivity = (TabbedRestaurantActivity) this.target;
                int i2 = TabbedRestaurantActivity.DEFAULT_TAB_INDEX;
                // The clicked view is ignored; each click calls showMenu once.
                tabbedRestaurantActivity.showMenu();
                return;
            }
            throw null;
        }
        TabbedRestaurantActivity tabbedRestaurantActivity2 = (TabbedRestaurantActivity) this.target;
        int i3 = TabbedRestaurantActivity.DEFAULT_TAB_INDEX;
        tabbedRestaurantActivity2.showMenu();
    }
}

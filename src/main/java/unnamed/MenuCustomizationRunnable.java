/*
 * Runnable that refreshes the cake message row in a menu customization fragment's adapter; kinds 0
 * and 1 do the same, and other kinds throw a NullPointerException.
 */
package unnamed;

import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment;

public final class MenuCustomizationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            MenuCustomizationFragment menuCustomizationFragment = (MenuCustomizationFragment) this.target;
            MenuCustomizationFragment.Companion companion = MenuCustomizationFragment.Companion;
            // getIndex gives the adapter position passed to notifyItemChanged, so with data at
            // index 3 only item 3 is rebound. When there is no cake message data, nothing is
            // notified.
            kotlin.collections.IndexedValue<?> cakeMessageData = menuCustomizationFragment.getCakeMessageData();
            if (cakeMessageData != null) {
                ((MenuCustomizationFragment) this.target).getAdapter().notifyItemChanged(cakeMessageData.getIndex());
            }
        } else if (i == 1) {
            MenuCustomizationFragment menuCustomizationFragment2 = (MenuCustomizationFragment) this.target;
            MenuCustomizationFragment.Companion companion2 = MenuCustomizationFragment.Companion;
            kotlin.collections.IndexedValue<?> cakeMessageData2 = menuCustomizationFragment2.getCakeMessageData();
            if (cakeMessageData2 != null) {
                ((MenuCustomizationFragment) this.target).getAdapter().notifyItemChanged(cakeMessageData2.getIndex());
            }
        } else {
            throw null;
        }
    }

    public MenuCustomizationRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

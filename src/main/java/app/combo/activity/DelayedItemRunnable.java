/*
 * Runs later on a handler and opens the captured menu item through the presenter reached from the
 * callback's host, so the item opens only after the switch that scheduled it.
 */
package app.combo.activity;

import com.library.zomato.ordering.data.ZMenuItem;

public final class DelayedItemRunnable implements Runnable {
    public final MenuInfoCallback owner;
    public final ZMenuItem menuItem;

    public DelayedItemRunnable(MenuInfoCallback owner, ZMenuItem menuItem) {
        this.owner = owner;
        this.menuItem = menuItem;
    }

    @Override
    public final void run() {
        MenuInfoCallback owner = this.owner;
        ZMenuItem menuItem = this.menuItem;
        owner.host.this$0.presenter.openMenuItem(menuItem);
    }
}

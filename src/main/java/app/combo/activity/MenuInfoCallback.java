/*
 * Receives the result of a menu switch made for one item; onMenuInfo does nothing and onSuccess
 * schedules that item to open.
 */
package app.combo.activity;

import android.os.Handler;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.cartitems.callback.MenuChangeListener;

public class MenuInfoCallback implements MenuChangeListener {

    public final CombosActivity.ItemActionListener host;
    public final ZMenuItem item;

    public MenuInfoCallback(CombosActivity.ItemActionListener menuActivity, ZMenuItem item){
        this.host = menuActivity;
        this.item = item;
    }

    @Override
    public void onMenuInfo(ZMenuInfo menuInfo) {
    }

    @Override
    public void onSuccess() {
        // The no-argument Handler binds to the calling thread's looper, so the item opens on that
        // thread about 500 ms after success.
        new Handler().postDelayed(new DelayedItemRunnable(this, item), 500);
    }
}

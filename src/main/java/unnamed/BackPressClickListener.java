/*
 * Click listener that calls onBackPressed on the LocationSearchActivity it was given; types 0 and
 * 1 behave the same, and any other type throws a NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.location.search.ui.LocationSearchActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast on every click, so it must hold a LocationSearchActivity.
     */
    public final Object activity;

    public BackPressClickListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ((LocationSearchActivity) this.activity).onBackPressed();
            } else {
                throw null;
            }
        } else {
            ((LocationSearchActivity) this.activity).onBackPressed();
        }
    }
}

/*
 * Gives null slots and type-3 items one grid span and every other item two, reading the combos
 * activity's adapter list; a position outside that list throws.
 */
package app.combo.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

public class CombosSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final CombosActivity activity;

    public CombosSpanSizeLookup(CombosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.adapter.items.get(position) == null || activity.adapter.items.get(position).getType() == 3) {
            return 1;
        }
        return 2;
    }
}

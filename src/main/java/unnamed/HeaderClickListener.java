/*
 * Click listener that reports a switcher click for the given header data to the Crystal fragment;
 * kinds 0, 1 and 2 make the same call, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.crystalrevolution.data.HeaderData;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;

public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The HeaderData handed to trackSwitcherClick; it is fixed when the listener is built, so it
     * must be the header this click belongs to.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((CrystalFragmentV2) this.target).trackSwitcherClick((HeaderData) this.payload);
        } else if (i == 1) {
            ((CrystalFragmentV2) this.target).trackSwitcherClick((HeaderData) this.payload);
        } else if (i == 2) {
            ((CrystalFragmentV2) this.target).trackSwitcherClick((HeaderData) this.payload);
        } else {
            throw null;
        }
    }

    public HeaderClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}

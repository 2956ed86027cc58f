/*
 * Keeps the two icon views the subclass passes in, plus a public item field the subclass fills.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.iconFonts.IconFont;

import app.restaurant.sections.RecommendationItem;

/**
 * The base of a recommendation row's binding (RecommendationItemBinding): its two icons and its
 * item.
 */
public abstract class RecommendationItemBaseBinding extends ViewDataBinding {
    public final IconFont primaryIcon;
    public final IconFont secondaryIcon;
    /**
     * mItem is public and not final; this base class never assigns it.
     */
    public RecommendationItem mItem;

    public RecommendationItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout spaceHolder, IconFont primaryIcon, IconFont secondaryIcon) {
        // localFieldCount is passed to ViewDataBinding as the number of observable slots the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }
}

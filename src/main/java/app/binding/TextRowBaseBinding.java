/*
 * Keeps a title row's five views as final fields, set once by the subclass's constructor. Binding
 * the item is left to the subclass through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.client.core.ui.home.elements.blocks.rows.TitleSubtitleItem;

/**
 * The base of a title-and-subtitle row's binding (TextRowBinding): its views and its item.
 */
public abstract class TextRowBaseBinding extends ViewDataBinding {
    public final View separator;
    public final NitroTextView subtitleView;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final NitroTextView titleView;
    /**
     * item is public and mutable; nothing here assigns it, so the subclass's setItem decides when
     * it changes.
     */
    public TitleSubtitleItem item;

    public TextRowBaseBinding(Object bindingComponent, View root, int localFieldCount, View separator,
                              NitroTextView subtitleView, ImageView iconView, RelativeLayout rootLayout,
                              NitroTextView titleView) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // registers.
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setItem(TitleSubtitleItem item);
}

/*
 * Abstract data-binding base for an icon beside primary and secondary text with a separator, fed
 * TextData through the subclass's setViewModel. The icon and both text views are fixed at
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import com.zomato.ui.atomiclib.data.text.TextData;

public abstract class SeparatorTextBinding extends ViewDataBinding {
    public static final int DEFAULT_COUNT = 0;

    public abstract void setViewModel(TextData viewModel);

    public final ImageView iconImage;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;

    public SeparatorTextBinding(Object bindingComponent, View root, int index,
                                   ImageView iconImage,
                                   NitroZSeparator separator,
                                   ZTextView primaryText,
                                   ZTextView secondaryText) {
        super(bindingComponent, root, index);
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Declared after the constructor but, like the other model fields, set outside this class. It
     * stays null until something assigns TextData to it.
     */
    public TextData textData;
}

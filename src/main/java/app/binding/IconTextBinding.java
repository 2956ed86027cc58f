/*
 * Abstract data-binding base for a bookmark row built from name, delete and watch text views and
 * an icon-font action icon. It is driven by a BookmarksViewModel that a subclass supplies through
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.bookmarks.ui.BookmarksViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
    public abstract void setViewModel(BookmarksViewModel viewModel);

    public IconTextBinding(Object bindingComponent, View root, int index,
                              ZTextView nameText,
                              ZIconFontTextView actionIcon,
                              ZTextView deleteText,
                              ZTextView watchText) {
        super(bindingComponent, root, index);
    }
}

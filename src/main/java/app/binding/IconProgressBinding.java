/*
 * Abstract data-binding holder for a layout with an icon-font text view, a FrameLayout and a
 * ProgressBar, plus an IconTextViewModel that concrete bindings receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

import app.widgets.icon.IconTextViewModel;

public abstract class IconProgressBinding extends ViewDataBinding {

    public final ZIconFontTextView icon;
     public final FrameLayout frame;
     public final ProgressBar progressBar;
     /**
      * The constructor does not assign this, so it stays null until something sets it.
      */
     public IconTextViewModel viewModel;

    public IconProgressBinding(Object obj, View root, int localFieldCount
        , FrameLayout layout, ZIconFontTextView icon, FrameLayout frame, ProgressBar progressBar) {
        super(obj, root, localFieldCount);
        this.icon = icon;
        this.frame = frame;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(IconTextViewModel viewModel);
}

/*
 * Abstract data-binding base exposing a FrameLayout and a ZTextView from its layout, plus a
 * bindable FrameTextViewModel field. Unlike most sibling bindings, it declares no setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.social.posts.snippets.FrameTextViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class FrameTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ZTextView textView;

    @Bindable
    public FrameTextViewModel mViewModel;

    /**
     * Both views are stored unchanged for direct access by callers.
     */
    public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ZTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

}

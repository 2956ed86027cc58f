/*
 * Abstract data-binding base whose only bound variable is a SnippetViewModel. It keeps no view
 * references and leaves setViewModel to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.social.posts.snippets.SnippetViewModel;

public abstract class SnippetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @Bindable
    public SnippetViewModel mViewModel;

    public SnippetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SnippetViewModel viewModel);
}

/*
 * Abstract data-binding base exposing one SocialActionSnippet view as a final field, with a
 * bindable SocialActionViewModel field. It declares no setter for that field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.social.posts.snippets.actions.SocialActionViewModel;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public abstract class SocialActionBinding extends ViewDataBinding {

    @NonNull
    public final SocialActionSnippet socialAction;

    @Bindable
    public SocialActionViewModel mViewModel;

    public SocialActionBinding(Object _bindingComponent, View _root, int _localFieldCount, SocialActionSnippet socialAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialAction = socialAction;
    }

}

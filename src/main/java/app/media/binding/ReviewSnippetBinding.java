/*
 * Abstract data-binding base for a review snippet layout. Its constructor receives the user
 * snippet, review text, separator and social-action views found in that layout, and passes the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.media.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public abstract class ReviewSnippetBinding extends ViewDataBinding {
    public ReviewSnippetBinding(Object _bindingComponent, View _root, int _localFieldCount, NitroUserSnippet nitroUserSnippet, ReviewTextSnippetForList reviewTextSnippet, NitroZSeparator nitroZSeparator, SocialActionSnippet socialSnippet) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

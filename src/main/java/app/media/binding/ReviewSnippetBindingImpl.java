/*
 * Data binding for a review snippet row whose child views are located by resource id rather than
 * bound to expressions. sViewsWithIds assigns the separator, user snippet, review text and social
 * snippet to slots 1 to 4, and slot 0 is the root LinearLayout. Dirty bits are tracked and rebinds
 * are requested as usual. executeBindings only clears the bits, though, so no view is updated from
 * a ReviewSnippetModel.
 */
package app.media.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.snippets.SocialActionSnippet;

import app.reviews.types.ReviewSnippetModel;

public class ReviewSnippetBindingImpl extends ReviewSnippetBinding {
    /**
     * Maps resource ids to binding slots for mapBindings. It is filled once in the static
     * initializer below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.snippet_top_separator, 1);
        sViewsWithIds.put(R.id.nitro_user_snippet, 2);
        sViewsWithIds.put(R.id.review_text_snippet, 3);
        sViewsWithIds.put(R.id.social_snippet, 4);
    }

    public ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 and 4 are passed in constructor order: user snippet, review text,
        // separator, social snippet.
        super(bindingComponent, root, 1, (NitroUserSnippet) bindings[2], (ReviewTextSnippetForList) bindings[3], (NitroZSeparator) bindings[1], (SocialActionSnippet) bindings[4]);
        // -1 marks everything dirty until invalidateAll replaces it with 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears pending bits so hasPendingBindings reports false; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; bit 1 is reserved for model changes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ReviewSnippetModel reviewSnippetModel = (ReviewSnippetModel) object;
        return markDirtyForField(fieldId);
    }

    public final boolean markDirtyForField(int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 139 is accepted. The argument must be a ReviewSnippetModel or null,
        // otherwise the cast throws ClassCastException.
        if (139 != variableId) {
            return false;
        }
        ReviewSnippetModel reviewSnippetModel = (ReviewSnippetModel) variable;
        return true;
    }
}

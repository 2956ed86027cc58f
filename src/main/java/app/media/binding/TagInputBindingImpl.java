/*
 * Maps the tag question layout's views into the slots of the base binding and keeps the assigned
 * view model. On rebind it writes that model's selection title into the title view. setTagData
 * sets bit 1 and invalidateAll sets bit 2. executeBindings takes both bits and clears them under
 * the lock, then updates the title if either bit was set. No model fields are observed, so only
 * these two calls bring a rebind.
 */
package app.media.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout;
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import review.write.viewmodel.ReviewTagViewModel;

/**
 * Binds the tag question's view model: the title view shows its selection title. Dirty bits: 1 is
 * tagData, 2 is a full invalidation. The layout has no arrow or tag-limit view, so those
 * constructor slots stay null.
 */
public class TagInputBindingImpl extends TagInputBinding {

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are the views reached by id, each with its slot in the bindings array. Slot 0 is left
     * for the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tagView, 2);
        sViewsWithIds.put(R.id.tagInputLayout, 3);
        sViewsWithIds.put(R.id.tagsLayout, 4);
    }
    private final LinearLayout mboundView0;

    public TagInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the root in slot 0 and the four id views in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TagInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed. The views are passed in the order the base
        // constructor takes them: tag view, tags layout, title view and tag input layout.
        super(bindingComponent, root, 0
            , (ZTag) bindings[2]
            , (ClickableTagsLayout) bindings[4]
            , null
            , (ZTextView) bindings[1]
            , null
            , (TagInputLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared; setRootTag then stores this binding on the root, so it
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 replaces any other pending bits with a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout's only variable: a ReviewTagViewModel is taken as tagData, anything else refused.
        if (variable instanceof ReviewTagViewModel) {
            setTagData((ReviewTagViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTagData(ReviewTagViewModel TagData) {
        // The field is set before the flag, so the rebind that follows reads the new model.
        this.tagData = TagData;
        synchronized(this) {
            // Bit 1 marks a new view model.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewTagViewModel tagData = this.tagData;
        String tagDataSelectionTitle = null;
        // Mask 3 covers both a new model and a full invalidation. A null model sets the title to
        // null and clears its text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tagData != null) {
                tagDataSelectionTitle = tagData.getSelectionTitle();
            }
            this.titleView.setText(tagDataSelectionTitle);
        }
    }
    /**
     * Though declared last, this initializer runs before the constructor body, so the
     * constructor's invalidateAll has the final say and leaves the value at 2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

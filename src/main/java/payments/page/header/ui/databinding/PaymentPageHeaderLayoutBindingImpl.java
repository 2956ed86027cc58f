/*
 * The constructor maps the layout's views into slots and marks everything dirty. setTitle then
 * observes the new header data, stores it and flags it, and executeBindings takes and clears the
 * flags under a lock before writing the texts. Bit 0x1 marks a changed or notified title and bit
 * 0x2 a full invalidation; either one makes a binding pass write both texts and the subtitle
 * visibility.
 */
package payments.page.header.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.library.payments.R;

import payments.page.header.ui.data.model.title.PaymentPageHeaderData;

/**
 * Binds payment_page_header_layout: the header data's title and subtitle texts; an empty subtitle
 * is hidden.
 */
public class PaymentPageHeaderLayoutBindingImpl extends PaymentPageHeaderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are the slots that mapBindings fills: 1 for the title, 2 for the subtitle,
        // and 0 for the root layout.
        sViewsWithIds.put(R.id.page_header_title, 1);
        sViewsWithIds.put(R.id.page_header_subtitle, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public PaymentPageHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentPageHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed header data. Subtitle comes before title
        // here because that is the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the views even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending 0x1 is covered, since 0x2 alone already
                // passes the 0x3 test.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (716 == variableId) {
            setTitle((PaymentPageHeaderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable PaymentPageHeaderData Title) {
        // Observes the new data in slot 0 and stops observing the old, so later notifications
        // reach onFieldChange.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(716);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (fieldId 0, as BaseObservable.notifyChange sends) marks
        // the title dirty; notifications for single properties are ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setTitle that arrives during the pass
            // sets fresh flags and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentPageHeaderData title = mTitle;
        String titleText = null;
        String subtitleText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title leaves both texts null: the title is cleared and the subtitle hidden.
            if (title != null) {
                titleText = title.getTitle();
                subtitleText = title.getSubtitle();
            }
            TextViewBindingAdapter.setText(this.pageHeaderTitle, titleText);
            TextViewBindingAdapter.setText(this.pageHeaderSubtitle, subtitleText);
            this.pageHeaderSubtitle.setVisibility(android.text.TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

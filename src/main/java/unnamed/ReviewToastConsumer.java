/*
 * LiveData observer that shows review toast data in a WriteReviewFragment. Kind 0 fills the review
 * toast snippet and kind 1 fills the photo toast snippet, both through the fragment's
 * showToastSnippet. Values that arrive while the fragment has no context are dropped. Other kinds
 * throw.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewToastConsumer<T> implements Observer {
    public final int kind;
    /**
     * Must be a WriteReviewFragment; both branches cast it.
     */
    public final Object target;

    public ReviewToastConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ReviewToastSectionItemData reviewToastSectionItemData = (ReviewToastSectionItemData) t;
                // A null context means the fragment is not attached, so its views are not looked
                // up.
                if (((WriteReviewFragment) this.target).getContext() != null) {
                    WriteReviewFragment writeReviewFragment = (WriteReviewFragment) this.target;
                    ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10 = (ZV2ImageTextSnippetType10) writeReviewFragment._$_findCachedViewById(R.id.photo_toast_snippet);
                    // These Intrinsics checks throw if the snippet view is not found or the toast
                    // data is null, so a null value must not be posted while the fragment is
                    // attached.
                    Intrinsics.checkNotNullExpressionValue(zV2ImageTextSnippetType10, "photo_toast_snippet");
                    Intrinsics.checkNotNullExpressionValue(reviewToastSectionItemData, "toastData");
                    writeReviewFragment.showToastSnippet(zV2ImageTextSnippetType10, reviewToastSectionItemData);
                    return;
                }
                return;
            }
            throw null;
        }
        // Same flow as kind 1; only the snippet view id differs.
        ReviewToastSectionItemData reviewToastSectionItemData2 = (ReviewToastSectionItemData) t;
        if (((WriteReviewFragment) this.target).getContext() != null) {
            WriteReviewFragment writeReviewFragment2 = (WriteReviewFragment) this.target;
            ZV2ImageTextSnippetType10 zV2ImageTextSnippetType102 = (ZV2ImageTextSnippetType10) writeReviewFragment2._$_findCachedViewById(R.id.review_toast_snippet);
            Intrinsics.checkNotNullExpressionValue(zV2ImageTextSnippetType102, "review_toast_snippet");
            Intrinsics.checkNotNullExpressionValue(reviewToastSectionItemData2, "toastData");
            writeReviewFragment2.showToastSnippet(zV2ImageTextSnippetType102, reviewToastSectionItemData2);
        }
    }
}

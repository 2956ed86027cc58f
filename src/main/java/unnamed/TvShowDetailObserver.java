/*
 * Observes text data for a TV show detail activity and writes it into one of the activity's text
 * views, chosen by kind. Kind 0 sets the toolbar title and the bottom sheet title but animates
 * only the latter. Kinds 1, 2 and 3 set and animate bottom sheet subtitles 1, 2 and 3. Any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class TvShowDetailObserver<T> implements Observer<ZTextData> {
    public final int kind;
    /**
     * The activity whose cached views are looked up by id on each change; it is also the context
     * for loading the animation.
     */
    public final Object target;

    public TvShowDetailObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ZTextData zTextData) {
        // Kind 0 is handled in the final else.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The text is applied before the fall-down animation starts, so the new text is
                // what animates in.
                ViewUtilsKt.setTextData((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle1), zTextData);
                ((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle1)).startAnimation(AnimationUtils.loadAnimation((TvShowDetailActivity) this.target, R.anim.item_animation_fall_down));
            } else if (i == 2) {
                ViewUtilsKt.setTextData((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle2), zTextData);
                ((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle2)).startAnimation(AnimationUtils.loadAnimation((TvShowDetailActivity) this.target, R.anim.item_animation_fall_down));
            } else if (i == 3) {
                ViewUtilsKt.setTextData((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle3), zTextData);
                ((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetSubtitle3)).startAnimation(AnimationUtils.loadAnimation((TvShowDetailActivity) this.target, R.anim.item_animation_fall_down));
            } else {
                throw null;
            }
        } else {
            // The toolbar title gets the text without animation; only the bottom sheet title falls
            // down.
            ViewUtilsKt.setTextData((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.toolbarTitle), zTextData);
            ViewUtilsKt.setTextData((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetTitle), zTextData);
            ((ZTextView) ((TvShowDetailActivity) this.target)._$_findCachedViewById(R.id.bottomSheetTitle)).startAnimation(AnimationUtils.loadAnimation((TvShowDetailActivity) this.target, R.anim.item_animation_fall_down));
        }
    }
}

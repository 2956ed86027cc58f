package app.media.photos.viewmodel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.databinding.BaseObservable;

import com.zomato.library.mediakit.R;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import app.resources3.ResourceUtils;

/**
 * One review tag's tile in the media kit (PhotoItemBinding): its tag, and whom a tap on it tells.
 */
public class PhotoItemViewModel extends BaseObservable {
    public Callback callback;
    public ReviewTag mediaKitView;

    /** The tile's rounded background, filled and outlined with the given colour resources. */
    public Drawable createOrpBackground(int fillColorRes, int strokeColorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ResourceUtils.getColor(fillColorRes));
        drawable.setStroke((int) ResourceUtils.getDimension(R.dimen.half_dp), ResourceUtils.getColor(strokeColorRes));
        drawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra));
        return drawable;
    }

    public interface Callback {
        void onClick(ReviewTag tag);
    }
}

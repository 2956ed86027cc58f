/*
 * Pages through menu image urls, one page per entry, each filling the given width and the given
 * height minus the status bar. Each page loads its bitmap at screen size and shows a progress bar
 * until the load ends. A call button is shown only when the phone string is longer than three
 * characters, and MenuImageHideRunnable hides it again after seven seconds.
 */
package app.restaurant.photos.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

import app.resources3.ResourceUtils;

import java.util.List;

public class MenuImagePagerAdapter extends PagerAdapter {
    public Activity activity;
    public int height;
    public String[] menuImages;
    public String phone;
    public int width;

    public MenuImagePagerAdapter(Activity activity, String[] menuImages, String phone, int width, int height) {
        this.activity = activity;
        this.menuImages = menuImages;
        this.width = width;
        this.height = height;
        this.phone = phone;
    }

    @Override
    public int getCount() {
        return this.menuImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflates with the activity's layout inflater service; the page is attached at index 0
        // further down.
        View inflate = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.menu_layout, null);
        ZMenuImageView zMenuImageView = (ZMenuImageView) inflate.findViewById(R.id.menu_image);
        // Example: a height of 1920 with a status_bar_height of 72 px gives an image view 1848 px
        // tall.
        zMenuImageView.getLayoutParams().height = this.height - ResourceUtils.getDimensionPixelOffset(R.dimen.status_bar_height);
        zMenuImageView.getLayoutParams().width = this.width;
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.menu_progress_bar);
        // The bitmap is decoded at screen size. On success the zoom is reset to 1 so each page
        // starts unzoomed; on failure only the progress bar is hidden.
        ZImageLoader.loadBitmap(zMenuImageView.getContext(), this.menuImages[i], ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), new ZImageLoader.ImageLoadListener() {
            @Override
            public void onLoadingStarted(View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(View view, Bitmap bitmap) {
                zMenuImageView.setImageBitmap(bitmap);
                zMenuImageView.setZoom(1.0f);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(View view, Exception exc, List<Throwable> list) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // A phone string of four or more characters enables calling; shorter strings, including an
        // empty one, disable and hide the button.
        if (this.phone.length() > 3) {
            zMenuImageView.setCallEnabled(true);
            zMenuImageView.setCallButtonShown(true);
            // The Handler uses the calling thread's looper. After 7000 ms it hides the button, and
            // the view stays call-enabled.
            new Handler().postDelayed(new MenuImageHideRunnable(zMenuImageView), 7000L);
        } else {
            zMenuImageView.setCallEnabled(false);
            zMenuImageView.setCallButtonShown(false);
        }
        viewGroup.addView(inflate, 0);
        return inflate;
    }
}

/*
 * Sets the country flag on an IsdEditText from an image load: the placeholder drawable while
 * loading and on failure, and the loaded bitmap on success.
 */
package app.ui.edittext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.zimageloader.ZImageLoader;

import app.resources3.ResourceUtils;

import java.util.List;

public class EditTextPlaceholderListener implements ZImageLoader.ImageLoadListener {
    public final IsdEditText editText;

    public EditTextPlaceholderListener(IsdEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onLoadingStarted(View v) {
        IsdEditText.applyCountryFlag(editText, ResourceUtils.getDrawable(R.drawable.icon_ads_place_holder));
    }

    /**
     * Failure falls back to the same placeholder shown at the start, so the field keeps a flag
     * image rather than going blank.
     */
    @Override
    public void onLoadingFailed(View v, Exception e, List<Throwable> list) {
        IsdEditText.applyCountryFlag(editText, ResourceUtils.getDrawable(R.drawable.icon_ads_place_holder));
    }

    @Override
    public void onLoadingComplete(View v, Bitmap bm) {
        // Wrapping the bitmap with the app resources lets BitmapDrawable scale it for the screen
        // density.
        IsdEditText.applyCountryFlag(editText, new BitmapDrawable(ResourceUtils.getResources(), bm));
    }
}

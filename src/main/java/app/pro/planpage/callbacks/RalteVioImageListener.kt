/*
 * Applies a loaded background image to the plan page once loading ends; load failures and start
 * events do nothing, so whatever background was there before stays.
 */
package app.pro.planpage.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.R
import com.zomato.zimageloader.ZImageLoader

class RalteVioImageListener(private val fragment: RalteVioFragment) : ZImageLoader.ImageLoadListener {
    override fun onLoadingComplete(
        imageView: View?,
        bitmap: Bitmap?
    ) {
        // Acts only while the fragment is added, its activity is alive and a bitmap came back.
        fragment?.takeIf { it.isAdded }?.takeIf { it.activity != null && !it.requireActivity().isFinishing && !it.requireActivity().isDestroyed && bitmap != null }
            ?.requireActivity()?.let {
                val drawable = BitmapDrawable(it.resources, bitmap)
                // In the small design the picture goes behind the fragment's whole view and the
                // app bar turns transparent so it shows through; otherwise the app bar itself gets
                // the picture.
                if (fragment.initModel?.useSmallDesign == true) {
                    fragment.view?.background = drawable
                    fragment.appBarLayout?.setBackgroundColor(
                        it.resources.getColor(
                            R.color.color_transparent
                        )
                    )
                } else fragment.appBarLayout?.background = drawable
            }
    }

    override fun onLoadingFailed(
        v: View?,
        exception: java.lang.Exception?,
        throwables: List<Throwable>?
    ) {
        // do nothing
    }

    override fun onLoadingStarted(v: View?) {
        //do nothing
    }
}

package app.restaurant.photos.customization

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** Loads carousel photos that the page scales itself (fitted whole into the page). */
object PhotoCustomizer {

    /**
     * Loads [photo] into [imageView] fitted inside it, on a [placeholderColorRes] backdrop until it
     * arrives; [callback] hears the loaded drawable or the failure.
     */
    @JvmStatic
    fun loadCustomizedPhoto(
        imageView: ImageView,
        photo: ZPhotoDetails,
        placeholderColorRes: Int,
        callback: ImageLoadCallback?,
        context: Context
    ) {
        Glide.with(context)
            .load(photo.url)
            .placeholder(ColorDrawable(ContextCompat.getColor(context, placeholderColorRes)))
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    callback?.onLoadFailed(e)
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource != null) callback?.onResourceReady(resource, imageView)
                    return false
                }
            })
            .into(imageView)
    }
}

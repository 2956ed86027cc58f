package base.kit.commons.helpers

import android.content.Context
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/** Small helpers shared by the UI kit. */
object CommonUtils {

    /** Server color types are case-insensitive; blank means none. */
    @JvmStatic
    fun parseColorType(type: String?): String? = type?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }

    /** A load request in the style `getImageRequests(context).load(url).into(view)`. */
    @JvmStatic
    fun getImageRequests(context: Context): ImageRequests = ImageRequests(context)

    class ImageRequests(val context: Context) {
        private var url: String? = null
        fun load(url: String?): ImageRequests = apply { this.url = url }
        fun into(view: ImageView) {
            ZImageLoader.loadImage(view, null, url)
        }
    }
}

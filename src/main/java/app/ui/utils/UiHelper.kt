package app.ui.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.ui.parseHtml
import com.zomato.zimageloader.ZImageLoader

/** View helpers the payment kit's pages call. */
object UiHelper {
    /** Loads the image at [url] into [imageView]. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) = ZImageLoader.loadImage(imageView, url)

    /**
     * [text]'s HTML markup as styled text, drawn in [color] where the markup sets no colour of its own
     * (a null colour leaves the view's own text colour).
     */
    @JvmStatic
    fun getStyledText(text: String, color: Int?): CharSequence {
        val styled = SpannableStringBuilder(parseHtml(text, false))
        if (color != null) {
            // The highest priority puts this span first, so the markup's own colours draw over it.
            val flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_PRIORITY
            styled.setSpan(ForegroundColorSpan(color), 0, styled.length, flags)
        }
        return styled
    }
}

/*
 * Shows a share card built from InstaShareObjectData. The layout is inflated once at construction,
 * and setShareData then fills it. For each of the four optional images, the view is made visible
 * and the bitmap is downloaded while the calling thread blocks. The downloads run one after
 * another, so the total wait is the sum of all four. The three text fields are set last.
 */
package app.snippet.instashare

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.instagramShare.InstaShareObjectData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.android.synthetic.main.awards_insta_share_object.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.net.URL

class InstaShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this layout puts the inflated children inside the view, so the synthetic
     * references such as bgImage and title resolve.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.awards_insta_share_object, this, true)
    }

    /**
     * Any image whose data is null is skipped. Only the header and res images are then hidden. The
     * background and sticker keep whatever visibility they already had.
     */
    fun setShareData(data: InstaShareObjectData) {
        if (data.bgImage != null) {
            bgImage.visibility = View.VISIBLE
            ZImageLoader.loadImage(context, data.bgImage.url, null)
            // The download runs on an IO thread while the calling thread waits for it, so the
            // image is set before the caller draws the view. A failed download, or undecodable
            // bytes (decodeStream returns null), leaves the view empty.
            val bitmap = runBlocking(Dispatchers.IO) {
                // A malformed URL throws MalformedURLException, which extends IOException, so it
                // also ends in a null bitmap.
                try { URL(data.bgImage.url).openConnection().inputStream.use { BitmapFactory.decodeStream(it) } } catch (e: IOException) { null }
            }
            bgImage.setImageBitmap(bitmap)
        }

        if (data.stickerImage != null) {
            stickerImage.visibility = View.VISIBLE
            // When a sticker is present, root_container is hidden. If the sticker is absent,
            // root_container is not touched.
            root_container.visibility = GONE
            ZImageLoader.loadImage(context, data.stickerImage.url, null)
            // This is the same blocking download as the background image, with the same null
            // result on an IOException.
            val bitmap = runBlocking(Dispatchers.IO) {
                try { URL(data.stickerImage.url).openConnection().inputStream.use { BitmapFactory.decodeStream(it) } } catch (e: IOException) { null }
            }
            stickerImage.setImageBitmap(bitmap)
        }

        if (data.headerImage != null) {
            headerImage.visibility = View.VISIBLE
            ZImageLoader.loadImage(context, data.headerImage.url, null)
            val bitmap = runBlocking(Dispatchers.IO) {
                try { URL(data.headerImage.url).openConnection().inputStream.use { BitmapFactory.decodeStream(it) } } catch (e: IOException) { null }
            }
            headerImage.setImageBitmap(bitmap)
        } else headerImage.visibility = View.GONE


        if (data.imageData != null) {
            resImage.visibility = View.VISIBLE
            ZImageLoader.loadImage(context, data.imageData.url, null)
            val bitmap = runBlocking(Dispatchers.IO) {
                try { URL(data.imageData.url).openConnection().inputStream.use { BitmapFactory.decodeStream(it) } } catch (e: IOException) { null }
            }
            resImage.setImageBitmap(bitmap)
        } else resImage.visibility = View.GONE

        // The numbers passed to create pick a text style for each field. A null data entry is
        // passed on to create unchanged.
        title.setTextData(ZTextData.Companion.create(12, data.titleData))
        subtitle1.setTextData(ZTextData.Companion.create(46, data.subtitleData))
        subtitle2.setTextData(ZTextData.Companion.create(23, data.subtitle2Data))
    }
}

/*
 * Shows a tag as a rounded background with a text and an image inside it. The layout is inflated
 * once when the view is built. After that, setData fills the background, the text and the image
 * from a TagData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ImageTextTag : FrameLayout {

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once whichever
     * constructor is used.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        inflate(context, R.layout.view_image_text_tag, this)
    }

    /**
     * A null TagData returns without touching the view, so whatever was shown before stays on
     * screen.
     */
    fun setData(data: TagData?) {
        data?.let {
            // When the tag colour data gives no colour, the background falls back to sushi_white.
            val bgColor = getColorFromData(context, data.tagColorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
            // The corner radius comes from the sushi_action_item_drawable_size dimension,
            // converted to pixels for this context.
            setBackgroundWithRadius(
                this,
                bgColor,
                context.getPixelOffset(R.dimen.sushi_action_item_drawable_size),
                0,
                0
            )
            // The text colour is always sushi_purple_500, whatever colour the TagData carries. The
            // child views are looked up again on every call.
            findViewById<ZTextView>(R.id.tag_text).setTextData(
                ZTextData.create(
                    31,
                    data.tagText,
                    color = R.color.sushi_purple_500
                )
            )
            // The image comes from the tag text's prefix image. When tagText is null, setImage
            // receives null.
            findViewById<ZRoundedImageView>(R.id.tag_image).setImage(
                data.tagText?.prefixImage
            )
        }
    }
}

/*
 * Builds one tab's content in code: a vertical column with a top image above a horizontal row that
 * holds a left image and a one-line title. bindData creates that hierarchy, and bindViews then
 * finds the parts again by their ids to fill in text and images. All sizes and spacings are read
 * once from dimension resources when the view is constructed.
 */
package ui.mellavio.type5

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioItemDataType5

class TabItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    val imageSize = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    val maxWidth = context.resources.getDimensionPixelOffset(R.dimen.size_88)
    val minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_64)
    val marginDefault = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    val paddingDefault = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val paddingZero = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
    // This is the root column for the tab content. bindData adds it to this view, so bindData can
    // run only once per instance, because Android refuses to add a view that already has a parent.
    val llContainer = LinearLayout(context)

    init {
        layoutParams = LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
    }

    private fun getTabTitle(): ZTextView {
        val tabTitleLayoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        // The title has margins on three sides but none at the bottom, and the bottom gap comes
        // from the paddingDefault padding set below.
        tabTitleLayoutParams.setMargins(marginDefault, marginDefault, marginDefault, 0)
        tabTitleLayoutParams.gravity = Gravity.CENTER

        val tabTitle = ZTextView(context).apply {
            // MellaVioType5View finds the title by this id to recolour it when selection
            // changes.
            id = R.id.tab_snippet_type_5_title
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = tabTitleLayoutParams
            // The title's width stays between the size_64 and size_88 dimensions, and longer text
            // is cut off with an ellipsis.
            this.maxWidth = this@TabItemView.maxWidth
            this.minWidth = this@TabItemView.minWidth
            gravity = Gravity.CENTER
            setPadding(paddingZero, paddingZero, paddingZero, paddingDefault)
        }

        return tabTitle
    }

    fun bindData(data: MellaVioItemDataType5?) {
        llContainer.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }
        }
        addView(llContainer)

        // With null data, the tab holds only the empty column, with no images and no title.
        data?.let {
            llContainer.addView(createImage(R.id.tab_snippet_type_5_image, data.topImage))

            val acLLContainer = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            acLLContainer.addView(createImage(R.id.tab_snippet_type_5_left_image, data.leftImage))
            acLLContainer.addView(getTabTitle())
            llContainer.addView(acLLContainer)

            // This must come after the addView calls above, because bindViews looks up the title
            // and images by the ids just assigned to them.
            bindViews(this, data)
        }
    }

    fun createImage(id: Int, imageData: ImageData?): ZRoundedImageView {
        val imageItemSize = LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        ).apply {
            // Sizes from the image data are in dp and are converted to pixels. A missing height or
            // width falls back to the size_60 dimension on its own, without affecting the other.
            height = imageData?.height?.let { it.dpToPxInt() } ?: imageSize
            width = imageData?.width?.let { it.dpToPxInt() } ?: imageSize
        }
        val image = ZRoundedImageView(context).apply {
            this.id = id
            if (imageData?.type == ImageType.RECTANGLE) {
                setCornerRadius(0f)
            } else {
                // The radius is always half the default size, even when the data sets a different
                // size, so only a default-sized image becomes a full circle. For example, an image
                // whose data width is 40 dp still gets a radius of imageSize / 2.
                setCornerRadius(imageSize.toFloat() / 2)
            }
            this.layoutParams = imageItemSize
        }
        return image
    }

    fun bindViews(view: TabItemView, mellaVioType5: MellaVioItemDataType5?) {
        val tabTitle = view.findViewById<View>(R.id.tab_snippet_type_5_title) as? ZTextView
        val imgTop = view.findViewById<View>(R.id.tab_snippet_type_5_image) as? ImageView
        val imgLeft = view.findViewById<View>(R.id.tab_snippet_type_5_left_image) as? ImageView
        // The title colour reflects isSelected only at bind time. Later changes are applied by
        // MellaVioType5View through the same title id.
        tabTitle?.setMarkdownOrTextData(ZTextData.create(
            23, mellaVioType5?.titleData,
            color = if (mellaVioType5?.isSelected == true) R.color.sushi_black else R.color.sushi_grey_700,
            maxLines = 1,
            truncateAt = TextUtils.TruncateAt.END
        ))
        tabTitle?.isSingleLine = true
        imgTop?.setImageData(mellaVioType5?.topImage)
        imgLeft?.setImageData(mellaVioType5?.leftImage)
    }
}

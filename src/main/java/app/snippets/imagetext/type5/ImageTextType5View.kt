/*
 * Builds, in code, a card that layers a rounded image, a bottom-right overlay icon and a
 * bottom-aligned column with a title above a subtitle. The constructor creates all child views
 * once, and later binds only restyle them. setData fills the text, then calls
 * setSelectionIfCheckable, which shows or hides the icon, loads the image and picks the
 * foreground. Both methods store the bound item in imageTextData, so the click listener reports
 * the latest bound item to interaction. Checkable items lose the press-scale animator.
 */
package app.snippets.imagetext.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataWithAspectRatio
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

class ImageTextType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType5Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType5?> {

    /**
     * Read by the click listener. It stays null until a non-null item is bound, so a click before
     * binding passes null to the interaction.
     */
    var imageTextData: ImageTextSnippetDataType5? = null

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    /**
     * Used as all four margins of the text column, which keeps the text inset from every edge of
     * the image.
     */
    private val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    init {
        setOnClickListener{
            interaction?.onImageTextType5Click(imageTextData)
        }
        // Every instance starts with the press-scale animation. setData removes it again for
        // checkable items.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageView.layoutParams = MarginLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The same ratio is passed again when the image data is applied in
        // setSelectionIfCheckable, so the placeholder and loaded sizes match.
        imageView.setAspectRatio(0.84f)
        // Child order sets draw order: the image is added first so the icon and text column are
        // drawn over it.
        addView(imageView)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Right and bottom margins only, so the icon sits inset from the bottom-right corner set
        // by the gravity below.
        params.setMargins(
            0,
            0,
            iconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            iconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )
        params.gravity = Gravity.BOTTOM or Gravity.RIGHT
        iconView.layoutParams = params
        iconView.setTextColor(iconView.context.resources.getColor(R.color.sushi_white))
        addView(iconView)
        val linearLayout = LinearLayout(context)
        val params2 = LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        params2.setMargins(padding, padding, padding, padding)
        params2.gravity = Gravity.BOTTOM
        linearLayout.layoutParams = params2
        linearLayout.orientation = LinearLayout.VERTICAL
        // The title is added before the subtitle, so in the vertical layout it appears above it.
        setTitleView(linearLayout)
        setDescription(linearLayout)
        addView(linearLayout)
    }

    private fun setDescription(parentLayout: LinearLayout) {
        subtitleView.setTextColor(ContextCompat.getColor(subtitleView.context, R.color.sushi_grey_300))
        subtitleView.setTextViewType(12)
        subtitleView.compoundDrawablePadding =
            subtitleView.context.getPixelOffset(R.dimen.sushi_spacing_micro)
        val textViewParam = LayoutParams(MarginLayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        parentLayout.addView(subtitleView,textViewParam)
    }

    private fun setTitleView(parentLayout: LinearLayout) {
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_white))
        titleView.setTextViewType(25)

        val textViewParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        parentLayout.addView(titleView,textViewParam)
    }

    /**
     * Can be called alone to refresh selection without re-binding text. Null data returns early
     * and leaves the view unchanged. The icon shows only when imageData is non-null, isSelected is
     * true and checkable is exactly true; a null checkable counts as false. If the image has no
     * overlayIcon, a white fallback icon is used.
     */
    fun setSelectionIfCheckable(data: ImageTextSnippetDataType5?) {
        data ?: return
        val imageData = data.imageData
        if (imageData != null && data.isSelected && data.checkable == true) {
            val overlayIconData = imageData.overlayIcon
                ?: IconData(
                    _code = "e93b",
                    size = R.dimen.sushi_spacing_loose,
                    color = ColorData("white", "500")
                )
            iconView.visibility = VISIBLE
            iconView.setIconFontData(overlayIconData)
        } else {
            iconView.visibility = GONE
        }
        imageView.setImageDataWithAspectRatio(data.imageData, 0.84f)
        // Foreground gradient is only needed when text or the selection icon is drawn over the image
        if (data.titleData == null && data.subtitleData == null && (data.checkable != true || !data.isSelected)) {
            // View.foreground is only set from API 23. Below that, neither branch changes the
            // image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView.foreground = null
            }
        } else {
            val shaderDrawable = context.getDrawable(R.drawable.gradient_bottom_rounded)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView.foreground = shaderDrawable
            }
        }
        // Keeps the item for the click listener even when this method is called without setData.
        imageTextData = data
    }

    /**
     * Null data is ignored, so the view keeps showing the previous item. The animator is reset on
     * every bind, because views can be rebound between checkable and non-checkable items.
     */
    override fun setData(data: ImageTextSnippetDataType5?) {
        data ?: return
        if (data.checkable == true)
            stateListAnimator = null
        else
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // The colours match those set in the constructor, so text binding does not change the look
        // set there.
        titleView.setTextData(ZTextData.create(25,data.titleData, color = R.color.sushi_white))
        subtitleView.setTextData(ZTextData.create(12,data.subtitleData, color = R.color.sushi_grey_300))
        setSelectionIfCheckable(data)
        imageTextData = data
    }

    companion object
}

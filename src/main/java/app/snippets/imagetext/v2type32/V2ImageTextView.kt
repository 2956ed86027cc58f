/*
 * Shows a horizontal card inflated from a layout resource. It combines a main image, tags, three
 * text lines, an icon, an optional action button and a left container holding a second image and a
 * coloured tag. The constructor wires the card click and the button click to interaction, and both
 * pass the item stored in data. setData binds every child and then sets each container's
 * visibility from what is shown: subtitle2_container, button_container and leftContainer.
 * setProgressVisible lets callers show the button spinner; every bind resets it to hidden.
 */
package app.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.scaleColorBrightness
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setScaleTypeFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

class V2ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
        val interaction: V2ImageTextInteraction? = null
): LinearLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType32?> {

    /**
     * The default setter would compile to setData(V2ImageTextSnippetDataType32?). That clashes
     * with the DataSettable override below, so it is renamed on the JVM.
     */
    @set:JvmName("setBoundData")
    var data: V2ImageTextSnippetDataType32? = null

    /**
     * Inflating with this as root adds the layout's views as children here, so findViewById below
     * resolves them.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_32, this)
        orientation = LinearLayout.HORIZONTAL

        setOnClickListener {
            interaction?.onImageTextSnippetDataType32Clicked(data)
        }

        findViewById<ZButton>(R.id.button).setOnClickListener {
            interaction?.onImageTextSnippetDataType32ActionButtonClicked(data)
        }
        findViewById<ZButton>(R.id.button).compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    override fun setData(data: V2ImageTextSnippetDataType32?) {
        // Null data is ignored, so the previous item stays bound and is still reported by clicks.
        data ?: return
        this.data = data
        // Pairs with setProgressVisible(false) further down: a rebound item starts with no
        // spinner, both on screen and in its own flag.
        data.isShowingActionProgressBar = false
        findViewById<ZRoundedImageView>(R.id.image).apply {
            // FIT_CENTER is used when the image data has no scale type.
            setScaleTypeFromData(data.imageData?.scaleType, ImageView.ScaleType.FIT_CENTER)
            setImageData(data.imageData)
        }
        findViewById<ZTag>(R.id.zTag).setTagData(data.tagData)
        findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(
            ZTextData.create(
                35,
                data.titleData,
                color = R.color.sushi_black
            )
        )
        findViewById<ZTextView>(R.id.subtile1).setMarkdownOrTextData(
            ZTextData.create(
                21,
                data.subtitleData,
                color = R.color.sushi_grey_700
            )
        )
        findViewById<ZTextView>(R.id.subtile2).setMarkdownOrTextData(
            ZTextData.create(
                26,
                data.subtitle2Data,
                color = R.color.sushi_black
            )
        )
        findViewById<ZIconFontTextView>(R.id.icon).setIconData(ZIconData.create(data.icon))
        // The row stays visible if either the second subtitle or the icon is present, so an icon
        // alone still shows.
        if(data.subtitle2Data!=null || data.icon!= null){
            findViewById<LinearLayout>(R.id.subtitle2_container).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.subtitle2_container).visibility = View.GONE
        }
        // A null button or empty button text hides the button row and passes the smaller size_90
        // dimension. Any text passes size_110 and shows the row. A default aspect ratio of 1
        // applies in both cases.
        if(data.button?.text.isNullOrEmpty()){
            findViewById<ZRoundedImageView>(R.id.image).setAspectRatioImage(
                data = data.imageData,
                defaultAspectRatio = 1f,
                R.dimen.size_90
            )
            findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
        }else{
            findViewById<ZRoundedImageView>(R.id.image).setAspectRatioImage(
                data = data.imageData,
                defaultAspectRatio = 1f,
                R.dimen.size_110
            )
            findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
        }

        // This runs before the leftContainer check below, which reads image2's visibility as this
        // call leaves it.
        findViewById<ZRoundedImageView>(R.id.image2).loadZImageData(
            ZImageData.create(data.imageData2)
        )
        // Must also run before the leftContainer check, because it sets the visibility of tag2 and
        // the triangle.
        setTag2Data(data)

        setProgressVisible(false)
        findViewById<ZButton>(R.id.button).setButtonData(data.button)
        // The left container is hidden when none of its children are shown
        if(findViewById<ZRoundedImageView>(R.id.image2).isVisible
            || findViewById<ZTextView>(R.id.tag2).isVisible
            || findViewById<View>(R.id.tag2_triangle_view).isVisible){
            findViewById<ConstraintLayout>(R.id.leftContainer).visibility = View.VISIBLE
        }else{
            findViewById<ConstraintLayout>(R.id.leftContainer).visibility = View.GONE
        }
    }

    /**
     * A tag whose text is null or empty counts as absent, which hides both the tag and its
     * triangle. Otherwise the tag text is white on a bubble coloured from tagColorData. Only the
     * last four entries of the corner-radii array get the mini radius. The triangle colour is
     * derived from the bubble colour through scaleColorBrightness.
     */
    private fun setTag2Data(data: V2ImageTextSnippetDataType32){
        var tag2Data = data.tag2Data
        val tagTextData = tag2Data?.tagText
        if (tagTextData?.text.isNullOrEmpty()) {
            tag2Data = null
        }
        if (tag2Data != null) {
            findViewById<ZTextView>(R.id.tag2).setTextData(
                ZTextData.create(
                    44,
                    tag2Data.tagText,
                    color = R.color.sushi_white
                )
            )
            // Tighter horizontal padding once the tag wraps to several lines
            findViewById<ZTextView>(R.id.tag2).post(Runnable {
                if (findViewById<ZTextView>(R.id.tag2).lineCount > 1) {
                    findViewById<ZTextView>(R.id.tag2).setPaddingFromResources(
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano
                    )
                } else {
                    findViewById<ZTextView>(R.id.tag2).setPaddingFromResources(
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_nano
                    )
                }
            })
            val colorData = ZColorData.create(tag2Data.tagColorData)
            val bubbleColor: Int = colorData.getColor(findViewById<ZTextView>(R.id.tag2).context)
            val radius = resources.getDimension(R.dimen.sushi_spacing_mini)
            findViewById<ZTextView>(R.id.tag2).setBackgroundWithCornerRadii(
                bubbleColor,
                floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
            )
            // The factors 0.6 and 1.0 are passed as given, so the triangle always follows the
            // bubble colour.
            val triangleColor = scaleColorBrightness(bubbleColor, 0.6f, 1.0f)
            findViewById<View>(R.id.tag2_triangle_view).setBackgroundColor(triangleColor)
            findViewById<ZTextView>(R.id.tag2).visibility = View.VISIBLE
            findViewById<View>(R.id.tag2_triangle_view).visibility = View.VISIBLE
        } else {
            findViewById<ZTextView>(R.id.tag2).visibility = View.GONE
            findViewById<View>(R.id.tag2_triangle_view).visibility = View.GONE
        }
    }

    /**
     * Only toggles the spinner's visibility. It does not update data.isShowingActionProgressBar,
     * so a caller tracking that flag must set it itself.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            findViewById<ZProgressBar>(R.id.progress).visibility =View.VISIBLE
        } else {
            findViewById<ZProgressBar>(R.id.progress).visibility =View.GONE
        }
    }

}

/*
 * Renders one card-style snippet from V2ImageTextSnippetType60Data. setData stores the data in
 * currentData, then binds an image, a title, up to two tags and two subtitles taken from the right
 * container, and paints a rounded, bordered background. The click listener set in init reads
 * currentData at click time, so a click reports whatever setData last bound: first to the tracker,
 * then to the optional ClickInteraction. Impressions are sent from setData at most once per data
 * object, guarded by that object's isTracked flag.
 */
package app.ui.snippet.imagetext.type60

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression

class ImageTextSnippetType60View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ClickInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<V2ImageTextSnippetType60Data?> {

    /**
     * Latest bound data, shared between setData and the click listener. It stays null until
     * setData is called.
     */
    var currentData: V2ImageTextSnippetType60Data? = null
    /**
     * Border stroke width and corner radius passed to setRoundedBackground; the radius is
     * truncated to Int when it is used.
     */
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * The safe-call makes these paddings nullable, so setData falls back to 0 for each side of
     * both tags.
     */
    val tagSidePadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val tagVerticalPadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Notified on a click anywhere on this view, after the tracker has recorded the click.
     */
    interface ClickInteraction {
        fun onV2ImageTextSnippetType60Clicked(snippetType60Data: V2ImageTextSnippetType60Data?)
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_60, this)
        setPaddingFromResources(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
        // Tracking runs before the interaction callback. Both receive null if setData was never
        // called or was given null.
        setOnClickListener {
            JsonHolder.helper?.getTracker()?.trackClick(currentData)
            interaction?.onV2ImageTextSnippetType60Clicked(currentData)
        }
        elevation = resources.getDimension(R.dimen.dimen_point_five)
    }

    override fun setData(data: V2ImageTextSnippetType60Data?) {
        currentData = data

        findViewById<ZRoundedImageView>(R.id.image)?.setImageDataOrHide(currentData?.imageData, 1f)
        findViewById<ZTextView>(R.id.title)?.setMarkdownOrTextData(ZTextData.create(
            type = 34,
            textData = currentData?.titleData,
            colorResId = R.color.sushi_black
        ))

        // The primary tag needs only tagData to be present, while the secondary tag below also
        // requires tagText. Each else branch resets visibility to GONE, because otherwise the view
        // keeps whatever an earlier setData call left.
        if (currentData?.tagData != null) {
            findViewById<ZTag>(R.id.tag_view)?.visibility = View.VISIBLE
            findViewById<ZTag>(R.id.tag_view)?.tagSize = 2
            findViewById<ZTag>(R.id.tag_view)?.setZTagDataWithVisibility(
                ZTagData.Companion.create(
                tagData = currentData?.tagData,
                fillColor = R.color.sushi_red_600))
            findViewById<ZTag>(R.id.tag_view)?.setPadding(tagSidePadding ?: 0,
                tagVerticalPadding ?: 0,
                tagSidePadding ?: 0,
                tagVerticalPadding ?: 0)
        } else {
            findViewById<ZTag>(R.id.tag_view)?.visibility = View.GONE
        }

        if (currentData?.tagData2?.tagText != null) {
            findViewById<ZTag>(R.id.secondary_tag_view)?.visibility = View.VISIBLE
            findViewById<ZTag>(R.id.secondary_tag_view)?.tagSize = 2
            findViewById<ZTag>(R.id.secondary_tag_view)?.setZTagDataWithVisibility(
                ZTagData.Companion.create(
                    tagData = currentData?.tagData2,
                    fillColor = R.color.sushi_red_600))
            findViewById<ZTag>(R.id.secondary_tag_view)?.setPadding(tagSidePadding ?: 0,
                tagVerticalPadding ?: 0,
                tagSidePadding ?: 0,
                tagVerticalPadding ?: 0)
        } else {
            findViewById<ZTag>(R.id.secondary_tag_view)?.visibility = View.GONE
        }

        findViewById<ZTextView>(R.id.subtitle1)?.setMarkdownOrTextData(ZTextData.create(
            type = 22,
            textData = currentData?.rightContainer?.titleData,
            colorResId = R.color.sushi_grey_700
        ))

        findViewById<ZTextView>(R.id.subtitle2)?.setMarkdownOrTextData(ZTextData.create(
            type = 22,
            textData = currentData?.rightContainer?.subtitleData,
            colorResId = R.color.sushi_black
        ))

        // Colors from the data take priority. When getColorFromData yields null, a white
        // background and a grey_100 border are used instead.
        val bgColor = context.getColorFromData(currentData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = context.getColorFromData(currentData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        setRoundedBackground(this, bgColor, cornerRadius.toInt(), borderColor, strokeWidth)

        // The press scale animation is applied only when the click action carries action data.
        // Setting null clears an animator left over from earlier data, while the click listener
        // stays active either way.
        stateListAnimator = if (currentData?.clickAction?.actionData != null) {
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            null
        }

        // track impression
        if(!(currentData?.isTracked ?: true)) {
            // This is reached only when isTracked is explicitly false; a null data object or a
            // null flag counts as tracked. For example, a first bind with isTracked false sends
            // one impression, and the assignment below sets the flag to true, so rebinding the
            // same object sends none.
            JsonHolder.helper?.getTracker()?.trackImpression(currentData)
        }

        // Marks the object as tracked even when no impression was sent, for example when the flag
        // was null. This has no effect when the data itself is null.
        currentData?.isTracked = true
    }
}

/*
 * Binds V2ImageTextSnippetDataType3 onto a vertical LinearLayout inflated from a fixed layout. It
 * fills the image, title, subtitle, optional vertical subtitle lines, background colour, a right
 * toggle button, an optional rating and a whole-view click. Child views are resolved through an
 * id-keyed cache, and one shared SpannableStringBuilder is cleared and refilled on each bind.
 * setData stores the item in snippetData as its last step. The click listener reads snippetData
 * only when tapped, so it forwards the latest bound item to the listener.
 */
package app.ui.imagetext.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import app.recycler.decor.ToggleHelper
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3

class V2ImageTextType3SnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: V2ImageTextType3Listener? = null,
) : LinearLayout(context, attrs, defStyle), DataSettable<V2ImageTextSnippetDataType3?> {
    /**
     * Memoises findViewById per id. A null result is not kept, because getOrPut treats a stored
     * null as absent and looks again on the next call.
     */
    private val viewCache = HashMap<Int, View?>()

    var snippetData: V2ImageTextSnippetDataType3? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_3, this)
        // Loads the state-list animator from the scale_animator resource. clipChildren false lets
        // the children draw beyond this view's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        clipChildren = false
    }

    fun getCachedView(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Reused across binds for the vertical subtitle text. setData clears it before appending,
     * otherwise lines from a previous item would accumulate.
     */
    private val subtitleBuilder = SpannableStringBuilder()

    /**
     * The rating row is shown and filled only when ratingData is non-null. Otherwise it is hidden,
     * so a recycled view does not keep an earlier item's rating.
     */
    private fun setUpRatingView(data: V2ImageTextSnippetDataType3?) {
        val ratingdAta = data?.ratingData
        ratingdAta?.run {
            (getCachedView(R.id.ratingSnippet) as RatingSnippetItem?)?.visibility = View.VISIBLE
            ((getCachedView(R.id.ratingSnippet) as RatingSnippetItem?)?.setRatingData(this, null))
        } ?: run {
            (getCachedView(R.id.ratingSnippet) as RatingSnippetItem?)?.visibility = View.GONE
        }
    }


    /**
     * Hands the ZButton at rightAction, the rightToggleButton data and the listener to
     * ToggleHelper. The cast is non-null, so the layout must contain that button.
     */
    private fun setUpToggleActionView(data: V2ImageTextSnippetDataType3) {
        with(data.rightToggleButton) {
            ToggleHelper.setupToggle(
                getCachedView(R.id.rightAction) as ZButton,
                this,
                interaction,
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType3?) {
        // A null item leaves every child view as it was after the previous bind, and snippetData
        // is not updated.
        data?.run {
            subtitleBuilder.clear() // Clear the builder
            (getCachedView(R.id.imageContainer) as ZRoundedImageView).setImageData(imageData, 1f)

            (getCachedView(R.id.title) as ZTextView).setTextData(
                ZTextData.create(
                    type = 33,
                    data = titleData,
                ),
            )

            (getCachedView(R.id.subtitle) as ZTextView).setTextData(
                ZTextData.create(
                    type = 22,
                    data = subtitleData,
                ),
            )
            // Vertical subtitles show only for a non-empty list. A null or empty list hides the
            // text view.
            verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { subtitles ->
                getCachedView(R.id.verticalSubtitiles)?.let {
                    val context = it.context
                    (getCachedView(R.id.verticalSubtitiles) as ZTextView).visibility = View.VISIBLE
                    // Appends the subtitle lines into the builder cleared at the start of this
                    // bind. The builder itself then becomes the TextView's text.
                    ListUtils.appendVerticalSubtitles(subtitleBuilder, context, subtitles)
                    //  Assign the updated Spannable to the TextView
                    (getCachedView(R.id.verticalSubtitiles) as ZTextView).text = subtitleBuilder
                }
            } ?: run {
                (getCachedView(R.id.verticalSubtitiles) as? ZTextView)?.visibility = View.GONE
            }

            // There are three outcomes. A bgColor that resolves sets that colour. One that
            // getColorFromData cannot resolve falls back to transparent. A missing bgColor uses
            // the z_color_background resource.
            if (bgColor != null) {
                val getContext = (getCachedView(R.id.imageContainer) as ZRoundedImageView).context
                val colorBg = getColorFromData(getContext, bgColor)
                (getCachedView(R.id.imageContainer) as ZRoundedImageView).context.let {
                    setBackgroundColor(
                        colorBg
                            ?: ContextCompat.getColor(
                                it,
                                R.color.color_transparent,
                            ),
                    )
                }
            } else {
                (getCachedView(R.id.imageContainer) as ZRoundedImageView).context.let {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.z_color_background,
                        ),
                    )
                }
            }
            setUpToggleActionView(this)
            // With action data, the whole view forwards clicks with the stored snippetData.
            // Without it, the view is marked non-clickable.
            actionitemData?.let {
                setOnClickListener {
                    interaction?.onImageTextType3V2Click(snippetData)
                }
            } ?: run {
                setClickable(false)
            }

            setUpRatingView(this)
            // Stored after all binding, so a later click reports this item.
            snippetData = this
        }
    }
}

/*
 * Renders a row with a title, a subtitle, an image, an icon and a row of tag chips. The views are
 * inflated once in init and filled on each setData call. When the data carries a click action,
 * taps on the root view are passed to the interaction. The click listener reads the stored data
 * field at click time, so it reports the latest bound item. The tag chips are rebuilt from scratch
 * on every bind, and an empty or missing tag list clears and hides their container.
 */
package app.snippet.imagetext26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.snippets.ZImageTagView

import app.ui.rv.DataSettable

import kotlinx.android.synthetic.main.layout_image_text_snippet_type_26.view.*

class ImageTextType26Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType26Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType26?> {

    // The same base spacing is used as padding on all four sides in init.
    private val paddingSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    private var data: ImageTextSnippetDataType26? = null

    init {
        // Attaches the layout to this view; the synthetic view references used in setData only
        // resolve after this call.
        inflate(context, R.layout.layout_image_text_snippet_type_26, this)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        // Loads a state list animator so the view animates as its drawable state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Sets default params of full width and content height; a parent may replace them when
        // adding the view.
        layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ImageTextSnippetDataType26?) {
        
        // The field is stored before the null check, so a null bind clears it and later clicks
        // report null, while the views keep what they last showed.
        this.data = data
        data ?: return

        // The text style number is passed through as is, and the grey colour applies to both title
        // and subtitle.
        title.setTextData(
            ZTextData.create(
                34,
                this.data?.titleData,
                color = R.color.sushi_grey_900,
            )
        )

        // The subtitle goes through the markdown-or-text path instead of plain setTextData.
        subtitle1?.setMarkdownOrTextData(
            ZTextData.create(
                22,
                this.data?.subtitleData,
                color = R.color.sushi_grey_700,
            )
        )

        // The image is hidden when imageData is missing and is laid out with an aspect ratio of 1.
        image.setImageDataOrHide(this.data?.imageData, 1F)

        right_icon.setIconFontData(this.data?.iconData,)

        // A click listener is attached only when the item has a click action.
        if (this.data?.clickAction != null) {
            rootView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Reads the field at click time rather than capturing the argument, so the
                    // callback sees whatever was bound last.
                    interaction?.onImageTextType26ItemClicked(this@ImageTextType26Snippet.data)
                }
            })
        }else{
            // Without a click action, the root is marked non-clickable.
            rootView?.isClickable = false
        }

        // ifEmpty turns an empty list into null, so both an empty and a missing list fall through
        // to the run block below.
        data?.tags?.ifEmpty { null }?.let { list ->
            textTagsContainer.visibility = VISIBLE
            // The root background changes only when bgColor resolves to a colour; otherwise it
            // keeps its current background.
            getColorFromData(context, data?.bgColor)?.apply {
                rootContainer.setBackgroundColor(this)
            }
            // Old chips are removed first so that repeated binds do not pile up chips.
            textTagsContainer.removeAllViews()
            for(tagData in list){
                // Each chip is built and styled inside apply before it is added to the container.
                val tag = ZImageTagView(context).apply {
                    bindTag(data = tagData)
                    setViewMargins(
                        end = R.dimen.sushi_spacing_extra
                    )
                    setBackgroundColor(resources.getColor(R.color.sushi_white))
                    val paddingEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    val paddingTop = resources.getDimensionPixelOffset(R.dimen.size_12)
                    val paddingStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    val paddingBottom = resources.getDimensionPixelOffset(R.dimen.size_12)
                    imageTagView.setPadding(
                        paddingEnd,
                        paddingTop,
                        paddingStart,
                        paddingBottom
                    )
                    // The chip border uses the same bgColor as the root container, so it is drawn
                    // only when that colour resolves; otherwise the chip keeps the plain white
                    // background set above.
                    context?.let { context ->
                        getColorFromData(context, data?.bgColor)?.let { popupColor ->
                            setBorderedBackground(
                                color = resources.getColor(R.color.sushi_white),
                                strokeColor = popupColor,
                                cornerRadius = resources.getDimensionPixelOffset(R.dimen.size_6).toFloat(),
                                strokeWidth = resources.getDimensionPixelOffset(R.dimen.size_6),
                            )
                        }
                    }
                    // Clips the chip's content to the outline of its background.
                    clipToOutline = true


                    val rightPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    image.setPadding(0, 0, rightPadding, 0)
                    // Width and height come from separate dimensions, so the icon box need not be
                    // square.
                    val imageWidth =  resources.getDimensionPixelOffset(R.dimen.size22)
                    val imageHeight =  resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    val layoutParams = LayoutParams(imageWidth, imageHeight)
                    image.layoutParams = layoutParams
                    text.setTextViewType(22)
                    text.setBackgroundColor(resources.getColor(R.color.sushi_white))

                }
                // Chips are appended in list order.
                textTagsContainer.addView(tag)
            }
        }?: run {
            // With no tags, the container is emptied and collapsed so it takes no space.
            textTagsContainer.removeAllViews()
            textTagsContainer.visibility = GONE
        }

    }

    interface ImageTextType26Interaction {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    }

}

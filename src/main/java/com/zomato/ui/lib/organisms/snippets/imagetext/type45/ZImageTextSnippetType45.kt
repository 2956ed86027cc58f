/*
 * Renders ImageTextSnippetDataType45 in a LinearLayout that inflates a fixed layout into itself.
 * setData stores the data, applies the card styling, then binds the image, the title, both
 * subtitles and the trailing icon. Clicks go to the optional SnippetInteraction with whichever
 * data was stored last. A state-list animator supplies the pressed-state scaling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import app.ui.helpers.views.setCardStyleData
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_45.view.*

class ZImageTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType45?> {

    // This is the last value passed to setData, and the click listener reads it at click time. A
    // click before any setData reports null.
    var snippetData: ImageTextSnippetDataType45? = null

    init {
        // Inflates with this view as the root, so the synthetic references used in setData (image,
        // title, subtitle1, subtitle2, right_icon) resolve to its children. This must happen
        // before setData is called.
        inflate(context, R.layout.layout_image_text_snippet_type_45, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The lambda reads interaction and snippetData only when a click occurs, so a listener or
        // data assigned later is still used.
        setOnClickListener { interaction?.onSnippetClick(snippetData) }
        // These are default layout params; a parent that adds the view with its own params
        // replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
    }

    override fun setData(data: ImageTextSnippetDataType45?) {
        // The stored value is updated even for null, but the let block is then skipped, so the
        // child views keep whatever was bound before.
        snippetData = data
        data?.let {
            setCardStyleData(it)
            image.setImageData(snippetData?.imageData)
            // The title and both subtitles go through ZTextData.create with a fixed text type and
            // a default colour resource. The title uses black, and the two subtitles share one
            // type and grey.
            title.setTextData(
                ZTextData.create(
                    type = 24,
                    data = snippetData?.titleData,
                    color = R.color.sushi_black
                )
            )
            subtitle1.setTextData(
                ZTextData.create(
                    type = 22,
                    data = snippetData?.subtitleData,
                    color = R.color.sushi_grey_500
                )
            )
            subtitle2.setTextData(
                ZTextData.create(
                    type = 22,
                    data = snippetData?.secondarySubtitleData,
                    color = R.color.sushi_grey_500
                )
            )
            right_icon.setIconFontData(snippetData?.iconData)
        }
    }

    // The host implements this interface to receive clicks; the data it receives may be null.
    interface SnippetInteraction {
        fun onSnippetClick(data: ImageTextSnippetDataType45?)
    }

}

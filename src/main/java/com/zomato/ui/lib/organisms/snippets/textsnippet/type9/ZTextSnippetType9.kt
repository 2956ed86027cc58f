package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * A "rate this" text snippet: image, title, subtitle, a row of five stars and an optional button.
 * Setting a star rating hands the snippet's data and the rating to the interaction.
 */
class ZTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZTextSnippetType9Data> {

    /** Gets a rating the user set on a type-9 snippet. */
    interface RatingChangeListener {
        fun onTextSnippetType9RatingChanged(type9Data: ZTextSnippetType9Data?, rating: Int)
    }

    /** What a page hands the snippet to hear its rating changes. */
    interface Interaction : RatingChangeListener

    private var data: ZTextSnippetType9Data? = null
    private var binding = false
    val imageView = ImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val ratingBar = RatingBar(context, null, android.R.attr.ratingBarStyleIndicator).apply {
        numStars = 5
        stepSize = 1f
        setIsIndicator(false)
    }
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(imageView)
        addView(titleView)
        addView(subtitleView)
        // A rating bar as wide as the row would draw more than its five stars.
        addView(ratingBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button)
        // Every rating set on the bar counts except the reset a new binding makes.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (!binding) interaction?.onTextSnippetType9RatingChanged(data, rating.toInt())
        }
    }

    override fun setData(data: ZTextSnippetType9Data?) {
        this.data = data
        titleView.bindTextData(ZTextData.create(type = 24, data = data?.titleData))
        subtitleView.bindTextData(ZTextData.create(type = 13, data = data?.subtitleData))
        imageView.visibility = if (data?.imageData == null) View.GONE else View.VISIBLE
        imageView.setImageData(data?.imageData)
        binding = true
        ratingBar.rating = 0f
        binding = false
        button.visibility = if (data?.button == null) View.GONE else View.VISIBLE
        button.setButtonData(data?.button)
    }
}

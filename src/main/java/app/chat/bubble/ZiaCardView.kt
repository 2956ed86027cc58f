/*
 * Builds a white, full-width, vertically stacked card from a ZiaInteractiveChildData once, during
 * construction. Only a ZiaCardNonInteractiveType payload produces content. A "label" card adds one
 * text view holding the card content. A "pair" card inflates one key/value row per item and
 * separates the rows with blank spacer views whose height follows the content margin. Any other
 * type leaves just the background and margins, and later changes to the data do not rebuild the
 * view.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

/**
 * The card data is a required parameter placed after the defaulted ones, so Kotlin callers must
 * either pass it by name or supply every earlier argument.
 */
class ZiaCardView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    ziaInteractiveChildData: ZiaInteractiveChildData
) : LinearLayout(ctx, attrs, defStyle, defStyleRes) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Margins are read through ResourceHelper.context rather than this view's own context,
            // and start and end use the same base spacing.
            marginStart = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            marginEnd = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        }

        // Vertical orientation is what stacks pair rows and spacers one below another.
        orientation = VERTICAL
        when (val cardType = ziaInteractiveChildData.type) {
            is ZiaCardNonInteractiveType -> {
                when (cardType.cardType) {
                    "label" -> setCardLabelType(cardType)
                    "pair" -> {
                        // items is kept only to find the last index for the spacer check; a null
                        // list makes forEachIndexed do nothing.
                        val items = cardType.cardContent.items
                        cardType.cardContent.items?.forEachIndexed { index, it ->
                            val pairView = inflate(ctx, R.layout.zia_card_view_type_pair, null)
                            pairView.findViewById<ZTextView>(R.id.keyTextView).apply {
                                setMarkdownOrTextData(
                                    ZTextData.create(
                                        12,
                                        data = it.key
                                    )
                                )
                            }
                            pairView.findViewById<ZTextView>(R.id.valueTextView).apply {
                                setMarkdownOrTextData(
                                    ZTextData.create(
                                        12,
                                        data = it.value
                                    )
                                )
                            }
                            addView(pairView)
                            // Spacer between pairs, except after the last one
                            if (index != (items?.size ?: 0) - 1) {
                                // With three items the condition holds for indices 0 and 1, giving
                                // two spacers; a single item gets none.
                                addView(
                                    View(ctx).apply {
                                        layoutParams = LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            when (cardType.cardContent.margin) {
                                                // A missing margin and "medium" both give size_6,
                                                // while "small" and any unrecognised value give
                                                // size_2.
                                                null -> ctx.getPixelOffset(R.dimen.size_6)
                                                "small" -> ctx.getPixelOffset(R.dimen.size_2)
                                                "medium" -> ctx.getPixelOffset(R.dimen.size_6)
                                                else -> ctx.getPixelOffset(R.dimen.size_2)
                                            }
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one text view with the card's content, using the same first argument, 12, as the pair
     * rows, with no key/value layout.
     */
    private fun setCardLabelType(cardType: ZiaCardNonInteractiveType) {
        addView(ZTextView(ctx).apply {
            setMarkdownOrTextData(
                ZTextData.create(
                    12,
                    data = cardType.cardContent.content
                )
            )
        })
    }
}

/*
 * Shows a V2ImageTextSnippetDataType45 item inside a white card with rounded corners and a grey
 * stroke. The card holds a nested ZImageTextSnippetType10 bound with the same data and an optional
 * top strip with an icon and a title. The init block inflates and styles the card and sets a
 * whole-view click listener. setData stores the item, binds the child, makes its image 52 by 52
 * and sets its end margin, then builds or hides the top strip. The top strip gets its own
 * TopContainerClickListener, which can record the click before calling the same interaction.
 */
package f.b.a.a.a.a.b.snippet.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.image.setImageDimensions
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45

class V2ImageTextSnippetType45View(
    ctx: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    interaction: V2ImageTextSnippetInteraction?,
) : LinearLayout(ctx, attributeSet, defStyleAttr),
    DataSettable<V2ImageTextSnippetDataType45?> {
        constructor(
            ctx: Context,
            interaction: V2ImageTextSnippetInteraction?,
        ) : this(ctx, null, 0, interaction)

        constructor(
            ctx: Context,
            attributeSet: AttributeSet?,
            interaction: V2ImageTextSnippetInteraction?,
        ) : this(ctx, attributeSet, 0, interaction)

        /**
         * Fixed at construction and read by both click paths; unlike the type-22 view it cannot be
         * replaced later.
         */
        val interaction = interaction

        /**
         * Exposed as a plain field and read at click time by both the whole-view listener and
         * TopContainerClickListener.
         */
        @JvmField
        var data: V2ImageTextSnippetDataType45? = null

        init {
            inflate(
                getContext(),
                R.layout.layout_v2_image_text_snippet_type_45,
                this,
            )

            val container = findViewById<LinearLayout>(R.id.containerView)
            // The page side spacing is used as the corner radius of the card background.
            val sidePaddingSize = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            val strokeWidth = context.getPixelOffset(R.dimen.dimen_point_five)
            setRoundedBackgroundWithStroke(
                container,
                ContextCompat.getColor(context, R.color.sushi_white),
                sidePaddingSize.toFloat(),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth
            )
            // Reads data when the click happens, so it passes whatever setData stored last,
            // including null.
            setOnClickListener {
                interaction?.onZV2ImageTextSnippetType45Clicked(data)
            }
        }

        override fun setData(data: V2ImageTextSnippetDataType45?) {
            // The item is stored before the null check, so binding null clears what clicks report
            // but leaves the views showing the old content.
            this.data = data
            data ?: return
            findViewById<ZImageTextSnippetType10>(R.id.childContainer).setData(data)
            // Overrides the child's image size to 52 by 52 after the child has bound its own data.
            findViewById<ZImageTextSnippetType10>(R.id.childContainer).findViewById<ZRoundedImageView>(R.id.image)
                .setImageDimensions(data.imageData, R.dimen.size_52, R.dimen.size_52)
            // The size_6 dimension is a float and is truncated to an integer pixel margin.
            findViewById<ZImageTextSnippetType10>(R.id.childContainer).setImageContainerEndMargin(
                resources.getDimension(R.dimen.size_6).toInt())

            val topContainer = data.getTopContainer()
            if (topContainer != null) {
                findViewById<LinearLayout>(R.id.top_container).visibility = View.VISIBLE
                val icon = topContainer?.leftIcon
                val iconCode = icon?.code
                // The icon appears only when both the icon and its code exist; otherwise it is
                // hidden.
                if (icon != null && iconCode != null) {
                    findViewById<ZIconFontTextView?>(R.id.top_container_icon)?.visibility = View.VISIBLE

                    // The icon colour comes from icon.color and falls back to red 500 when it
                    // cannot be resolved.
                    val color = context?.let { getColorFromData(it, icon.color) }
                        ?: ContextCompat.getColor(context, R.color.sushi_red_500)

                    findViewById<ZIconFontTextView>(R.id.top_container_icon).apply {
                        text = iconCode
                        setTextColor(color)
                    }
                    // The icon background comes from icon.bgColor and falls back to red 100; the
                    // stroke arguments are passed as null.
                    val topContainerIconBgColor = context?.let { getColorFromData(it, icon?.bgColor) }
                    findViewById<ZIconFontTextView>(R.id.top_container_icon).setStrokedBackground(topContainerIconBgColor
                        ?: ContextCompat.getColor(context, R.color.sushi_red_100), null, null)
                } else {
                    findViewById<ZIconFontTextView?>(R.id.top_container_icon)?.visibility = View.GONE
                }

                findViewById<ZTextView>(R.id.top_container_text).setTextData(
                    data = ZTextData.Companion.create(
                        type = 21,
                        data = topContainer.title,
                        colorRes = R.color.sushi_grey_700
                    )
                )

                // Each bind installs a new listener tied to this item's top container, replacing
                // any earlier one.
                findViewById<LinearLayout>(R.id.top_container).setOnClickListener(
                    TopContainerClickListener(
                        topContainer,
                        this,
                        data
                    )
                )
            } else {
                // When the item has no top container, the strip is hidden, and its old listener
                // stays but cannot be clicked while the strip is gone.
                findViewById<LinearLayout>(R.id.top_container).visibility = View.GONE
            }
        }
    }

/*
 * Draws one tappable attachment choice as a vertical, centred column: an optional 48-sized icon
 * with a white fill and a red stroke, above a title. The click listener is installed once in init
 * and reads attachmentData when tapped. Because each setData call rebuilds the children from
 * scratch and replaces that data, it also changes what a tap reports. Tapping sends the data's
 * icon type to the listener passed in the constructor.
 */
package chat.attachment.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import app.ui.rv.DataSettable
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.AttachmentIconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextFromData

class AttachmentIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: AttachmentIconListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSettable<AttachmentIconData?> {

    private lateinit var iconView: ZIconFontTextView
    private lateinit var titleView: ZTextView

    /**
     * Runs once per instance, so the layout, padding and click listener survive later setData
     * calls.
     */
    init {
        orientation = VERTICAL
        // Full parent width, wrapped height and centred; macro spacing padding follows on all four
        // sides.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        setPaddingFromConfig(
            this,
            LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_macro,
                paddingBottom = R.dimen.sushi_spacing_macro,
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro
            )
        )

        gravity = Gravity.CENTER
        setOnClickListener(AttachmentIconClickListener(this))
    }

    /**
     * Written only by setData and read by AttachmentIconClickListener on each tap; it stays null
     * until the first non-null data arrives.
     */
    var attachmentData: AttachmentIconData? = null

    /**
     * Null data leaves the view as it is. Each other call replaces the children with a new title
     * view, plus an icon view when one is given.
     */
    override fun setData(data: AttachmentIconData?) {
        data ?: return
        // Needed because a recycled view gets setData again; without it, each bind would add
        // another icon and title below the old ones.
        removeAllViews()
        attachmentData = data
        // With no icon, only the title is added. The icon is added first so that it sits above the
        // title in this vertical layout.
        data.icon?.let { icon ->
            iconView = ZIconFontTextView(context, null).apply {
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.size_48),
                    resources.getDimensionPixelSize(R.dimen.size_48)
                )
                gravity = Gravity.CENTER

                val paddingValue = R.dimen.size_8
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    // Auto-sizes the glyph uniformly between 1 and the size_8 dimension, in steps
                    // of 1.
                    setAutoSizeTextTypeUniformWithConfiguration(
                        1,
                        ResourceHelper.context.resources.getDimensionPixelOffset(paddingValue), 1,
                        TypedValue.COMPLEX_UNIT_DIP
                    )
                } else {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        1,
                        ResourceHelper.context.resources.getDimensionPixelOffset(paddingValue), 1,
                        TypedValue.COMPLEX_UNIT_DIP
                    )
                }
            }


            iconView.setIconFromData(
                ZIconData.create(
                    iconData = icon,
                    bgColor = R.color.sushi_white
                )
            )
            // Adds a red stroked background around the icon.
            iconView.setStrokedBackground(
                ContextCompat.getColor(context, R.color.sushi_red_500),
                null,
                null
            )

            addView(iconView)
        }

        // Top padding of extra spacing separates the title from the icon above it.
        titleView = ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setPaddingFromConfig(
                this,
                LayoutConfigData(paddingTop = R.dimen.sushi_spacing_extra)
            )
            gravity = Gravity.CENTER
        }

        gravity = Gravity.CENTER

        titleView.setTextFromData(
            ZTextData.create(
                type = 13,
                data = attachmentData?.title,
                color = R.color.sushi_black
            )
        )

        addView(titleView)

    }

    /**
     * Receives the icon type of whichever tile was tapped, through AttachmentIconClickListener.
     */
    interface AttachmentIconListener {
        fun onIconClicked(icon: AttachmentIcon)
    }

}

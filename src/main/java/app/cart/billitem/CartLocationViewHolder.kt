/*
 * Binds a cart location row: a markdown title, two subtitles, an icon, a left image, an optional
 * button, a background and a separator. A tap on the button or on the whole row sends the primary
 * action's click action to the listener. The icon's width depends on which text views are visible,
 * so the text is set before the icon's layout params. The same accessibility text, built from the
 * title, is put on the row and on each child view.
 */
package app.cart.billitem

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData

class CartLocationViewHolder(itemView: View, private val actionListener: CartLocationActionListener?)
    : RecyclerView.ViewHolder(itemView) {

    val rootView: View = itemView
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val titleIconView: ZIconFontTextView = itemView.findViewById(R.id.iconfont)
    val leftImageView: ZImageView = itemView.findViewById(R.id.leftImage)
    val buttonView: ZButton = itemView.findViewById(R.id.button)
    val separatorView: ZSeparator = itemView.findViewById(R.id.separator)

    fun bind(cartLocationData: CartLocationData) {
        // The title uses type 23 with markdown; the subtitles use 22 as plain text.
        titleView.setMarkdownOrTextData(ZTextData.Companion.create(23, cartLocationData.title))

        subtitleView.setTextData(ZTextData.Companion.create(22, cartLocationData.subtitle))

        subtitle2View.setTextData(ZTextData.Companion.create(22, cartLocationData.subtitle2))

        titleIconView.setIconFontData(cartLocationData.titleIconfont)

        titleIconView.layoutParams.let { layoutParams ->
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The icon wraps only when the title and at least one subtitle are visible; otherwise
            // it gets the fixed dimen_16 width. This reads visibility as the calls above left it.
            layoutParams.width = if(titleView.isVisible && (subtitleView.isVisible || subtitle2View.isVisible)) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
            }
            // Assigning the params back makes the view apply the new size.
            titleIconView.layoutParams = layoutParams
        }

        leftImageView.setImageData(cartLocationData.leftImage)

        buttonView.setButtonData(cartLocationData.primaryaction)

        if(cartLocationData.primaryaction != null) {
            buttonView.setOnClickListener {
                actionListener?.onAction(cartLocationData.primaryaction?.clickAction)
            }
        }

        // The row listener is set on every bind and passes null when there is no primary action.
        rootView.setOnClickListener {
            actionListener?.onAction(cartLocationData.primaryaction?.clickAction)
        }

        val bgColor = rootView.context.getColorFromData(cartLocationData.getBackgroundColor())
        // Falls back to white when the background colour does not resolve.
        rootView.setBackgroundColor(bgColor?: ResourceUtils.getColor(R.color.sushi_white))

        val accessibilityString = ResourceUtils.getString(R.string.accessibility_menu_location_snippet, cartLocationData.title)

        ListUtils.setAccessibilityText(rootView, accessibilityString)
        ListUtils.setAccessibilityText(buttonView, accessibilityString)
        ListUtils.setAccessibilityText(titleView, accessibilityString)
        ListUtils.setAccessibilityText(titleIconView, accessibilityString)
        ListUtils.setAccessibilityText(subtitleView, accessibilityString)
        ListUtils.setAccessibilityText(subtitle2View, accessibilityString)

        // true.not() is false, so the separator shows only when getHideSeparator returns exactly
        // false; both true and null hide it.
        separatorView.isVisible = cartLocationData.getHideSeparator() == true.not()
    }
}

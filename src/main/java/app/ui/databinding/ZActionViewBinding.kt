/*
 * Binding happens synchronously: setting data, setVariable with a ZListItemData, or invalidateAll
 * runs executeBindings at once, so hasPendingBindings is always false and nothing waits for a
 * frame. While data is null, executeBindings returns early and the views keep what they last
 * showed. inflate creates the view detached and then adds it itself, so asking to attach with a
 * null parent leaves the view unattached.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.zomato.ui.android.R
import com.zomato.ui.android.iconFonts.IconFont
import com.zomato.ui.android.nitro.tablecell.ZListItemData
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * Binding of z_action_view for ZActionView's row: [data] (a ZListItemData) gives the title,
 * description lines, right text, the left icon font or image, the right arrow, the separators
 * and the row's top and bottom padding. Setting [data] binds at once.
 */
class ZActionViewBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val topSeparator: View = root.findViewById(R.id.top_separator)
    @JvmField val bottomSeparator: View = root.findViewById(R.id.bottom_separator)
    @JvmField val actionRow: View = root.findViewById(R.id.action_row)
    @JvmField val leftIcon: IconFont = root.findViewById(R.id.left_icon)
    @JvmField val leftImage: ImageView = root.findViewById(R.id.left_image)
    @JvmField val title: NitroTextView = root.findViewById(R.id.title)
    @JvmField val description: NitroTextView = root.findViewById(R.id.description)
    @JvmField val secondaryDescription: NitroTextView = root.findViewById(R.id.secondary_description)
    @JvmField val rightText: NitroTextView = root.findViewById(R.id.right_text)
    @JvmField val rightArrow: ImageView = root.findViewById(R.id.right_arrow)

    /**
     * Null until first set; the setter rebinds even when the same item is set again.
     */
    var data: ZListItemData? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun executeBindings() {
        val item = data ?: return
        topSeparator.visibility = if (item.isShowTopSeparator) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (item.isShowBottomSeparator) View.VISIBLE else View.GONE
        // Only the top and bottom padding come from the item; the left and right padding are kept.
        actionRow.setPadding(actionRow.paddingLeft, item.topPadding, actionRow.paddingRight, item.bottomPadding)

        leftIcon.visibility = item.iconFontVisibility
        leftIcon.text = item.iconFontSource
        leftIcon.setTextColor(item.iconFontColor)
        // The item's size is divided by scaledDensity because textSize takes sp: for example, 36
        // px at a scaledDensity of 3 gives 12 sp. A size of 0 or less keeps the current size.
        if (item.iconFontSize > 0) leftIcon.textSize = item.iconFontSize / leftIcon.resources.displayMetrics.scaledDensity
        leftImage.visibility = item.imageViewVisibility
        // A non-empty imageUrl is loaded from the network. Otherwise the drawable is set only
        // while the image is visible, so a hidden image keeps its old drawable.
        if (!item.imageUrl.isNullOrEmpty()) {
            ZImageLoader.loadImage(leftImage, null, item.imageUrl)
        } else if (item.imageViewVisibility == View.VISIBLE) {
            leftImage.setImageDrawable(item.drawableResource)
        }

        title.visibility = item.titleVisibility
        title.text = item.titleText
        title.setTextViewType(item.titleTextViewType)
        title.setTextColor(item.titleColor)
        description.visibility = item.descriptionVisibility
        description.text = item.descriptionText
        description.setTextViewType(item.descriptionTextViewType)
        description.setTextColor(item.descriptionColor)
        secondaryDescription.visibility = item.secondaryDescriptionVisibility
        secondaryDescription.text = item.secondaryDescriptionText
        secondaryDescription.setTextColor(item.secondaryDescriptionColor)
        rightText.visibility = item.rightTextVisibility
        rightText.text = item.rightText
        // A colour of 0 keeps the view's current colour, so an unset colour doesn't make the text
        // transparent.
        if (item.rightTextColor != 0) rightText.setTextColor(item.rightTextColor)
        rightArrow.visibility = item.proceedIconVisibility
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Any variable id is taken; only the value's type decides whether it is accepted.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is ZListItemData) return false
        data = value
        return true
    }

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ZActionViewBinding {
            // The root is inflated without attaching so it can be added by hand; addView puts it
            // after the parent's other children.
            val root = inflater.inflate(R.layout.z_action_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return ZActionViewBinding(root)
        }
    }
}

/*
 * Base view holder for collapsible section headers: subclasses supply the concrete views through
 * the abstract getters, and this class binds a BaseExpandableHeaderData to them. bind fills every
 * part and sets one click listener on the whole item that reports a toggled expanded value through
 * onExpandChanged. updateData and updateCountView refresh only parts of the header when the data
 * changes later. Visibility follows one rule: the count and separator show only while collapsed,
 * and the link button and second subtitle only while expanded. boundData holds the latest data and
 * is what the click listeners read.
 */
package app.menu.filter

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import app.ui.animation2.ScaleAnimator
import com.commons.helpers.extensions.toDisplayText
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextOrHide

abstract class ExpandableHeaderViewHolder<T : BaseExpandableHeaderData>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind, updateData and updateCountView; while it is null, clicks on the header do
     * nothing.
     */
    var boundData: T? = null

    init {
        getCountView()?.apply {
            val ctx = context
            setSolidColor(ctx.getAccentColor())
            setTextColor(ResourceUtils.getColor2(R.color.sushi_white))
        }
        // The icon starts in the expanded state until bind applies data.expanded.
        setExpandedIconState(true)
    }

    /**
     * Shows the count only while collapsed: with expanded false and a count text of "3", the badge
     * shows "3"; when expanded, the empty text hides it with GONE. The scale animation runs only
     * when shouldAnimate is set and the header is collapsed.
     */
    fun updateCountView(data: T, shouldAnimate: Boolean = true) {
        boundData = data
        getCountView()
            ?.setTextOrHide(if (boundData?.expanded == true) "" else boundData?.getCountText(), View.GONE)

        if (shouldAnimate && boundData?.expanded != true) {
            val feedbackService = ScaleAnimator.getDefaultInstance()
            feedbackService.animateScale(getCountView(), 100, 0.7f, 0.2f, 0.1f)
        }
    }

    fun bind(data: T) {
        boundData = data
        with(itemView) {
            setBackgroundColor(context.getColorFromData(data.sectionHeaderColorConfig?.bgColor)
                ?: ResourceUtils.getColor2(R.color.color_transparent))

            getTitleView()?.apply {
                // Favorite sections show buildTitle's name-plus-item-count text instead of the raw
                // title.
                val infoToDisplay = if (data.isFavorite == true) {
                    buildTitle(data)
                } else {
                    data.title
                }
                text = infoToDisplay
                // override the color only if configured
                context.getColorFromData(data.sectionHeaderColorConfig?.titleTextColor)?.let { color ->
                    setTextColor(color)
                }
            }

            getSubtitleView()?.apply {
                setTextData(ZTextData.Companion.create(
                        type = 13,
                        textData = data.subtitle,
                        colorResId = R.color.sushi_grey_700
                ))
            }

            getSubtitle2View()?.apply {
                setTextData(ZTextData.Companion.create(
                        type = 22,
                        textData = data.subtitle2,
                        colorResId = R.color.sushi_grey_700
                ))
            }

            getPrefixIconView()?.apply {
                setIconData(ZIconData.Companion.create(data.titlePrefixIcon))
            }

            // With a link subtitle, the button gets its text, its font type (22 when the font is
            // absent or unmapped) and its color on both text and underline when the color
            // resolves; without one, it is hidden.
            data.linkSubtitle?.let { linkSubtitleData ->
                getLinkButton()?.apply {
                    visibility = View.VISIBLE
                    linkSubtitleData.text?.also { text -> setLinkText(text) }
                    setTextViewType(linkSubtitleData.font?.getTextViewType() ?: 22)
                    linkSubtitleData.color?.also { color ->
                        itemView.context.getColorFromData(color)?.also { int ->
                            setLinkColor(int)
                            setLinkUnderlineColor(int)
                        }
                    }
                    // The listener captures data as it is at bind time, so a later updateData does
                    // not change what onLinkClicked receives until the next bind.
                    setOnClickListener(LinkClickListener<T>(linkSubtitleData, this@ExpandableHeaderViewHolder, data))
                }
            } ?: kotlin.run {
                getLinkButton()?.visibility = View.GONE
            }

            // subtitle
            getSubtitleView()?.visibility = if (data.subtitle?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // This overrides the VISIBLE set above: a link subtitle shows only while the header is
            // expanded.
            getLinkButton()?.visibility = if (data.expanded && data.linkSubtitle != null) View.VISIBLE else View.GONE
            getSubtitle2View()?.visibility = if (data.expanded && data.subtitle2 != null) View.VISIBLE else View.GONE
            // An empty text while expanded makes setTextOrHide hide the badge.
            getCountView()?.setTextOrHide(if (!data.expanded) data.getCountText() else "", View.GONE)
            getSeparatorView()?.visibility = if (data.expanded) View.GONE else View.VISIBLE

            // The separator color changes only when one is configured; otherwise it keeps whatever
            // color it already had.
            context?.let { ctx ->
                ctx.getColorFromData(data.sectionHeaderColorConfig?.separatorColor)?.let { color ->
                    getSeparatorView()?.setSeparatorColor(color)
                }
            }

            // expand collapse handling
            this.setOnClickListener(expandClickListener)

            getPrefixIconView()?.visibility = if (data.titlePrefixIcon != null) View.VISIBLE else View.GONE
            this.visibility = View.VISIBLE

            // show expand icon
            if (data is MenuExpandableHeaderData) {
                // Only for MenuExpandableHeaderData, the subclass is handed the expandable_icon_2
                // view before getExpandIcon is read below; iconTintColor is a color resource id.
                setExpandIcon(findViewById(R.id.expandable_icon_2))
                data.iconTintColor?.let { colorId ->
                    getExpandIcon()?.setColorFilter(ResourceUtils.getColor2(colorId))
                }
            }

            getExpandIcon()?.visibility = if (data.shouldShowExpandIcon) View.VISIBLE else View.GONE
            setExpandedIconState(data.expanded)
        }

    }

    /**
     * Example: name "Starters" with itemCount 4 gives "Starters" followed by getNoOfItemsText(4);
     * an empty name or null itemCount gives "".
     */
    internal fun buildTitle(data: BaseExpandableHeaderData): String {
        return if (!data.name.isNullOrEmpty() && data.itemCount != null) {
            "${data.name}${BaseExpandableHeaderData.getNoOfItemsText(data.itemCount!!)}"
        } else {
            ""
        }
    }

    internal abstract fun getSubtitleView(): ZTextView?

    internal abstract fun getSubtitle2View(): ZTextView?

    protected abstract fun onExpandChanged(expanded: Boolean, data: T)

    internal abstract fun getPrefixIconView(): ZIconFontTextView?

    internal abstract fun getSeparatorView(): NitroZSeparator?

    internal abstract fun getTitleView(): ZTextView?

    internal abstract fun getCountView(): ZCircularTextView?

    internal abstract fun getLinkButton(): ZLinkButton?

    internal abstract fun setExpandIcon(imageView : ImageView)

    internal abstract fun getExpandIcon(): ImageView?

    protected abstract fun onLinkClicked(data: T)

    /**
     * Calls onLinkClicked on the holder with the data captured at bind time.
     */
    private class LinkClickListener<T : BaseExpandableHeaderData>(data: TextData, val holder: ExpandableHeaderViewHolder<T>, val boundData: T) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onLinkClicked(boundData)
        }
    }

    /**
     * Updates the icon at once with the toggled value but does not write it back to boundData;
     * onExpandChanged receives the new value and must apply it.
     */
    private val expandClickListener = View.OnClickListener {
        boundData?.let {
            val expand = !it.expanded
            setExpandedIconState(expand)
            onExpandChanged(expand, it)
        }
    }

    /**
     * The expand icon's drawable is driven by state_checked: checked means expanded, and the
     * negated attribute marks the state as unset.
     */
    private fun setExpandedIconState(expanded: Boolean) {
        getExpandIcon()?.setImageState(intArrayOf(if (expanded) android.R.attr.state_checked
        else -android.R.attr.state_checked), true)
    }

    internal abstract fun getContainer(): ViewGroup

    /**
     * Unlike bind, the title here is always built by buildTitle, whether or not the section is a
     * favorite.
     */
    internal open fun updateData(data: T) {
        boundData = data
        getCountView()?.apply {
            text = boundData?.getCountText()?.toDisplayText()
        }
        // Started after the count text is set, so only the visibility changes made below are
        // animated within getContainer.
        TransitionManager.beginDelayedTransition(getContainer())
        getCountView()?.apply {
            // Hidden when there is no count text or the header is expanded.
            visibility = if (text.isNullOrBlank() || data.expanded) View.GONE else View.VISIBLE
        }
        getSeparatorView()?.visibility = if (boundData?.expanded == true) View.GONE else View.VISIBLE
        getTitleView()?.apply {
            text = buildTitle(data)
        }
        getSubtitleView()?.apply {
            setTextData(ZTextData.Companion.create(
                    type = 13,
                    textData = data.subtitle,
                    colorResId = R.color.sushi_grey_700
            ))
        }
        getSubtitleView()?.visibility =
                if (boundData?.subtitle?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE

        getLinkButton()?.visibility = if (boundData?.expanded == true && boundData?.linkSubtitle != null) View.VISIBLE else View.GONE
        getSubtitle2View()?.visibility = if (boundData?.expanded == true && boundData?.subtitle2 != null) View.VISIBLE else View.GONE
    }
}

/*
 * Shows a mixed list of payment entries in a RecyclerView, with one kind of view holder for each
 * kind of entry. getItemViewType turns the entry's subtype into a number from ItemType, and
 * onCreateViewHolder builds the holder for that number. onBindViewHolder then fills a holder by
 * its class after casting the entry at the same position, so the three must stay in step or the
 * casts fail. The PaymentOptionsProvider given to the constructor is the only source of listeners,
 * and each row kind reads a different property of it. New lists are compared through
 * PaymentMethodItemCallback, so only changed rows are rebound.
 */
package payments.methods.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sdk.core.commons.image.ImageLoader
import app.paymentoptions.callbacks.PaymentOptionsProvider
import payments.methods.adapter.PaymentOptionListItem.BannerItem
import payments.methods.adapter.PaymentOptionListItem.ExpandedPaymentOptionItem
import payments.methods.adapter.PaymentOptionListItem.ImageHeaderItem
import payments.methods.adapter.PaymentOptionListItem.PaymentOptionItem
import payments.methods.adapter.PaymentOptionListItem.SectionDividerItem
import payments.methods.adapter.PaymentOptionListItem.SectionFooterItem
import payments.methods.adapter.PaymentOptionListItem.TextHeaderItem
import payments.banners.viewholders.BannerClickHandler
import payments.banners.viewholders.BannerViewHolder
import payments.expandable.viewholders.ExpandableOptionViewHolder
import app.ui.imageheader.ImageHeaderClickListener
import app.ui.imageheader.ImageHeaderViewHolder
import app.ui.paymentoption.PaymentOptionViewHolder
import app.ui.paymentdivider.SectionDividerViewHolder
import checkout.sdk.methods.viewholders.sectionfooter.SectionFooterClickListener
import checkout.sdk.methods.viewholders.sectionfooter.SectionFooterLinkSpan
import checkout.sdk.methods.viewholders.sectionfooter.SectionFooterViewHolder
import paykit.core.features.components.textheader.TextHeaderViewHolder
import common.ui.android.utils.colors.ColorUtils
import sdk.core.ui.common.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import app.ui.utils.AppUiHelpers
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.setTextOrHide
import common.ui.utils.ViewUtils

/**
 * ListAdapter holds the current list, so rows are read with getItem and new data arrives through
 * submitList.
 */
class PaymentMethodsAdapter(private val clickEvent: PaymentOptionsProvider) : ListAdapter<PaymentOptionListItem, RecyclerView.ViewHolder>(PaymentMethodItemCallback()) {

    /**
     * The when is used as a value and has no else branch, so a new entry subtype stops compilation
     * here until it gets its own type number.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PaymentOptionListItem.TextHeaderItem -> TEXT_HEADER_TYPE
        is PaymentOptionListItem.ImageHeaderItem -> IMAGE_HEADER_TYPE
        is PaymentOptionListItem.PaymentOptionItem -> PAYMENT_OPTION_TYPE
        is PaymentOptionListItem.SectionFooterItem -> SECTION_FOOTER_TYPE
        is PaymentOptionListItem.SectionDividerItem -> SECTION_DIVIDER_TYPE
        is PaymentOptionListItem.ExpandedPaymentOptionItem -> EXPANDED_PAYMENT_OPTION_TYPE
        is PaymentOptionListItem.BannerItem -> BANNER_ITEM_TYPE
    }

    /**
     * Four holders come from their own factory methods and three are inflated here with
     * attachToRoot false, because RecyclerView attaches the view itself; a number not in ItemType
     * ends in an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TEXT_HEADER_TYPE -> TextHeaderViewHolder.create(parent)
        IMAGE_HEADER_TYPE -> ImageHeaderViewHolder(LayoutInflater.from(parent.context).inflate(payments.zomato.paymentkit.R.layout.payments_image_header_item, parent, false))
        PAYMENT_OPTION_TYPE -> PaymentOptionViewHolder.createViewHolder(parent)
        SECTION_FOOTER_TYPE -> SectionFooterViewHolder(LayoutInflater.from(parent.context).inflate(payments.zomato.paymentkit.R.layout.payments_section_footer_item, parent, false))
        SECTION_DIVIDER_TYPE -> SectionDividerViewHolder.create(parent)
        EXPANDED_PAYMENT_OPTION_TYPE -> ExpandableOptionViewHolder.createViewHolder(parent)
        BANNER_ITEM_TYPE -> BannerViewHolder(LayoutInflater.from(parent.context).inflate(payments.zomato.paymentkit.R.layout.payments_banner_item, parent, false))
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * The branch is chosen by holder class, and its cast of getItem assumes the holder was created
     * for this position's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHeaderViewHolder -> (getItem(position) as TextHeaderItem).run {
                holder.bind(textHeader, clickEvent.upiModel)
            }
            is ImageHeaderViewHolder -> (getItem(position) as ImageHeaderItem).run {
                val item = imageHeader
                val listener = clickEvent.walletRechargeModel
                ImageLoader.loadImage(holder.titleImage, item.imageUrl)
                holder.subtitle.setTextOrHide(item.subtitle)
                holder.rightIcon.setTextOrHide(item.rightIcon)
                // The listener is built again on each bind so that it holds this row's header, not
                // one from an earlier row the recycled holder showed.
                holder.rightIcon.setOnClickListener(ImageHeaderClickListener(listener, item))
            }
            is PaymentOptionViewHolder -> (getItem(position) as PaymentOptionItem).run {
                holder.bind(paymentOption, clickEvent.netBankingModel)
            }
            is SectionFooterViewHolder -> (getItem(position) as SectionFooterItem).run {
                val item = sectionFooter
                val listener = clickEvent.walletModel
                // The part between <t1> and </t1> is shown as a clickable link.
                val rawText = item.title
                // Text before the opening tag, or the whole title when there is no opening tag; a
                // null title gives an empty string.
                val prefix = if (rawText != null) {
                    val start = rawText.indexOf("<t1>")
                    if (start != -1) rawText.substring(0, start) else rawText
                } else {
                    ""
                }
                // The text between the tags, where start + 4 skips the four characters of the
                // opening tag; unless both tags are found it is empty.
                val link = if (rawText != null) {
                    val start = rawText.indexOf("<t1>")
                    val end = rawText.indexOf("</t1>")
                    if (start != -1 && end != -1) rawText.substring(start + 4, end) else ""
                } else {
                    ""
                }
                // The text after the closing tag, where end + 5 skips its five characters.
                val suffix = if (rawText != null) {
                    val end = rawText.indexOf("</t1>")
                    if (end != -1) rawText.substring(end + 5, rawText.length) else ""
                } else {
                    ""
                }
                // For "Pay <t1>here</t1> now" this gives "Pay " + "here" + " now", and the span
                // below covers indexes 4 to 8, the word "here".
                val spannable = SpannableString(prefix + link + suffix)
                // When there are no tags the link is empty, so the span covers no characters and
                // no part of the footer is a link.
                spannable.setSpan(SectionFooterLinkSpan(holder), prefix.length, prefix.length + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A null title also ends up blank, and then the view is hidden instead of keeping
                // text from an earlier row.
                if (!spannable.isBlank()) {
                    holder.footerText.visibility = View.VISIBLE
                    holder.footerText.text = spannable
                    // LinkMovementMethod lets the span receive taps, and the transparent highlight
                    // stops a coloured box from being drawn over the link while it is pressed.
                    holder.footerText.movementMethod = LinkMovementMethod.getInstance()
                    holder.footerText.highlightColor = Color.TRANSPARENT
                } else {
                    holder.footerText.visibility = View.GONE
                }
                holder.footerText.setOnClickListener(SectionFooterClickListener(listener, item))
            }
            is SectionDividerViewHolder -> (getItem(position) as SectionDividerItem).run {
                holder.bind(secionDivider)
            }
            is ExpandableOptionViewHolder -> (getItem(position) as ExpandedPaymentOptionItem).run {
                holder.bind(expandablePaymentOption, clickEvent.cardModel)
            }
            is BannerViewHolder -> {
                // The safe cast gives null when the entry is not a BannerItem or has no data, and
                // then none of the holder's views are changed.
                val bannerData: BannerData? = (getItem(position) as? BannerItem)?.bannerData
                val listener = clickEvent.bankTransferModel
                if (bannerData != null) {
                    // The target width is the screen width minus twice payments_12dp; with
                    // widthPixels 1080 and 36 px for payments_12dp it is 1080 - 72 = 1008 px.
                    ViewUtils.setAspectRatioSize(
                        holder.imageView,
                        bannerData.aspectRatio,
                        height = null,
                        width = holder.imageView.resources.displayMetrics.widthPixels - holder.imageView.resources.getDimensionPixelSize(R.dimen.payments_12dp) * 2,
                        maxHeight = null, sideMarginDp = 0
                    )
                    (holder.titleView.value as? TextView).setTextOrHide(bannerData.title)
                    (holder.subtitleView.value as? TextView).setTextOrHide(bannerData.subtitle)
                    ViewUtils2.setRoundedBackground(
                        holder.containerView.value,
                        holder.itemView.context.getColor(R.color.renamedcolor_transparent),
                        holder.itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
                    )
                    // Only when both parts are non-blank is the two-colour text built; otherwise
                    // the plain subtitle set above stays.
                    if (!bannerData.subtitle.isNullOrBlank() && !bannerData.subtitleSubtext.isNullOrBlank()) {
                        val subtitle = bannerData.subtitle!!
                        val subtitleSubtextColour = bannerData.subtitleSubtextColour
                        val subtitleSubtext = bannerData.subtitleSubtext!!
                        // A given colour string is parsed by ColorUtils, and without one the
                        // subtext uses payments_red_500.
                        val subtextColor = if (subtitleSubtextColour != null) {
                            ColorUtils.parseColor(subtitleSubtextColour)
                        } else {
                            holder.itemView.context.getColor(R.color.payments_red_500)
                        }
                        // Subtitle followed by its subtext, the subtext drawn in its own colour.
                        val spannable = SpannableString(subtitle + subtitleSubtext)
                        // For "Get 10% off" (11 characters) and " today" (6 characters), the span
                        // runs from 11 to 17 and covers only the subtext.
                        spannable.setSpan(ForegroundColorSpan(subtextColor), subtitle.length, subtitle.length + subtitleSubtext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        (holder.subtitleView.value as? TextView)?.text = spannable
                    }
                    // The image view is shown or hidden on each bind, so a recycled holder does
                    // not keep an earlier banner's image when this banner has no background URL.
                    val bgImageUrl = bannerData.bgImageUrl
                    if (bgImageUrl != null) {
                        holder.imageView.visibility = View.VISIBLE
                        ImageLoader.loadImage(holder.imageView, bgImageUrl)
                    } else {
                        holder.imageView.visibility = View.GONE
                    }
                    // containerView's value may be null, and then no click listener is set.
                    holder.containerView.value?.setOnClickListener(BannerClickHandler(listener, bannerData))
                }
            }
        }
    }

    /**
     * These numbers are private to the adapter and only need to be distinct, since they only link
     * getItemViewType to onCreateViewHolder.
     */
    private companion object ItemType {
        const val TEXT_HEADER_TYPE = 1
        const val IMAGE_HEADER_TYPE = 2
        const val PAYMENT_OPTION_TYPE = 3
        const val SECTION_FOOTER_TYPE = 4
        const val SECTION_DIVIDER_TYPE = 5
        const val EXPANDED_PAYMENT_OPTION_TYPE = 6
        const val BANNER_ITEM_TYPE = 7
    }
}

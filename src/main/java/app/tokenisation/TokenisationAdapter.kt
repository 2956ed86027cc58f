/*
 * Renders the tokenisation list as a RecyclerView ListAdapter over three row kinds: text headers,
 * info snippets and payment options. getItemViewType maps each sealed item type to a number, and
 * onCreateViewHolder maps that number back to a holder class. onBindViewHolder then dispatches on
 * the holder class and casts the item to match, so all three must stay in step. Info snippet rows
 * are built by hand from their subtitles on each bind, and payment option rows get their listener
 * from the injected ClickEventProvider.
 */
package app.tokenisation

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.base.helpers.utils.iconFontFor
import common.base.helpers.utils.setTextWithDefault
import app.ui.paymentoption.PaymentOptionViewHolder
import paykit.core.features.components.textheader.TextHeaderViewHolder
import paykit.core.ui.common.utils.parseColor
import paykit.core.ui.common.utils.setBorder
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class TokenisationAdapter(clickEvent: ClickEventProvider) :
    ListAdapter<TokenisationListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    val clickEventProvider = clickEvent

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so adding a list item type forces a new
        // view type here, which onCreateViewHolder must then handle.
        return when (getItem(position)) {
            is TokenisationListItem.InfoSnippetItem -> 1
            is TokenisationListItem.TextHeaderItem -> 2
            is TokenisationListItem.PaymentOptionItem -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHeaderViewHolder -> {
                // A mismatched item casts to null, and the header holder is then bound with null.
                val header = getItem(position) as? TokenisationListItem.TextHeaderItem
                holder.bind(header?.textHeader, null)
            }

            is TokenisationViewHolder -> {
                val snippetItem = getItem(position) as? TokenisationListItem.InfoSnippetItem
                val viewHolder = holder
                val data = snippetItem?.infoSnippetData
                if (data != null) {
                    viewHolder.titleView.value.setTextWithDefault(data.title)
                    val container = viewHolder.subtitlesView.value
                    // Recycled holders still carry rows from their previous item, so those rows
                    // are cleared before the subtitles are added again.
                    container.removeAllViews()
                    data.subtitles?.let { subtitles ->
                        subtitles.forEachIndexed { index, subtitle ->
                            // One horizontal row per subtitle: optional icon followed by optional text
                            val item = LinearLayout(viewHolder.itemView.context)
                            item.orientation = LinearLayout.HORIZONTAL
                            val lp = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Only rows after the first get a top margin. With three subtitles,
                            // rows two and three are offset by 16dp converted to pixels and
                            // truncated.
                            if (index > 0) {
                                val marginTop =
                                    viewHolder.itemView.resources.getDimension(R.dimen.payments_16dp)
                                        .toInt()
                                lp.setMargins(0, marginTop, 0, 0)
                            }
                            item.layoutParams = lp

                            // A row holds an icon view only when the subtitle has an icon,
                            // followed by a text view only when it has a title.
                            subtitle.icon?.let {
                                val context = viewHolder.itemView.context
                                val iconView = IconFontTextView(context)
                                val lp = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                lp.gravity = Gravity.CENTER_VERTICAL
                                iconView.layoutParams = lp
                                // TextUtils.isEmpty is true for null too, so the non-null
                                // assertion is reached only with a non-empty colour string.
                                // Otherwise the icon falls back to green 600.
                                val iconColor = if (!TextUtils.isEmpty(it.color)) it.color!!.parseColor()
                                else viewHolder.itemView.context.resources.getColor(R.color.payments_green_600)
                                iconView.setTextColor(iconColor)
                                // Without a code, the icon view is still added, with no text.
                                it.code?.let {
                                    iconView.text = it.iconFontFor()
                                }
                                item.addView(iconView)
                            }

                            subtitle.title?.let {
                                val context = viewHolder.itemView.context
                                val titleView = PaymentsTextView(context)
                                val lp = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                titleView.layoutParams = lp
                                // 12dp of padding on both horizontal sides separates the text from
                                // the icon beside it.
                                val padding = viewHolder.itemView.resources.getDimension(
                                    R.dimen.payments_12dp
                                ).toInt()
                                titleView.setPadding(
                                    padding,
                                    0,
                                    viewHolder.itemView.resources.getDimension(
                                        R.dimen.payments_12dp
                                    ).toInt(),
                                    0
                                )
                                titleView.setTextWithDefault(it.text, null)
                                item.addView(titleView)
                            }

                            viewHolder.subtitlesView.value.addView(item)
                        }
                    }

                    // With a border, the card view is shown and the item view gets a border built
                    // from white, the 16dp size and grey 200.
                    if (data.shouldShowBorder) {
                        viewHolder.cardView.value.visibility = View.VISIBLE
                        val itemView = viewHolder.itemView
                        itemView.setBorder(
                            itemView.context.resources.getColor(R.color.payments_white),
                            itemView.context.resources.getDimensionPixelSize(R.dimen.payments_16dp),
                            itemView.context.resources.getColor(R.color.payments_grey_200)
                        )
                    } else {
                        viewHolder.cardView.value.visibility = View.GONE
                    }
                }
            }

            is PaymentOptionViewHolder -> {
                val option = getItem(position) as? TokenisationListItem.PaymentOptionItem
                // The listener is fetched from the provider on every bind, and it decides what
                // taps on the row do.
                holder.bind(option?.option, clickEventProvider.getClickListener())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These numbers must match those returned by getItemViewType. Any other value throws.
            1 -> TokenisationViewHolder.create(parent)

            2 -> TextHeaderViewHolder.create(parent)

            3 -> PaymentOptionViewHolder.createViewHolder(parent)

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}

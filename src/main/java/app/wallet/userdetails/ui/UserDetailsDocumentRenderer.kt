/*
 * Registers a RecyclerView item type for document input rows. Each holder is built around a
 * WalletDocumentView that receives the optional interaction listener. On a partial rebind, the
 * renderer first runs the base rebind. Then, for each UserDetailsPlaceholder payload, it validates
 * the view's current input text again.
 */
package app.wallet.userdetails.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData

class UserDetailsDocumentRenderer(
    private val listener: WalletDocumentView.DocumentInteraction? = null,
    parentItemViewType: Int = 1
) : BaseItemViewType<EvlaVikUserDetailsDocumentViewData>(
    EvlaVikUserDetailsDocumentViewData::class.java,
    parentItemViewType
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WalletDocumentView(parent.context, interaction = listener).run {
            BaseViewHolder(this, this)
        }

    override fun rebindView(
        item: EvlaVikUserDetailsDocumentViewData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? WalletDocumentView)?.let {
            // Every matching payload triggers its own validation, so two placeholders in one
            // payload list validate twice. Payloads of other types are ignored.
            payloads.forEach { payload ->
                if (payload is UserDetailsPlaceholder) {
                    with(it.inputHelper) {
                        // A null text is validated as an empty string. Nothing runs when the
                        // helper has no inputData.
                        inputData?.let { data -> validateInput(data, data.text ?: "") }
                    }
                }
            }
        }
    }
}

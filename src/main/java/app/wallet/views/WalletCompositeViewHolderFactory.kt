/*
 * Ties EvlaVikCompositeViewData, by its class object, to view holders whose view is a
 * WalletCompositeView.
 */
package app.wallet.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData

/**
 * Builds a fresh WalletCompositeView for each holder of EvlaVikCompositeViewData items.
 */
class WalletCompositeViewHolderFactory : BaseItemViewType<EvlaVikCompositeViewData>(EvlaVikCompositeViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // No layout is inflated here; each call builds a new view from the parent's context, and
        // the same instance fills both holder arguments as View and DataSettable.
        val view = WalletCompositeView(parent.context)
        return BaseViewHolder(view, view)
    }
}

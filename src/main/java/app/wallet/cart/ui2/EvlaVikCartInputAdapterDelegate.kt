/*
 * Registers EvlaVikCartInputDataContainer items with the recycler adapter and builds a fresh input
 * view for each holder.
 */
package app.wallet.cart.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputDataContainer

/**
 * Handles EvlaVikCartInputDataContainer items with one EvlaVikCartInputView per holder.
 */
public class EvlaVikCartInputAdapterDelegate(public final val interaction: EvlaVikCartInputView.EvlaVikCartInteraction) : BaseItemViewType<EvlaVikCartInputDataContainer>(EvlaVikCartInputDataContainer::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.getContext()
        // The view gets no attribute set and a zero default style. Every created view shares the
        // one interaction passed to this delegate.
        val inputView = EvlaVikCartInputView(context, null, 0, this.interaction)
        return BaseViewHolder(inputView, inputView)
    }
}

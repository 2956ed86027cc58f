/*
 * Creates full-width CartSavingView rows that share the delegate's shimmer settings, passing one
 * view to CartSavingViewHolder as saving view, item view and binder, so the holder's shimmer calls
 * reach the view that setData binds.
 */
package app.lornevio.cart.saving

import com.facebook.shimmer.Shimmer
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseRvItemDelegate
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData

class CartSavingAdapterDelegate(val shimmerData: Shimmer? = null): BaseRvItemDelegate<LorneVioV2CartSavingData>(LorneVioV2CartSavingData::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CartSavingView(parent.context, shimmerData = shimmerData)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CartSavingViewHolder(view, view, view)
    }
}

package app.lornevio.cart.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData

/**
 * Binds LorneVioV2CartInfoData rows; the created view serves as both the holder's item view and
 * its data binder.
 */
class CartInfoAdapterDelegate: BaseItemViewType<LorneVioV2CartInfoData>(LorneVioV2CartInfoData::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CartInfoView(parent.context)
        // The view is created without a parent, so full width and content height are set here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}

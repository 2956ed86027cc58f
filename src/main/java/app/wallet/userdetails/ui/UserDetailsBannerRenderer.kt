/*
 * Registers a RecyclerView item type for banner data. Each new holder wraps a new
 * UserDetailsBannerView, which is passed as both arguments of BaseViewHolder and implements
 * DataSettable for that data.
 */
package app.wallet.userdetails.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsBannerData

class UserDetailsBannerRenderer(parentItemViewType: Int = 1) :
    BaseItemViewType<EvlaVikUserDetailsBannerData>(
        EvlaVikUserDetailsBannerData::class.java,
        parentItemViewType
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        UserDetailsBannerView(parent.context).run {
            BaseViewHolder(this, this)
        }
}

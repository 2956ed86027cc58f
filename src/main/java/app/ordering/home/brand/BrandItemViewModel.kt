package app.ordering.home.brand

import androidx.databinding.BaseObservable
import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData

/**
 * View model of one brand card (item_home_brand_item): the card's data, its width in pixels and
 * who hears a tap on it.
 */
class BrandItemViewModel(
    @JvmField var brandData: HomeBrandData?,
    val itemWidth: Int,
    private val clickListener: BrandClickListener?
) : BaseObservable() {

    /** Tells the listener the card's brand was tapped. */
    fun onBrandClicked() {
        clickListener?.onBrandClicked(brandData?.data)
    }

    fun interface BrandClickListener {
        fun onBrandClicked(brand: Brand?)
    }
}

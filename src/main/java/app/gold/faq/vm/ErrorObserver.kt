package app.gold.faq.vm

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData

/** While the page loads or after it failed, the list holds just the overlay row (progress or retry). */
class ErrorObserver(private val fragment: GoldFaqFragment) : Observer<UniversalOverlayData> {
    override fun onChanged(value: UniversalOverlayData) {
        fragment.adapter.setItems(listOf(value))
    }
}

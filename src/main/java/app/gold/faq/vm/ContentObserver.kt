package app.gold.faq.vm

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData

/** Shows a loaded FAQ page: its title on the host and one collapsed row per question. */
class ContentObserver(private val fragment: GoldFaqFragment) : Observer<GoldFaqResponse> {
    override fun onChanged(value: GoldFaqResponse) {
        fragment.listener?.setTitle(value.title)
        fragment.adapter.setItems(value.faqs.orEmpty().map { ItemFaqSectionData(it) })
    }
}

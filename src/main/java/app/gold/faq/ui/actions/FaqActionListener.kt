package app.gold.faq.ui.actions

import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData

/** Told when a FAQ question row is tapped (to open or close its answer). */
interface FaqActionListener {
    fun onSectionClicked(itemFaqSectionData: ItemFaqSectionData)
}

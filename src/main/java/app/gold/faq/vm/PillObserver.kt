package app.gold.faq.vm

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

/** Shows the page's floating pill, or hides it when the page has none. */
class PillObserver(private val fragment: GoldFaqFragment) : Observer<ZFloatingPillWidgetData?> {
    override fun onChanged(value: ZFloatingPillWidgetData?) {
        fragment.floatingPill?.setData(value)
    }
}

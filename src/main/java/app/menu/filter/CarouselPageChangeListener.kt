package app.menu.filter

import androidx.viewpager.widget.ViewPager

/** Tells [holder]'s listener which photo page the carousel moved to. */
class CarouselPageChangeListener(private val holder: PageSelectorViewHolder) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        holder.listener.onPageSelected(position)
    }
}

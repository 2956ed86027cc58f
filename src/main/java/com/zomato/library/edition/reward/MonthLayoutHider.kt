/*
 * A function object that hides the fragment's month layout whenever it is invoked, by calling
 * setMonthVisible(false).
 */
package com.zomato.library.edition.reward

import androidx.recyclerview.widget.RecyclerView

class MonthLayoutHider(val owner: EditionRewardFragment) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        with(owner) {
            EditionRewardFragment.apply {
                setMonthVisible(false)
            }
        }
    }
}

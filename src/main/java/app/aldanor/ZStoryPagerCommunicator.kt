/*
 * Supplies a pager with its story count and each position's piggyback data.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData

interface ZStoryPagerCommunicator {
    fun getStoryCount(): Int

    fun getPiggybackData(position: Int): ZStoryPiggybackData?
}

/*
 * Helpers that turn card lists into CSV strings of IDs or tokenisation titles, plus Gson
 * serialization through one shared instance. Both CSV helpers keep one entry per list position, so
 * their outputs line up index by index.
 */
package payments.cards.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import payments.sdk.commons.core.utils.Utils
import payments.zomato.paymentkit.cards.ZCard

class CardUtils {

    companion object {

        private val gson: Gson = GsonBuilder().create()

        fun getCardIdsCsv(cardList: List<ZCard?>?): String {
            var list = mutableListOf<String>()
            if (cardList != null) {
                for (zCard in cardList) {
                    // A null card adds an empty entry rather than being skipped; a null list
                    // yields the CSV of an empty list.
                    list.add((zCard?.cardId ?: "").toString())
                }
            }
            return Utils.getCSVFromList(list)
        }

        fun getCardTitlesCsv(cardList: List<ZCard?>?): String {
            var list = mutableListOf<String>()
            if (cardList != null) {
                for (zCard in cardList) {
                    var str = zCard?.tokenisationInfoData()?.title ?: ""
                    list.add(str.toString())
                }
            }
            return Utils.getCSVFromList(list)
        }

        /** JSON text of [model] as its [clazz] (Gson). */
        fun <T> toJson(model: T, clazz: Class<T>): String? = gson.toJson(model, clazz)
    }
}

package com.library.zomato.ordering.searchv14.db

import android.content.Context

/**
 * The app-wide store of recent searches, one per process, handed to the auto-suggestion view model.
 */
class RecentSearchesDB private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: RecentSearchesDB? = null

        @JvmStatic
        fun getInstance(context: Context): RecentSearchesDB =
            instance ?: synchronized(this) {
                instance ?: RecentSearchesDB(context.applicationContext).also { instance = it }
            }
    }
}

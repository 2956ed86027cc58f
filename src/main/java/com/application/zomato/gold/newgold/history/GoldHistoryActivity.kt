package com.application.zomato.gold.newgold.history

import android.content.Context
import android.content.Intent
import android.view.View
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The membership history page (visits, unlocks) of the tabs named by its query parameters
 * ("params"). The page is not written yet.
 */
class GoldHistoryActivity : ZBaseActivity() {
    /** A view of the page by id (the toolbar button's listener looks it up through this). */
    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        /** The parameters of the default history: the unlock history. */
        fun getDefaultParams(): HashMap<String, String> = hashMapOf("type" to "unlock_history")

        fun newIntent(context: Context, params: HashMap<String, String>?): Intent =
            Intent(context, GoldHistoryActivity::class.java).putExtra("params", params)
    }
}

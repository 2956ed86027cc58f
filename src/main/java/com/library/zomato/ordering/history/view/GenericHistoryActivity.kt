/*
 * Hosts the order history screen. It sets a toolbar titled from the order_history string and reads
 * a SearchV14Activity.InitModel from the launching intent's extras under KEY_CONFIG. It then gives
 * that model to a GenericHistoryFragment inside the container frame, and it finishes at once when
 * no such model is present.
 */
package com.library.zomato.ordering.history.view

import android.os.Bundle

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Activity

import app.ui.base.BaseActivity2
import app.resources3.ResourceUtils

class GenericHistoryActivity : BaseActivity2() 
  {

    companion object {
        /**
         * Callers must put a Serializable InitModel under this key, or the activity closes without
         * showing anything.
         */
        const val KEY_CONFIG = "KEY_CONFIG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container_layout)

        val title = ResourceUtils.getString(R.string.order_history)
        setUpToolbar(title, true, 0, null)

        // The as? cast turns both a missing extra and a value of another type into null. The
        // return ends onCreate before any fragment is added.
        val model =
            intent.extras?.getSerializable(KEY_CONFIG) as? SearchV14Activity.InitModel ?: run {
                finish()
                return
            }

        // Only add the history fragment if it is not already attached
        if ((supportFragmentManager.findFragmentByTag(GenericHistoryFragment.HISTORY_SEARCH_TAG) as? GenericHistoryFragment) == null) {
            // The argument key here is the same one that GenericHistoryFragment.getFragment uses.
            // A restored fragment found by tag keeps its old arguments.
            val fragment =
                GenericHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            GenericHistoryFragment.KEY_SEARCH_INITMODEL,
                            model
                        )
                    }
                }

            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout_container, fragment, GenericHistoryFragment.HISTORY_SEARCH_TAG)
                .commit()
        }
    }

    
}

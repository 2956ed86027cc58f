package com.library.zomato.ordering.order.history

import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.R

/**
 * The user's past orders, opened with the history type as an extra: the order history page, which
 * reads that type (and its flags) from the extras as its arguments.
 */
class OrderHistoryActivity : ZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container_layout)
        if (savedInstanceState == null) {
            val fragment = OrderHistoryFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.frame_layout_container, fragment).commit()
        }
    }
}

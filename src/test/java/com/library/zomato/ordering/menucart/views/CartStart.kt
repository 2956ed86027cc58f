package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.find
import app.actions.SignedInStart.tapIn
import app.actions.SignedInStart.waitFor
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.R

/** The cart tests' way in: the order link's menu with dishes added, then its cart sheet. */
object CartStart {
    /** The menu of [link] with one paneer bowl and [jamuns] gulab jamuns added from its list. */
    fun menuWithDishes(link: String, jamuns: Int): ResMenuCartActivity {
        val page = SignedInStart.open(link, ResMenuCartActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.res_menu_list)
        waitFor { find(list, "Paneer Rice Bowl") != null }
        SignedInStart.idle()
        tapIn(list, "Paneer Rice Bowl", "ADD")
        list.scrollToPosition(6)
        SignedInStart.idle()
        waitFor { find(list, "Gulab Jamun") != null }
        tapIn(list, "Gulab Jamun", "ADD")
        repeat(jamuns - 1) { tapIn(list, "Gulab Jamun", "+") }
        return page
    }

    /** The cart sheet that the cart bar's "View cart" opens over [page]. */
    fun viewCart(page: ResMenuCartActivity): CartFragment {
        SignedInStart.tap(page, "View cart")
        waitFor { page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG) != null }
        return page.supportFragmentManager.findFragmentByTag(MenuCartActivity.CART_FRAGMENT_TAG) as CartFragment
    }
}

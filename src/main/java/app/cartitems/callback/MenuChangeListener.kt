package app.cartitems.callback

import com.library.zomato.ordering.data.ZMenuInfo

/** Told when the open menu changes to another restaurant's: the new menu, then success. */
interface MenuChangeListener {
    fun onMenuInfo(menuInfo: ZMenuInfo?)

    fun onSuccess()
}

package com.library.zomato.ordering.nitro.menu

/**
 * The menu being ordered from, shared by the older order screens: which restaurant it is. Reset
 * when the saved cart it belonged to is dropped.
 */
class MenuSingleton private constructor() {

    /** The restaurant whose menu is open; 0 when none. */
    @JvmField
    var restaurantId: Int = 0

    /** Forgets the open menu. */
    fun resetMenu() {
        restaurantId = 0
    }

    companion object {
        @JvmField
        val instance = MenuSingleton()
    }
}

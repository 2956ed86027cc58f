package com.library.zomato.ordering.data.dine

/**
 * Which loader a pay-at-restaurant cart refresh shows: over the whole page, or on the listed items.
 * The constants are the server's values as Gson reads them.
 */
enum class ZomatoPayLoaderType {
    full_page,
    page_item
}

package com.library.zomato.ordering.menucart.rv.data

/** Payload that asks every menu row to work out its separator again. */
class MenuItemHideSeparatorPayload

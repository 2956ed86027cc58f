package com.library.zomato.ordering.menucart.rv.data

/** Rebinds the menu's delivery/takeaway switch row with the cart's dish count. */
class TakeawayOnMenuPayload(val count: Int)

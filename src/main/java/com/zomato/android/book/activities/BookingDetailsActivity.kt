package com.zomato.android.book.activities

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A table booking's details: the booking id ("id"), its provider ("provider"), where it was opened
 * from ("source") and whether it opens right after booking ("is_new").
 * The screen's content is not written yet.
 */
class BookingDetailsActivity : ZBaseActivity()

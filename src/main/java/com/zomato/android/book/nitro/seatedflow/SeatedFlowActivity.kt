package com.zomato.android.book.nitro.seatedflow

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page shown once a booked table is seated, opened with the booking as extras.
 * The screen's content is not written yet.
 */
class SeatedFlowActivity : ZBaseActivity()

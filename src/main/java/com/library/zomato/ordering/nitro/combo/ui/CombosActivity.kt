package com.library.zomato.ordering.nitro.combo.ui

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The combos listing, opened with the link as an extra.
 * The screen's content is not written yet.
 */
class CombosActivity : ZBaseActivity()

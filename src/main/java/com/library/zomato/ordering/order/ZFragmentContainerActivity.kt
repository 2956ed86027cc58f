package com.library.zomato.ordering.order

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A plain page hosting one fragment, named by its extras.
 * The screen's content is not written yet.
 */
class ZFragmentContainerActivity : ZBaseActivity()

package com.library.zomato.ordering.postorder

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page after an order (to change or cancel it), opened with its starter data as an extra.
 * The screen's content is not written yet.
 */
class PostOrderActivity : ZBaseActivity()

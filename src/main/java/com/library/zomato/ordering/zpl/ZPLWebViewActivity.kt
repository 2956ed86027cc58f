package com.library.zomato.ordering.zpl

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The league web page, opened with its URL as an extra.
 * The screen's content is not written yet.
 */
class ZPLWebViewActivity : ZBaseActivity()

package com.application.zomato.tabbed.home

import app.ui.base.BaseActivity

/** Base of the home shell activity: the app's [BaseActivity]. */
open class ZBaseActivity : BaseActivity()

package com.application.zomato.activities

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The screen that asks for a location before a link opens: the router sends a link here (with its extras and data) while no location is chosen.
 * The screen's content is not written yet.
 */
class MigratorActivity : ZBaseActivity()

package com.application.zomato.activities.brandpage

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A brand's page (the brand's restaurants), opened from a brand link with the link's parameters as extras.
 * The screen's content is not written yet.
 */
class BrandPageActivity : ZBaseActivity()

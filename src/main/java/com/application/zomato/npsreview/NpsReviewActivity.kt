package com.application.zomato.npsreview

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The survey page asking how likely the user is to recommend the app, opened with the survey parameters as extras.
 * The screen's content is not written yet.
 */
class NpsReviewActivity : ZBaseActivity()

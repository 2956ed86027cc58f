package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A show's video full screen, opened with its [FullScreenVideoPlayer1PageData] under "page_data".
 * The screen's content is not written yet.
 */
class FullScreenVideoPlayer1Activity : ZBaseActivity()

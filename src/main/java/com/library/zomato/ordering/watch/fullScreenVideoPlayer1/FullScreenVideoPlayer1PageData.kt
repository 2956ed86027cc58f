package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** What the full-screen player plays: a show's video. */
class FullScreenVideoPlayer1PageData(val videoData: NetworkVideoData?) : Serializable

package com.application.zomato.zomatoPay.views

import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.InputStream

/**
 * An animation row. Its source is the first one set of [rawRes], [assetName], [jsonString],
 * [reader] (the animation's JSON as a stream) and [url]; [cacheKey] names a JSON or stream source
 * in the animation cache. [loop] repeats it without end, [repeatMode] is LottieDrawable's RESTART
 * or REVERSE, [autoPlay] starts it once bound.
 */
class ZLottieAnimationData(
    val rawRes: Int? = null,
    val assetName: String? = null,
    val jsonString: String? = null,
    @Transient val reader: InputStream? = null,
    val url: String? = null,
    val cacheKey: String? = null,
    val loop: Boolean = false,
    val repeatMode: Int = LottieDrawable.RESTART,
    val autoPlay: Boolean = true
) : UniversalRvData

package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One page of a restaurant media carousel. [type] says which of the others is filled:
 * "clickable_photo" (and "FAKE_REVIEW_BANNER") carry [photo], "media" and "media_type_2" carry
 * [video].
 */
class CarouselViewEntity @JvmOverloads constructor(
    val type: String?,
    val video: NetworkVideoData? = null,
    val photo: ZPhotoDetails? = null
) : Serializable, ui.pager.indicator.shape.CustomTypeProvider {

    /** Video pages take the carousel's video indicator (1), the others the plain one (0). */
    override fun getCustomIndicatorType(): Int = if (video != null) 1 else 0

    /** Set once the page's impression was sent, so it is sent once. */
    var isTracked: Boolean = false
}

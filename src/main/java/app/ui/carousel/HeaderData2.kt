package app.ui.carousel

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The media carousel at the top of a restaurant or dish page: its photos and videos
 * ([carouselEntities]) and how the pager shows them. With [isSingle] the pager holds every entity
 * (and [count] pages), else only the first. [currentPosition] is the page shown first.
 */
data class HeaderData2(
    val restaurantId: Int,
    val restaurantName: String?,
    val count: Int,
    val categoryId: String?,
    val carouselEntities: ArrayList<CarouselViewEntity>?,
    val carouselType: String?,
    val cornerRadius: Int,
    val isSingle: Boolean,
    var currentPosition: Int,
    val showHeader: Boolean,
    val enableBasHeader: Boolean,
    val totalCount: Int,
    val showNavigation: Boolean,
    val imageUrl: String?,
    val photosHidden: Boolean,
    val titleData: TextData?,
    val headerBanner: Boolean,
    val subtitleData: TextData?,
    /** Drawn over the pages; none when null. */
    val overlayData: Any? = null,
    /** Shown under the pages; none when null. */
    val footerData: Any? = null,
    val isItemLiked: Boolean = false,
    val isReviewMedia: Boolean = false,
    val showActionButtons: Boolean = false
) : UniversalRvData, Serializable

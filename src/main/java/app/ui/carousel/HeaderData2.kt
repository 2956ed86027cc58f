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
    @JvmField val restaurantId: Int,
    @JvmField val restaurantName: String?,
    @JvmField val count: Int,
    @JvmField val categoryId: String?,
    @JvmField val carouselEntities: ArrayList<CarouselViewEntity>?,
    @JvmField val carouselType: String?,
    @JvmField val cornerRadius: Int,
    @JvmField val isSingle: Boolean,
    @JvmField var currentPosition: Int,
    @JvmField val showHeader: Boolean,
    @JvmField val enableBasHeader: Boolean,
    @JvmField val totalCount: Int,
    @JvmField val showNavigation: Boolean,
    @JvmField val imageUrl: String?,
    @JvmField val photosHidden: Boolean,
    @JvmField val titleData: TextData?,
    @JvmField val headerBanner: Boolean,
    @JvmField val subtitleData: TextData?,
    /** Drawn over the pages; none when null. */
    @JvmField val overlayData: Any? = null,
    /** Shown under the pages; none when null. */
    @JvmField val footerData: Any? = null,
    @JvmField val isItemLiked: Boolean = false,
    @JvmField val isReviewMedia: Boolean = false,
    @JvmField val showActionButtons: Boolean = false
) : UniversalRvData, Serializable

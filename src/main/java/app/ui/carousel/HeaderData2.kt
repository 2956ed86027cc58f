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
    @JvmField val headerBanner: com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner?,
    @JvmField val subtitleData: TextData?,
    /** Drawn over the pages; none when null. */
    @JvmField val overlayData: Boolean? = null,
    /** Shown under the pages; none when null. */
    @JvmField val footerData: Any? = null,
    @JvmField val isItemLiked: Boolean = false,
    @JvmField val isReviewMedia: Boolean = false,
    @JvmField val showActionButtons: Boolean = false,
    /** Buttons over the pages' bottom corners; none when null. */
    @JvmField val bottomLeftButtonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @JvmField val bottomRightButtonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null
) : UniversalRvData, Serializable {
    /** The carousel's price and item count (menu item carousels). */
    @JvmField var carouselItemData: app.common.ui.snippets.carousel.CarouselItemData? = null
    /** Shown on the first page while it has no image of its own. */
    @JvmField var fallbackImage: String? = null
    /** The pager's scaling and video-button settings (CarouselPagerAdapter's customScaling / showVideoButton). */
    @JvmField var videoSettings: Boolean = false
    @JvmField var trackingData: Boolean = true
    /** How the pager lays its pages out; null keeps its defaults. */
    @JvmField var displaySettings: Any? = null
    /** Where the carousel stands (sent with a photo tap); taps are ignored when [disablePhotoClick]. */
    @JvmField var source: String? = null
    @JvmField var disablePhotoClick: Boolean = false
    /** Whether a dish's photos show at their large size. */
    @JvmField var isExpanded: Boolean = false
}

package app.watch.tvshowdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.base.library.edition.rewards.ActionListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

/**
 * A show's page: turns the repository's answer into what the page shows (header image and play
 * button, title and subtitles, share, tab titles, the overlay while loading or after an error) and
 * opens the show's video full screen on a tap of the header.
 */
class TvShowDetailViewModel(val repository: TvShowDetailRepository) :
    ViewModel(), TvShowDetailTabFragment.Listener {

    /** Holds the page's repository (the overlay's retry refetches through it). */
    class ViewModelHolder(val repository: TvShowDetailRepository)

    val titleData: LiveData<ZTextData> = MutableLiveData()
    val subtitle1Data: LiveData<ZTextData> = MutableLiveData()
    val subtitle2Data: LiveData<ZTextData> = MutableLiveData()
    val subtitle3Data: LiveData<ZTextData> = MutableLiveData()
    val headerImageData: LiveData<ZImageData> = MutableLiveData()
    val playButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val shareData: LiveData<ShareData?> = MutableLiveData()
    val tabTitles: LiveData<List<String>> = MutableLiveData()
    val overlayData: LiveData<NitroOverlayData> = MutableLiveData()
    val fullScreenNavigation: LiveData<FullScreenVideoPlayer1PageData> = MutableLiveData()

    private val pageObserver = Observer<Resource<TvShowDetailPageData>> { onPage(it) }

    init {
        repository.liveData.observeForever(pageObserver)
        repository.fetch()
    }

    private fun onPage(resource: Resource<TvShowDetailPageData>) {
        val overlay = NitroOverlayData()
        when (resource.status) {
            Resource.Status.LOADING -> overlay.overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
            Resource.Status.ERROR -> {
                overlay.overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                overlay.noContentViewData = NoContentViewData()
                overlay.setNcvRefreshClickListener(TabClickListener(ViewModelHolder(repository))::onClick)
            }
            Resource.Status.SUCCESS -> {
                overlay.overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
                val page = resource.data
                val sheet = page?.bottomSheetData
                set(titleData, ZTextData.create(24, sheet?.title))
                set(subtitle1Data, ZTextData.create(13, sheet?.subtitle1))
                set(subtitle2Data, ZTextData.create(13, sheet?.subtitle2))
                set(subtitle3Data, ZTextData.create(13, sheet?.subtitle3))
                set(headerImageData, ZImageData.create(page?.headerData?.image))
                set(playButtonVisibility, !page?.headerData?.video?.url.isNullOrEmpty())
                set(shareData, sheet?.shareData ?: page?.headerData?.video?.shareData)
                set(tabTitles, sheet?.tabs?.map { it.title ?: "" } ?: emptyList())
            }
        }
        set(overlayData, overlay)
    }

    /** A tap on the header or its play button: the show's video full screen, when it has one. */
    fun onActionClicked() {
        val video = repository.liveData.value.data?.headerData?.video ?: return
        if (video.url.isNullOrEmpty()) return
        set(fullScreenNavigation, FullScreenVideoPlayer1PageData(video))
    }

    /** A tap on an episode runs its click action. */
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) = ActionListener.run(data?.clickAction)

    override fun onCleared() {
        repository.liveData.removeObserver(pageObserver)
        repository.call?.cancel()
    }

    private fun <T> set(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).value = value
    }
}

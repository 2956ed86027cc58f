/*
 * Declares what a restaurant page's host can observe and call. It exposes read-only streams for
 * snippets, tabs, the loader, navigation actions, the header and metadata. It also has callbacks
 * for photo and snippet taps, and a refresh entry point.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payments.upi.common.Event
import app.ui.carousel.HeaderData2
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import video.player.controls.animation.VideoPlaybackListener

/**
 * The restaurant page's state as its host reads it (the master answer's snippets, tabs, header
 * photos and metadata) and the header's taps it answers; every snippet tap goes on to the page's
 * snippet interaction provider.
 */
interface ResMenuViewModel : BaseSnippetInteractionProvider {
    /**
     * Mutable, unlike the streams below, so code outside an implementation can post photo-open
     * events too.
     */
    val openIndividualPhotoEvent: MutableLiveData<Event<Bundle>>
    val currentPhotoChanged: MutableLiveData<Int>
    val repo: MenuResSharedModelImpl
    val carouselVideoInteraction: VideoPlaybackListener
    val topSnippetsLD: LiveData<List<UniversalRvData>>
    /**
     * Unlike the snippet list, the blocker list itself may be null, so observers must handle a
     * null value as well as an empty list.
     */
    val blockerItemsLD: LiveData<List<BlockerItemData>?>
    val tabsLD: LiveData<TabsMetadata?>
    val showFullLoader: LiveData<Boolean>
    val navigationActions: LiveData<NavigationActions?>
    val headerData: LiveData<HeaderData2?>
    val resMetaData: LiveData<RestaurantMetaData?>
    /**
     * Non-null, so a caller with a null tab id has to skip the write instead of clearing it.
     */
    var selectedTabId: String

    fun onCurrentItemChanged(index: Int)
    fun onPhotoClicked(bundle: Bundle)
    fun onSeeAllPhotos()
    fun onRatingViewClicked(data: ActionItemData)
    fun onBottomContainerClicked(data: ActionItemData)
    fun onTrailingBlockClicked(data: ActionItemData)
    fun onRightBlockClicked(data: ActionItemData)
    fun onBottomButtonClicked(data: ActionItemData)
    /**
     * Takes a nullable query string.
     */
    fun refresh(params: String?)
}

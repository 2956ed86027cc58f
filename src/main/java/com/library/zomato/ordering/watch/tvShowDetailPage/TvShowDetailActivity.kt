package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.watch.tvshowdetail.BackClickListener
import app.watch.tvshowdetail.FullScreenNavigationObserver
import app.watch.tvshowdetail.HeaderImageObserver
import app.watch.tvshowdetail.OverlayObserver
import app.watch.tvshowdetail.PlayButtonObserver
import app.watch.tvshowdetail.ShareButtonObserver
import app.watch.tvshowdetail.ToolbarOffsetListener
import app.watch.tvshowdetail.TvShowDetailViewModel
import app.watch.tvshowdetail.TvShowDetailViewModelFactory
import app.watch.tvshowdetail.TvShowTabsObserver
import com.application.zomato.tabbed.home.ZBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import unnamed.TvShowClickListener
import unnamed.TvShowDetailObserver

/**
 * A show's page: the show itself ("show") or one of its videos ("video"), with the link's
 * parameters under "queryParams": the header image with play and share, the show's title and
 * subtitles, and its tabs of episodes; the bar's title shows once the header scrolls away.
 */
class TvShowDetailActivity : ZBaseActivity() {

    @JvmField
    var viewModel: TvShowDetailViewModel? = null

    /** How far the header has scrolled, the offset past which it fades, and its current alpha. */
    var scrollOffset = 0
    var collapseThreshold = -1f
    var alpha = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_show_detail)
        findViewById<View>(R.id.toolbar_arrow_back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.headerImage).setOnClickListener(TvShowClickListener(0, this))
        findViewById<View>(R.id.playButton).setOnClickListener(TvShowClickListener(1, this))
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(ToolbarOffsetListener(this))

        val model = ViewModelProvider(this, TvShowDetailViewModelFactory(this)).get(TvShowDetailViewModel::class.java)
        viewModel = model
        model.titleData.observe(this, TvShowDetailObserver<ZTextData>(0, this))
        model.subtitle1Data.observe(this, TvShowDetailObserver<ZTextData>(1, this))
        model.subtitle2Data.observe(this, TvShowDetailObserver<ZTextData>(2, this))
        model.subtitle3Data.observe(this, TvShowDetailObserver<ZTextData>(3, this))
        model.headerImageData.observe(this, HeaderImageObserver(this))
        model.playButtonVisibility.observe(this, PlayButtonObserver(this))
        model.shareData.observe(this, ShareButtonObserver(this))
        model.overlayData.observe(this, OverlayObserver(this))
        model.tabTitles.observe(this, TvShowTabsObserver(this))
        model.fullScreenNavigation.observe(this, FullScreenNavigationObserver(this))
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic
        fun getShowIntent(context: Context, params: HashMap<String, String>): Intent =
            Intent(context, TvShowDetailActivity::class.java).putExtra("type", "show").putExtra("queryParams", params)

        @JvmStatic
        fun getVideoIntent(context: Context, params: HashMap<String, String>): Intent =
            Intent(context, TvShowDetailActivity::class.java).putExtra("type", "video").putExtra("queryParams", params)

        /** The header has scrolled away: the bar shows the show's title. */
        @JvmStatic
        fun onAppBarCollapsed(activity: TvShowDetailActivity) {
            activity.findViewById<View>(R.id.toolbarTitle)?.visibility = View.VISIBLE
        }

        /** The header shows: its own title stands in the sheet, the bar's is hidden. */
        @JvmStatic
        fun onAppBarExpanded(activity: TvShowDetailActivity) {
            activity.findViewById<View>(R.id.toolbarTitle)?.visibility = View.INVISIBLE
        }
    }
}

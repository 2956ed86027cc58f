package com.library.zomato.ordering.aldaNor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.aldanor.AldaNorPageChangeListener
import app.aldanor.AldaNorPageTransformer
import app.aldanor.AldaNorPagerAdapter
import app.aldanor.FixedSpeedScroller
import app.aldanor.ZStoryDataSource
import app.aldanor.ZStoryPagerCommunicator
import app.aldanor.ZStoryPauseListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData

/**
 * The full-screen story player: one page (an [AldaNorParentFragment]) per story of the wrapper it
 * is started with, opened at the wrapper's index. A story that ends moves on to the next page (the
 * last one closes the player); rewinding past a story's first page goes back one page.
 */
class AldaNorActivity : AppCompatActivity(), ZStoryPagerCommunicator, ZStoryPauseListener {

    var viewPager: ViewPager? = null
    var currentPosition: Int = 0
    var piggybackWrapper: AldaNorPiggybackWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alda_nor)
        piggybackWrapper = intent?.getSerializableExtra(KEY_PIGGYBACK_WRAPPER) as? AldaNorPiggybackWrapper
        if (getStoryCount() == 0) {
            finish()
            return
        }
        currentPosition = (piggybackWrapper?.index ?: 0).coerceIn(0, getStoryCount() - 1)
        viewPager = findViewById<ViewPager>(R.id.viewPager)?.apply {
            adapter = AldaNorPagerAdapter(supportFragmentManager, this@AldaNorActivity)
            setPageTransformer(true, AldaNorPageTransformer())
            addOnPageChangeListener(AldaNorPageChangeListener(this@AldaNorActivity))
            // Page turns at the pace of the story player's own scroller.
            runCatching {
                ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
                    .set(this, FixedSpeedScroller(context, DecelerateInterpolator()))
            }
            currentItem = currentPosition
        }
    }

    override fun getStoryCount(): Int = piggybackWrapper?.stories?.size ?: 0

    override fun getPiggybackData(position: Int): ZStoryPiggybackData? = piggybackWrapper?.stories?.getOrNull(position)

    /** The page on screen (the pager marks it visible to the user). */
    fun getCurrentDataSource(): ZStoryDataSource? =
        supportFragmentManager.fragments.firstOrNull { it is ZStoryDataSource && it.userVisibleHint && it.isAdded } as? ZStoryDataSource

    /** true: the current story is over, go to the next one or close; false: back to the previous one. */
    override fun setPaused(paused: Boolean) {
        if (isFinishing || isDestroyed) return
        val pager = viewPager ?: return
        if (paused) {
            if (currentPosition + 1 < getStoryCount()) pager.currentItem = currentPosition + 1 else finish()
        } else if (currentPosition > 0) {
            pager.currentItem = currentPosition - 1
        }
    }

    companion object {
        const val KEY_PIGGYBACK_WRAPPER = "piggyback_wrapper"

        fun newIntent(context: Context, wrapper: AldaNorPiggybackWrapper): Intent =
            Intent(context, AldaNorActivity::class.java).putExtra(KEY_PIGGYBACK_WRAPPER, wrapper)

        fun start(context: Context, wrapper: AldaNorPiggybackWrapper) {
            context.startActivity(newIntent(context, wrapper))
        }
    }
}

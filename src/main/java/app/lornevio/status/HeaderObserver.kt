/*
 * Applies header data to the fragment's collapsing app bar. Null data hides the app bar. Otherwise
 * the toolbar icon and its click handler are set, then the expanded and collapsed parts are
 * handled separately: a missing expanded header collapses the bar and turns off nested scrolling
 * on the list, and a missing collapsed header expands it. When both are missing,
 * setExpanded(false) runs before setExpanded(true), so the bar is left expanded.
 */
package app.lornevio.status

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageHeader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import androidx.lifecycle.Observer

class HeaderObserver(private val fragment: ZPayDiningStatusFragment) : Observer<ZPayDiningStatusPageHeader?> {

    override fun onChanged(data: ZPayDiningStatusPageHeader?) {
        if (data == null) {
            fragment.requireView().findViewById<AppBarLayout>(R.id.appbar).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_icon).setIconFontData(data.iconData)
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_icon).setOnClickListener(HeaderClickListener(fragment, data))

            val expandedHeader = data.expandedHeader
            if (expandedHeader == null) {
                fragment.requireView().findViewById<AppBarLayout>(R.id.appbar).setExpanded(false)
                // With nested scrolling off, list scrolls are not passed to the app bar, so the
                // list no longer drives the bar's collapsing.
                fragment.requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
            } else {
                // Set back to true because an earlier emission without an expanded header may have
                // turned it off.
                fragment.requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = true

                // The toolbar background and the status bar colour change only when a context is
                // attached and the colour resolves; otherwise both keep their previous colours.
                fragment.context?.let {
                    val color = getColorFromData(it, expandedHeader.bgColor)
                    color?.let {
                        fragment.requireView().findViewById<LinearLayout>(R.id.expanded_toolbar).setBackgroundColor(it)
                        fragment.updateStatusBarColor(expandedHeader.bgColor)
                    }
                }
                fragment.requireView().findViewById<ZLottieImageView>(R.id.iv_header).apply {
                    setData(ZImageData.create(expandedHeader.imageData))

                    // The animation view and the image view get the same width and height, so the
                    // header art takes one square size whichever of them renders it.
                    lottieAnimationView.layoutParams?.apply {
                        height = ResourceUtils.getDimensionPixelOffset(2131166727)
                        width = ResourceUtils.getDimensionPixelOffset(2131166727)
                    }

                    imageView.layoutParams.apply {
                        height = ResourceUtils.getDimensionPixelOffset(2131166727)
                        width = ResourceUtils.getDimensionPixelOffset(2131166727)
                    }
                }
                // Expanded texts are forced to white to sit on the expanded header's background
                // colour.
                fragment.requireView().findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(ZTextData.create(36, expandedHeader.titleData, color = R.color.color_white))
                fragment.requireView().findViewById<ZTextView>(R.id.subtitle1).setMarkdownOrTextData(ZTextData.create(24, expandedHeader.subtitleData, color = R.color.color_white))
                fragment.requireView().findViewById<ZTextView>(R.id.subtitle2).setMarkdownOrTextData(ZTextData.create(29, expandedHeader.subtitle2Data, color = R.color.color_white))
                fragment.requireView().findViewById<ZTextView>(R.id.subtitle3).setMarkdownOrTextData(ZTextData.create(34, expandedHeader.subtitle3Data, color = R.color.color_white))
                // The tag receives the same fallback colours twice, first through setTagData and
                // then through the data built for setZTagDataWithVisibility, which is applied
                // last.
                fragment.requireView().findViewById<ZTag>(R.id.ztag).apply {
                    setTagData(expandedHeader.tagData, R.color.sushi_white, R.color.sushi_green_500)
                    setZTagDataWithVisibility(tagData = ZTagData.create(
                        data = expandedHeader.tagData,
                        bgColorFallback = R.color.sushi_white, textColorFallback = R.color.sushi_green_500,
                        tagType = 1
                    ))
                }
            }

            val collapsedHeader = data.collapsedHeader
            if (collapsedHeader == null) {
                fragment.requireView().findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
            } else {
                fragment.context?.let {
                    // A collapsed header without a background colour falls back to a white
                    // ColorData value, so the scrims are still set whenever that resolves.
                    val color = getColorFromData(it, collapsedHeader.bgColor ?: ColorData("white", "500"))

                    color?.let {
                        // Content and status bar scrims share one colour, so the collapsed toolbar
                        // and the status bar match.
                        fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setContentScrimColor(it)
                        fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setStatusBarScrimColor(it)
                    }
                }
                // Collapsed title is black, unlike the white expanded texts.
                fragment.requireView().findViewById<ZTextView>(R.id.toolbarTitle).setMarkdownOrTextData(ZTextData.create(25, collapsedHeader.titleData, color = R.color.color_black))
            }
        }
    }
}

/*
 * Inflates the type-3 selective video controls layout into a padded FrameLayout, binds it, and
 * exposes the binding and its player view. All setup runs once in init, which can read
 * radiusDimenRes and marginPageSideDimenRes because Kotlin assigns constructor properties before
 * init blocks run. resetPaddingAndRadius later sets the padding and both outline radii to the zero
 * dimension.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.kit.lib.databinding.LayoutVideoSelectiveControlsType3Binding
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.lib.R

class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null,
    var radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    var marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutVideoSelectiveControlsType3Binding

    val playerView: PlayerView

    init {
        // Only left and right get the page-side dimension, and the value is read only here, so
        // changing marginPageSideDimenRes after construction has no effect.
        setPaddingFromResources(left = marginPageSideDimenRes, right = marginPageSideDimenRes)

        // Inflate the controls layout, attach it and bind it
        val view = View.inflate(context, R.layout.layout_video_selective_controls_type3, null)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // bind is given the same view that was just added, so the binding's views are the ones on
        // screen.
        binding = LayoutVideoSelectiveControlsType3Binding.bind(view)

        // Map the player view from the binding
        playerView = binding.layoutVideoBaseIncludeId.playerView

        val videoCornerRadius = resources.getDimension(radiusDimenRes)
        val bottomRadius = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val backgroundColor = resources.getColor(R.color.color_black_alpha_fifty)

        playerView.setInsetOutline(videoCornerRadius, 0)
        binding.playerContainer.setInsetOutline(videoCornerRadius, 0)
        // Both controls use the huge corner radius and a half-alpha black fill whatever
        // radiusDimenRes is.
        binding.leftBottomControlsContainer.setRoundedBackgroundView(backgroundColor, bottomRadius)
        binding.muteButton.setRoundedBackgroundView(backgroundColor, bottomRadius)
    }

    fun resetPaddingAndRadius() {
        // Only the padding and the two outlines are zeroed; the control backgrounds set in init
        // keep their radius.
        val cornerRadius0 = resources.getDimension(R.dimen.dimen_0)
        setPaddingFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        playerView.setInsetOutline(cornerRadius0, 0)
        binding.playerContainer.setInsetOutline(cornerRadius0, 0)
    }
}

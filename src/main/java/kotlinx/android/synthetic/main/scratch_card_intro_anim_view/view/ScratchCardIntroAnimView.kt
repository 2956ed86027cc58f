/*
 * Getters for the scratch card intro's image and Lottie view, each found by id on every access
 * with no caching.
 */
package kotlinx.android.synthetic.main.scratch_card_intro_anim_view.view

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.R

/** Views of scratch_card_intro_anim_view, looked up by id. */
val View.imageView: ZRoundedImageView get() = findViewById(R.id.imageView)
val View.lottieAnimationView: ZLottieAnimationView get() = findViewById(R.id.lottieAnimationView)

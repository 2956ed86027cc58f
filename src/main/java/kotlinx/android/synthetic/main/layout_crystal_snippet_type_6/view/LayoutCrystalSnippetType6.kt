/*
 * Exposes the views of crystal snippet type 6 as View extension getters, from its constraint
 * container through left media, text and right actions to the bottom strip. Each getter searches
 * the receiver's subtree by id on every read and returns the first match. Code that touches one
 * view many times during a bind therefore pays for a tree walk each time and can hold the result
 * in a local instead.
 */
package kotlinx.android.synthetic.main.layout_crystal_snippet_type_6.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.AudioFab
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of layout_crystal_snippet_type_6, looked up by id. */
val View.container: ConstraintLayout get() = findViewById(R.id.container)
val View.left_container: FrameLayout get() = findViewById(R.id.left_container)
val View.left_image: ZRoundedImageView get() = findViewById(R.id.left_image)
val View.animation_view: ZLottieAnimationView get() = findViewById(R.id.animation_view)
val View.left_icon: ZIconFontTextView get() = findViewById(R.id.left_icon)
val View.top_left_image: ZRoundedImageView get() = findViewById(R.id.top_left_image)
val View.title_subtitle_container: LinearLayout get() = findViewById(R.id.title_subtitle_container)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
/**
 * AudioFab comes from the ordering module's menucart views, so this file depends on that module as
 * well as on the atomic UI library.
 */
val View.audio_fab: AudioFab get() = findViewById(R.id.audio_fab)
val View.right_icon: ZIconFontTextView get() = findViewById(R.id.right_icon)
val View.right_tag: ZTextView get() = findViewById(R.id.right_tag)
val View.top_right_button: ZButton get() = findViewById(R.id.top_right_button)
val View.left_footer_image: ZRoundedImageView get() = findViewById(R.id.left_footer_image)
/**
 * Plain View, like triangle_view_below, so only View members such as visibility and background are
 * reachable through it.
 */
val View.triangle_view_above: View get() = findViewById(R.id.triangle_view_above)
val View.triangle_view_below: View get() = findViewById(R.id.triangle_view_below)
val View.bottom_container: LinearLayout get() = findViewById(R.id.bottom_container)
val View.bottom_container_text: ZTextView get() = findViewById(R.id.bottom_container_text)

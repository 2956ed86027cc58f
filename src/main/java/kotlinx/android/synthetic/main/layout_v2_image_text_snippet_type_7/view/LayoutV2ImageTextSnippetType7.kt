/*
 * Typed getters for the views of the image-text snippet layout. Each read runs findViewById on the
 * receiver again, so nothing is cached, and the receiver must be that layout's root or hold it.
 */
package kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_7.view

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_v2_image_text_snippet_type_7, looked up by id. */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.lottieAnimationView: ZLottieAnimationView get() = findViewById(R.id.lottieAnimationView)
val View.icon: ZIconFontTextView get() = findViewById(R.id.icon)
val View.title: ZTextView get() = findViewById(R.id.title)
/**
 * Typed as a plain View, so only View members are reachable without a cast.
 */
val View.badge: View get() = findViewById(R.id.badge)
val View.tag: ZTag get() = findViewById(R.id.tag)

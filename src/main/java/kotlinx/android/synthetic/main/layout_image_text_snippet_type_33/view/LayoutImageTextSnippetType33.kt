/*
 * Typed View getters for image text snippet type 33, covering images, an animation view, a tag,
 * three text views and an icon; each read searches the receiver's subtree anew and returns the
 * first match.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_33.view

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_33, looked up by id. */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
/**
 * ZLottieAnimationView comes from the atomic library's animation package, unlike the atom widgets
 * used for the other views here.
 */
val View.lottieImageAnimaation: ZLottieAnimationView get() = findViewById(R.id.lottieImageAnimaation)
val View.title_tag: ZTag get() = findViewById(R.id.title_tag)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.cancel: ZIconFontTextView get() = findViewById(R.id.cancel)

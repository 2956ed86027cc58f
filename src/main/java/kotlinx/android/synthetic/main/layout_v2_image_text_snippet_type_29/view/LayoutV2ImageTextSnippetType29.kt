/*
 * Typed getters for the root container, image frame, left image, title and subtitle of v2 image
 * text snippet type 29; each read performs a new findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_29.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_v2_image_text_snippet_type_29, looked up by id. */
val View.rootContainer: LinearLayout get() = findViewById(R.id.rootContainer)
val View.imageContainer: FrameLayout get() = findViewById(R.id.imageContainer)
val View.leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subTitle: ZTextView get() = findViewById(R.id.subTitle)

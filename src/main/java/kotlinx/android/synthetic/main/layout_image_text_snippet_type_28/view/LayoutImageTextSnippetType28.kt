/*
 * Exposes the root frame, background, left and right images, title and description of image text
 * snippet type 28 as typed View getters; each read looks the id up again, so calls inside a loop
 * are not free.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_28.view

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_28, looked up by id. */
val View.rootLayout: FrameLayout get() = findViewById(R.id.rootLayout)
val View.backgroundImage: ZRoundedImageView get() = findViewById(R.id.backgroundImage)
val View.leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
val View.titleView: ZTextView get() = findViewById(R.id.titleView)
val View.description: ZTextView get() = findViewById(R.id.description)
val View.rightImage: ZRoundedImageView get() = findViewById(R.id.rightImage)

/*
 * Three typed View getters, for a title and two images of v2 image text snippet type 41, each
 * looked up by id on every read.
 */
package kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_41.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_v2_image_text_snippet_type_41, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.rightImage: ZRoundedImageView get() = findViewById(R.id.rightImage)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)

/*
 * Three typed getters for the title, title image and subtitle of image text v2 type 18, each an
 * uncached findViewById.
 */
package kotlinx.android.synthetic.main.layout_image_text_v2_type_18.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_v2_type_18, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.titleImage: ZRoundedImageView get() = findViewById(R.id.titleImage)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)

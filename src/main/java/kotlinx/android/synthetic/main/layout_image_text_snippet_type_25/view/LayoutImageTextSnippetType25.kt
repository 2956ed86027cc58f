/*
 * Typed getters for the six views of image text snippet type 25, including the tag layout and the
 * text inside it; every read repeats findViewById on the receiver and casts the result to the
 * declared type.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_25.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_25, looked up by id. */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.tag_layout: LinearLayout get() = findViewById(R.id.tag_layout)
val View.image_tag_text: ZTextView get() = findViewById(R.id.image_tag_text)
val View.text_container: LinearLayout get() = findViewById(R.id.text_container)

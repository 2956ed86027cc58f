/*
 * Four typed View getters for image text snippet type 32, each doing findViewById on the receiver
 * at every read with no caching.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_32.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_32, looked up by id. */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.bottomButton: ZButton get() = findViewById(R.id.bottomButton)

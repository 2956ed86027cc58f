/*
 * Resolves the views of image text snippet type 43 by id from any View that contains them, with
 * findViewById run again on each read; every getter's non-null type assumes the id is present
 * under the receiver.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_43.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_43, looked up by id. */
val View.container: LinearLayout get() = findViewById(R.id.container)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.rightTitle: ZTextView get() = findViewById(R.id.rightTitle)
val View.button: ZButton get() = findViewById(R.id.button)

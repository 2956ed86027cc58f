/*
 * Getters for header type 4's image container, image, texts and button, each looked up by id on
 * the receiver every time it is read.
 */
package kotlinx.android.synthetic.main.snippet_header_type_4.view

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of snippet_header_type_4, looked up by id. */
val View.imageContainer: FrameLayout get() = findViewById(R.id.imageContainer)
/**
 * Found by its own id, separately from imageContainer.
 */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.button: ZButton get() = findViewById(R.id.button)

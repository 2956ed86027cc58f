/*
 * Maps the ids of multiline snippet type 1 to typed getters on View, each calling findViewById on
 * the receiver at every read.
 */
package kotlinx.android.synthetic.main.layout_multiline_snippet_type_1.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R

/** Views of layout_multiline_snippet_type_1, looked up by id. */
val View.title1: ZTextView get() = findViewById(R.id.title1)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.title2: ZTextView get() = findViewById(R.id.title2)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
/**
 * The only getter here with a nullable type, so a receiver without this id gives the caller null,
 * which must be checked before use.
 */
val View.image: ZRoundedImageView? get() = findViewById(R.id.image)
val View.rating: RatingSnippetItem get() = findViewById(R.id.rating)
val View.bottom_button: ZButton get() = findViewById(R.id.bottom_button)
val View.bottom_separator: ZSeparator get() = findViewById(R.id.bottom_separator)

/*
 * Typed View getters for the title, image and vertical subtitle container of multi-line text
 * snippet type 3, each run again on every access.
 */
package kotlinx.android.synthetic.main.layout_multi_line_text_snippet_type_3.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_multi_line_text_snippet_type_3, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.verticalSubtitlesLL: LinearLayout get() = findViewById(R.id.verticalSubtitlesLL)

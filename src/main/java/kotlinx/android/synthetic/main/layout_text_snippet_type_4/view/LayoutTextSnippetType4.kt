/*
 * Typed View getters for text snippet type 4, including the frame that holds the right shimmer,
 * each resolved by id on every read.
 */
package kotlinx.android.synthetic.main.layout_text_snippet_type_4.view

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_text_snippet_type_4, looked up by id. */
val View.titleView: ZTextView get() = findViewById(R.id.titleView)
val View.subTitleView: ZTextView get() = findViewById(R.id.subTitleView)
val View.btnRight: ZButton get() = findViewById(R.id.btnRight)
val View.rightShimmerContainer: FrameLayout get() = findViewById(R.id.rightShimmerContainer)

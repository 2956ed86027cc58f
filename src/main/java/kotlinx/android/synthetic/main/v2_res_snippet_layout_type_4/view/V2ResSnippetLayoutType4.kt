/*
 * Getters for the type 4 res snippet layout's views: texts, containers, trailing blocks and the
 * bottom button. Each read is a new findViewById on the receiver, so code that binds many fields
 * of a row can read each getter once into a local.
 */
package kotlinx.android.synthetic.main.v2_res_snippet_layout_type_4.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock

/** Views of v2_res_snippet_layout_type_4, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.rightContainerView: LinearLayout get() = findViewById(R.id.rightContainerView)
val View.topView: LinearLayout get() = findViewById(R.id.topView)
val View.topTextView: ZTextView get() = findViewById(R.id.topTextView)
val View.titleIconView: ZIconFontTextView get() = findViewById(R.id.titleIconView)
val View.bottomView: LinearLayout get() = findViewById(R.id.bottomView)
val View.topSubtitleTextView1: ZTextView get() = findViewById(R.id.topSubtitleTextView1)
val View.topSubtitleTextView2: ZTextView get() = findViewById(R.id.topSubtitleTextView2)
/**
 * trailing_block_1 and trailing_block_2 share the ZTrailingBlock type and differ only by id.
 */
val View.trailing_block_1: ZTrailingBlock get() = findViewById(R.id.trailing_block_1)
val View.trailing_block_2: ZTrailingBlock get() = findViewById(R.id.trailing_block_2)
/**
 * bottom_container and bottom_button are found independently, and bottomView above has a different
 * id.
 */
val View.bottom_container: LinearLayout get() = findViewById(R.id.bottom_container)
val View.bottom_button: ZButton get() = findViewById(R.id.bottom_button)

/*
 * Exposes the title and container of an inflated action snippet as View extension getters, each
 * running findViewById again on every read.
 */
package kotlinx.android.synthetic.main.layout_action_snippet_type_3.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_action_snippet_type_3, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.linearLayout: LinearLayout get() = findViewById(R.id.linearLayout)

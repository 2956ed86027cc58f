/*
 * Getters for the stepper's root row, its remove and add icons and its title, each found by id on
 * every read.
 */
package kotlinx.android.synthetic.main.v2_stepper_layout.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of v2_stepper_layout, looked up by id. */
val View.ll_root: LinearLayout get() = findViewById(R.id.ll_root)
/**
 * Both button_remove and button_add are ZIconFontTextView, not button widgets.
 */
val View.button_remove: ZIconFontTextView get() = findViewById(R.id.button_remove)
val View.text_view_title: ZTextView get() = findViewById(R.id.text_view_title)
val View.button_add: ZIconFontTextView get() = findViewById(R.id.button_add)

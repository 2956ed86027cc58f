/*
 * Extension properties on View that return the children of the cart_delivery_instructions layout
 * by id, using the ordering module's R. Each read searches the receiver and its descendants again,
 * and nothing is cached. The receiver must be that layout's root or a view that contains it.
 */
package kotlinx.android.synthetic.main.cart_delivery_instructions.view

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of cart_delivery_instructions, looked up by id (each is in the layout). */
val View.delivery_instruction_root: LinearLayout get() = findViewById(R.id.delivery_instruction_root)
val View.left_icon: ZIconFontTextView get() = findViewById(R.id.left_icon)
val View.title_container: LinearLayout get() = findViewById(R.id.title_container)
val View.title_tag: ZTag get() = findViewById(R.id.title_tag)
/**
 * title, subtitle1 and subtitle2 have the same names as properties in other synthetic packages, so
 * the import decides which layout's id a caller reads.
 */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1_tag: ZTag get() = findViewById(R.id.subtitle1_tag)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.right_button: ZButton get() = findViewById(R.id.right_button)
val View.right_bottom_image: ZRoundedImageView get() = findViewById(R.id.right_bottom_image)
val View.bottom_item_container: LinearLayout get() = findViewById(R.id.bottom_item_container)
val View.bottom_button_container: LinearLayout get() = findViewById(R.id.bottom_button_container)
val View.bottom_button_view: ZButton get() = findViewById(R.id.bottom_button_view)

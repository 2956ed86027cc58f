/*
 * Typed getters for the search bar's views, all resolved against atomiclib's R ids. Every access
 * is a fresh findViewById on the receiving view, so code that reads one view many times can keep
 * it in a local.
 */
package kotlinx.android.synthetic.main.layout_vsearch_bar.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag

/** Views of layout_vsearch_bar, looked up by id. */
val View.edittext: EditText get() = findViewById(R.id.edittext)
val View.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
val View.iconCross: ZIconFontTextView get() = findViewById(R.id.iconCross)
val View.iconMic: ZIconFontTextView get() = findViewById(R.id.iconMic)
val View.leftIcon: ZIconFontTextView get() = findViewById(R.id.leftIcon)
val View.rightIcon: ZIconFontTextView get() = findViewById(R.id.rightIcon)
val View.rightTag: ZTag get() = findViewById(R.id.rightTag)
/**
 * A FrameLayout found by its own id, separate from rightIcon and rightTag.
 */
val View.rightFilterLayout: FrameLayout get() = findViewById(R.id.rightFilterLayout)

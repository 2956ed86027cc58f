/*
 * Getters for the text views, the progress bar with its text, and the two buttons of timer snippet
 * type 2; each read runs findViewById on the receiver and returns the first view with that id.
 */
package kotlinx.android.synthetic.main.layout_timer_snippet_type_2.view

import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_timer_snippet_type_2, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.progressTimer: ProgressBar get() = findViewById(R.id.progressTimer)
val View.progressTimerText: ZTextView get() = findViewById(R.id.progressTimerText)
val View.rightButton: ZButton get() = findViewById(R.id.rightButton)
val View.bottomButton: ZButton get() = findViewById(R.id.bottomButton)

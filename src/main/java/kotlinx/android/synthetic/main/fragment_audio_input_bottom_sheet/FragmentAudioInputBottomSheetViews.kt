/*
 * Fragment extension properties for the fragment_audio_input_bottom_sheet layout, using the chat
 * SDK's R. Each read calls requireView() and then findViewById. It throws IllegalStateException
 * before the fragment has a view or after that view is destroyed, and it runs the search again
 * every time. A caller that reads one property often can keep the result in a local variable.
 */
package kotlinx.android.synthetic.main.fragment_audio_input_bottom_sheet

import com.zomato.chatsdk.R

/**
 * Views of layout fragment_audio_input_bottom_sheet by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.audioSubmitButton: com.zomato.ui.atomiclib.atom.ZButton
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.audioSubmitButton)

/**
 * closeButton and title have the same names as properties in the dessert add-on and menu search
 * packages. Only the imported package decides which layout's id is read.
 */
val androidx.fragment.app.Fragment.closeButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.closeButton)

val androidx.fragment.app.Fragment.deleteButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.deleteButton)

val androidx.fragment.app.Fragment.exampleText: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.exampleText)

/**
 * innerConstraintLayout and recordLayout are two separate ConstraintLayout ids. Each is found from
 * the fragment's root view, not from inside the other.
 */
val androidx.fragment.app.Fragment.innerConstraintLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.innerConstraintLayout)

val androidx.fragment.app.Fragment.playButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.playButton)

/**
 * progressBar and seekBar below use the framework ProgressBar and SeekBar types, so their plain
 * widget APIs apply.
 */
val androidx.fragment.app.Fragment.progressBar: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progressBar)

val androidx.fragment.app.Fragment.recordLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.recordLayout)

val androidx.fragment.app.Fragment.rootLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.rootLayout)

val androidx.fragment.app.Fragment.seekBar: android.widget.SeekBar
    get() = requireView().findViewById<android.widget.SeekBar>(R.id.seekBar)

val androidx.fragment.app.Fragment.title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.title)

val androidx.fragment.app.Fragment.subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.subtitle)

/*
 * Maps the ids of v2 image text snippet type 27 to typed getters on View. They cover the image
 * with its background and tag, a toggle button, five subtitle texts with icons for all but
 * subtitle4, two flexboxes, a dummy subtitle and a stepper. Each getter runs findViewById on the
 * receiver whenever it is read and casts the result to its declared type.
 */
package kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_27.view

import android.view.View
import android.widget.FrameLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.R

/** Views of layout_v2_image_text_snippet_type_27, looked up by id. */
val View.imageBackground: View get() = findViewById(R.id.imageBackground)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.top_left_tag: ZTag get() = findViewById(R.id.top_left_tag)
val View.toggleButtonContainer: FrameLayout get() = findViewById(R.id.toggleButtonContainer)
val View.toggleButton: ZButton get() = findViewById(R.id.toggleButton)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitleIcon: ZIconFontTextView get() = findViewById(R.id.subtitleIcon)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.subtitle2Icon: ZIconFontTextView get() = findViewById(R.id.subtitle2Icon)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.subtitle3Icon: ZIconFontTextView get() = findViewById(R.id.subtitle3Icon)
val View.subtitle3: ZTextView get() = findViewById(R.id.subtitle3)
val View.subtitle4: ZTextView get() = findViewById(R.id.subtitle4)
val View.tagsFlexBox: FlexboxLayout get() = findViewById(R.id.tagsFlexBox)
/**
 * A second FlexboxLayout, separate from tagsFlexBox, resolved by its own id.
 */
val View.dummyTagsFlexBox: FlexboxLayout get() = findViewById(R.id.dummyTagsFlexBox)
val View.subtitle5Icon: ZIconFontTextView get() = findViewById(R.id.subtitle5Icon)
val View.subtitle5: ZTextView get() = findViewById(R.id.subtitle5)
val View.dummySubtitle5: ZTextView get() = findViewById(R.id.dummySubtitle5)
/**
 * ZStepper comes from the atomic library's molecules package rather than its atom package.
 */
val View.stepper: ZStepper get() = findViewById(R.id.stepper)

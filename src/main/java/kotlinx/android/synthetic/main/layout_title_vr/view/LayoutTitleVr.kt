/*
 * Exposes the text container, title image and text views of layout_title_vr as typed View getters,
 * along with seeAllTV. Despite its name, seeAllTV is typed ZButton, so callers reach it through
 * button members. Every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.layout_title_vr.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_title_vr, looked up by id. */
val View.llTextContainer: LinearLayout get() = findViewById(R.id.llTextContainer)
val View.seeAllTV: ZButton get() = findViewById(R.id.seeAllTV)
val View.titleImage: ZRoundedImageView get() = findViewById(R.id.titleImage)
val View.titleTv: ZTextView get() = findViewById(R.id.titleTv)
val View.subtitleTv: ZTextView get() = findViewById(R.id.subtitleTv)
val View.veritcal_subtitles: ZTextView get() = findViewById(R.id.veritcal_subtitles)

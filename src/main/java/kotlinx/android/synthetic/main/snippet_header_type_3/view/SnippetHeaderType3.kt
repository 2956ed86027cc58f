/*
 * Getters for the header's title, two separators and subtile, found by id on each access.
 */
package kotlinx.android.synthetic.main.snippet_header_type_3.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of snippet_header_type_3, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.sep1: View get() = findViewById(R.id.sep1)
val View.sep2: View get() = findViewById(R.id.sep2)
/**
 * Spelled subtile, matching the id R.id.subtile.
 */
val View.subtile: ZTextView get() = findViewById(R.id.subtile)

/*
 * Pairs a row view with the Interaction that receives its clicks.
 */
package app.rv.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InteractionViewHolder(val view: View, val interaction: Interaction) : RecyclerView.ViewHolder(view)

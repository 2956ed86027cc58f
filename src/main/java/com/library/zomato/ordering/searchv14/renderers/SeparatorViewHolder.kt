/*
 * Plain holder for separator rows, adding no fields or binding logic.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

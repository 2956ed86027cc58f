/*
 * Holds a generated RestaurantItemBinding and hands its root view to RecyclerView.ViewHolder.
 */
package app.restaurant.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RestaurantItemBinding

class BindingViewHolder(val binding: RestaurantItemBinding) : RecyclerView.ViewHolder(binding.root)

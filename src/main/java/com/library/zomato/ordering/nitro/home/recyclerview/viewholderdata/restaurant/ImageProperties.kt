package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import android.widget.ImageView

/** A tapped row's image: its url and the view that shows it. */
class ImageProperties(val imageUrl: String?, val imageView: ImageView?)

package com.zomato.android.locationkit

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/** The app's map view: the play-services MapView, looked up by the location screens by its type. */
open class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs)

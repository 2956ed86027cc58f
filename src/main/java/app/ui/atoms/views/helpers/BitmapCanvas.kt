package app.ui.atoms.views.helpers

import android.graphics.Bitmap
import android.graphics.Canvas

/** A canvas that draws into an offscreen bitmap and remembers it. */
class BitmapCanvas(val bitmap: Bitmap) : Canvas(bitmap)

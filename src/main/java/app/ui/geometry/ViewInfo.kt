package app.ui.geometry

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * Geometry of a possibly null view. The interface has no left property; use rect.left.
 */
interface ViewInfo
{
    /**
     * Liefert die aktuelle Position des Views als rect.
     */
    val rect: Rect;

    /**
     * Liefert die aktuelle Position sowie die Dimensionen des Views.
     */
    val top: Int;
    val bottom: Int;
    val right: Int;
    val width: Int;
    val height: Int;

    /**
     * Liefert die aktuelle Position des Zentrums des Views.
     */
    val center: Point;
    val view: View?;
}

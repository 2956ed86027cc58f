/*
 * Builds a rectangular background from the fields. Corner radius and stroke apply only when they
 * are positive. A nonzero ripple color wraps the shape in a ripple drawable with no mask.
 */
package app.ui.util2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

class BackgroundBuilder
{
    // With all defaults at 0, the result is a transparent, square-cornered rectangle with no
    // stroke or ripple.
    var fillColor: Int = 0;
    var strokeColor:Int = 0;
    var strokeWidth: Int = 0;
    var cornerRadius: Float = 0f;
    var rippleColor:Int = 0;

    fun build():Drawable
    {
        val drawable = GradientDrawable();
        drawable.shape = GradientDrawable.RECTANGLE;
        drawable.setColor(fillColor);

        if(cornerRadius > 0)
        {
            drawable.cornerRadius = cornerRadius;
        }

        if(strokeWidth > 0)
        {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        if(rippleColor != 0)
        {
            val colorStateList = ColorStateList.valueOf(rippleColor);
            val rippleEffect = RippleDrawable(colorStateList, drawable, null);
            return rippleEffect;
        }
        else
        {
            return drawable;
        }
    }
}

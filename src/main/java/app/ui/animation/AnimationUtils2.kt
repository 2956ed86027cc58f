/*
 * Small UI helpers for animations and measuring. getFadeAnim builds an eased fade that keeps its
 * end alpha and forwards start and end through a private listener adapter. measureTextHeight
 * reuses one shared paint and sets its size before each layout, so no size carries over between
 * calls. dpToPx scales by the display density.
 */
package app.ui.animation

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.resources3.ResourceUtils

object TourUtils
{
    // Because fillAfter is set, a fade to 0 leaves the view transparent instead of snapping back
    // to full alpha.
    fun getFadeAnim(from:Float, to:Float, duration:Long, startListener:() -> Unit = {}, endListener:() -> Unit = {}):AlphaAnimation
    {
        val anim = AlphaAnimation(from, to);
        anim.duration = duration;
        anim.fillAfter = true;
        anim.interpolator = AccelerateDecelerateInterpolator();
        val listener = AnimationListenerAdapter(endListener, startListener);
        anim.setAnimationListener(listener);
        return anim;
    }

    /** zum messen der Höhe auf 'n bestimmten Textsize **/
    private val textPaint = TextPaint();

    init
    {
        textPaint.isAntiAlias = true;
    }

    fun measureTextHeight(text:String, textSize:Float, width:Int):Float
    {
        textPaint.textSize = textSize;
        // The text wraps at width with a spacing multiplier of 1 and no extra spacing, and the
        // height covers every wrapped line.
        val layout = StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        val height = layout.height.toFloat();
        return height;
    }

    fun dpToPx(dp: Int):Int
    {
        val density = ResourceUtils.getDisplayMetrics().density;
        // The result is truncated toward zero: 3 dp at density 2.75 gives 8.25, so 8 px.
        val px = (dp * density).toInt();
        return px;
    }

    // Repeats are ignored.
    private class AnimationListenerAdapter(val endListener:() -> Unit, val startListener:() -> Unit) : Animation.AnimationListener
    {
        override fun onAnimationStart(animation:Animation?)
        {
            startListener.invoke();
        }
        override fun onAnimationEnd(animation:Animation?)
        {
            endListener.invoke();
        }
        override fun onAnimationRepeat(animation:Animation?)
        {
        }
    }
}

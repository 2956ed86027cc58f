package app.ui.util2

import android.os.SystemClock
import android.view.View

abstract class SafeClickListener2(private val debounceMillis: Long) : View.OnClickListener
{
    // Zeitpunkt (uptimeMillis) des letzten weitergereichten Clicks oder -1, falls bisher noch keiner passiert ist
    private var lastClickTime: Long = -1;

    override fun onClick(clickedView: View)
    {
        val now = SystemClock.uptimeMillis();

        // Strictly greater: a click exactly debounceMillis later is still dropped.
        if(lastClickTime == -1L || now - lastClickTime > debounceMillis)
        {
            lastClickTime = now;
            this.onSafeClick(clickedView);
        }
    }

    // an dieser Stelle wird der Click weitergereicht
    abstract fun onSafeClick(clickedView:View);
}

package app.ui.click

import android.os.Handler
import android.view.View
import app.ui.click.ClickListenerBase

/**
 * Reicht einen Click mit Zeitverzögerung über den Handler des Views an den Listener weiter.
 */
class DelayedClickListener2 : ClickListenerBase
{
    // Die Umsetzung des onclick
    private var listener: ClickAction?;
    // die Zeitverzögerung
    private var delayMillis:Long;

    constructor(listener: ClickAction?):this(125, listener);

    // The base class receives twice DEFAULT_INTERVAL.
    constructor(delayMillis:Long, listener: ClickAction?) : super(ClickListenerBase.DEFAULT_INTERVAL * 2)
    {
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    public override fun onDebouncedClick(view: View?)
    {
        // The view's handler exists only while the view is attached; otherwise a Handler on the
        // current thread's looper is used.
        val handler = view?.handler ?: Handler();

        // listener is read when the delay ends, so a listener set to null by then skips the click.
        handler.postDelayed({
            // der eigentliche Click
            listener?.onClick(view);
        }, delayMillis);
    }

    fun interface ClickAction {

        fun onClick(view: View?);
    }
}

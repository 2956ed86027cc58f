/*
 * Touch listener that consumes every touch event by always returning true.
 */
package app.wallet.userdetails.ui

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {


    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean = true


}

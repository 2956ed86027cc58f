/*
 * Status bar helpers for an activity: drawing content behind the bar, coloring the bar from a
 * color resource, and setting or clearing the light-bar flag. The first two helpers catch and log
 * any exception. The light-flag helpers run only on API 23 and later and change just that one bit.
 */
package app.ui.util2

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.resources3.ResourceUtils
import com.zomato.commons.logging.ZCrashLogger

class StatusBarUtils
{
    companion object
    {
        @JvmStatic
        fun setTransparentStatusBar(activity: Activity)
        {
            try
            {
                val window = activity.window;
                // This assignment replaces every existing visibility flag, including a light
                // status bar flag, so call setLightStatusBar after this method.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                val window2 = activity.window;
                // Without this flag, the window does not draw the status bar background, so the
                // color from setStatusBarColor would not appear.
                window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            catch(ex:Exception)
            {
                ZCrashLogger.logException(ex);
            }
        }

        @JvmStatic
        fun setStatusBarColor(activity:Activity, colorId:Int)
        {
            try
            {
                val window = activity.window;
                window.statusBarColor = ResourceUtils.getColor(colorId);
            }
            catch(ex:Exception)
            {
                ZCrashLogger.logException(ex);
            }
        }

        @JvmStatic
        fun clearLightStatusBar(activity:Activity)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                val window = activity.window;
                val decorView = window.decorView;
                // ANDing with the inverted flag clears only that bit and keeps every other
                // visibility flag.
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv();
            }
        }

        @JvmStatic
        fun setLightStatusBar(activity:Activity)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                val window = activity.window;
                val decorView = window.decorView;
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
    }
}

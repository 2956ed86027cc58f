package app.ui.base

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources3.KeyboardListener
import com.zomato.ui.android.R
import com.zomato.ui.android.toolbar.ZToolBar

/**
 * Base of the app's screens: an AppCompatActivity that puts the app's toolbar (a [ZToolBar] with a
 * title and a back icon) into the layout's toolbar view, shows a full-screen progress while
 * loading, and tells registered [KeyboardListener]s when the soft keyboard opens or closes.
 *
 * Toolbar setup comes in the forms the screens call: with no view (the layout's toolbar view, see
 * [getToolbarContainerId]) or with the view to fill; `showBack` shows the back icon, `typeFace` is
 * the title's typeface style (0 normal, 1 bold), and a click on the back icon goes to the given
 * listener, or else to onBackPressed.
 */
open class BaseActivity : BoundActivity() {

    private var zToolBar: ZToolBar? = null
    private var progressView: View? = null
    private val keyboardListeners = LinkedHashSet<KeyboardListener>()
    private var keyboardShown = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** The toolbar built by the last setupToolbar call, or null before one. */
    fun getZToolBar(): ZToolBar? = zToolBar

    /** Id of the layout view the no-view setupToolbar forms fill. */
    protected open fun getToolbarContainerId(): Int = R.id.toolbar

    fun setupToolbar(title: String?, showBack: Boolean, typeFace: Int, clickListener: View.OnClickListener?) {
        setupToolbar(findViewById<View>(getToolbarContainerId()), title, showBack, typeFace, clickListener)
    }

    fun setUpToolbar(title: String?, showBack: Boolean, typeFace: Int, clickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, typeFace, clickListener)

    /** The layout's toolbar with no title and a back icon. */
    fun setupActionBar() = setupToolbar("", true, 0, null)

    fun setupActionBar(title: String?, showBack: Boolean, typeFace: Int, clickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, typeFace, clickListener)

    fun setupToolbar(toolbar: View?, title: String?, showBack: Boolean, typeFace: Int) =
        setupToolbar(toolbar, title, showBack, typeFace, null)

    fun setUpToolbar(toolbar: View?, title: String?, showBack: Boolean, typeFace: Int) =
        setupToolbar(toolbar, title, showBack, typeFace, null)

    fun setToolbar(toolbar: View?, title: String?, showBack: Boolean, typeFace: Int) =
        setupToolbar(toolbar, title, showBack, typeFace, null)

    /** Back icon shown; a click on it goes to [clickListener]. */
    fun setUpToolbar(toolbar: View?, title: String?, typeFace: Int, clickListener: View.OnClickListener?) =
        setupToolbar(toolbar, title, true, typeFace, clickListener)

    /** Back icon shown; a click on it runs [onBack]. */
    fun setupToolbar(toolbar: Toolbar?, title: String?, typeFace: Int, onBack: () -> Unit) =
        setupToolbar(toolbar, title, true, typeFace, View.OnClickListener { onBack() })

    /** Fills [container] (when it is a ViewGroup) with a new ZToolBar and returns it. */
    fun setupToolbar(container: View?, title: String?, showBack: Boolean, typeFace: Int, clickListener: View.OnClickListener?): ZToolBar {
        val bar = ZToolBar(this)
        bar.setTitleString(title)
        bar.titleView.setTypeface(bar.titleView.typeface, if (typeFace == 1) Typeface.BOLD else Typeface.NORMAL)
        bar.setLeftIconVisible(showBack)
        bar.setOnLeftIconClickListener { v -> clickListener?.onClick(v) ?: onBackPressed() }
        if (container is ViewGroup) {
            zToolBar?.let { container.removeView(it) }
            container.addView(bar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        zToolBar = bar
        return bar
    }

    /** Shows (true) or hides a full-screen progress over the content. */
    open fun setLoading(loading: Boolean) {
        val content = findViewById<FrameLayout>(android.R.id.content) ?: return
        if (loading) {
            if (progressView == null) {
                val overlay = FrameLayout(this)
                overlay.isClickable = true
                overlay.addView(ProgressBar(this), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                content.addView(overlay, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                progressView = overlay
            }
            progressView?.visibility = View.VISIBLE
        } else {
            progressView?.visibility = View.GONE
        }
    }

    fun isLoading(): Boolean = progressView?.visibility == View.VISIBLE

    /** Adds [listener] to those told when the soft keyboard opens or closes. */
    fun registerKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
        if (keyboardLayoutListener != null) return
        val root = window?.decorView ?: return
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            onKeyboardVisibility(height > 0 && height - visible.bottom > height * KEYBOARD_MIN_SHARE)
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        keyboardLayoutListener = layoutListener
    }

    /** Sets the keyboard listener; null drops the listeners set before. */
    fun setKeyboardListener(listener: KeyboardListener?) {
        if (listener == null) keyboardListeners.clear() else registerKeyboardListener(listener)
    }

    fun unregisterKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    /** Tells the listeners about a change of keyboard visibility; repeats of one state are dropped. */
    protected fun onKeyboardVisibility(shown: Boolean) {
        if (shown == keyboardShown) return
        keyboardShown = shown
        for (listener in keyboardListeners.toList()) {
            if (shown) listener.onKeyboardShown() else listener.onKeyboardHidden()
        }
    }

    override fun onDestroy() {
        keyboardLayoutListener?.let { window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardListeners.clear()
        super.onDestroy()
    }

    companion object {
        /** Share of the window the keyboard must cover to count as shown. */
        const val KEYBOARD_MIN_SHARE = 0.15
    }

    /** The screen's view model (a data-bound screen keeps it as [presenter]); none by default. */
    open fun createViewModel(savedInstanceState: Bundle?): Any? = null

    /** Back icon shown; [actionText] stands at the end of the bar and a click on it goes to [actionListener]. */
    fun setupToolbar(toolbar: View?, title: String?, actionText: String?, actionListener: View.OnClickListener?): ZToolBar =
        setupToolbar(toolbar, title, true, 0, null).apply {
            addView(TextView(context).apply { text = actionText; setOnClickListener(actionListener) })
        }

    /**
     * A toolbar for the action bar's custom view: [title] (with [subtitle] unused when empty), the
     * back icon when [showBack] goes to [backListener]; [actionListener] hears the bar's end action
     * when [showAction].
     */
    fun createToolbar(subtitle: String?, title: String?, actionListener: View.OnClickListener?, showBack: Boolean,
                      typeFace: Int, showAction: Boolean, backListener: View.OnClickListener?): ZToolBar =
        setupToolbar(null as View?, title, showBack, typeFace, backListener).apply {
            if (!subtitle.isNullOrEmpty()) addView(TextView(context).apply { text = subtitle })
            if (showAction && actionListener != null) setOnClickListener(actionListener)
        }

    /** Keeps [toolbar] as the screen's toolbar (the one [getZToolBar] answers). */
    fun setZToolBar(toolbar: ZToolBar?) {
        zToolBar = toolbar
    }
}

/*
 * Base for payment screens. It restores and saves ListUtils state through overridable hooks called
 * from onCreate and onSaveInstanceState. It also wraps every layout given to setContentView in the
 * shared base layout, which has a toolbar, a page title and a back button. setPageTitle does
 * nothing until setContentView has run, because pageTitleView stays null until then.
 */
package ab.a.j.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.auth.social.ListUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity() {

  var pageTitleView: PaymentsTextView? = null
  var backButtonView: PaymentsTextView? = null
  var toolbar: Toolbar? = null

  /**
   * An override that does not call super skips the ListUtils restore for this screen.
   */
  open fun initialize(bundle: Bundle?) {
    ListUtils.restoreState(bundle, applicationContext)
  }

  /**
   * An override that does not call super leaves the ListUtils state out of the bundle.
   */
  open fun saveState(outState: Bundle) {
    ListUtils.saveState(outState)
  }

  fun setPageTitle(title: String) {
    pageTitleView?.text = title
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    initialize(bundle)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    saveState(outState)
    super.onSaveInstanceState(outState)
  }

  // Inflates the given layout into the content frame of the shared base layout.
  override fun setContentView(layoutResID: Int) {
    val baseLayout = getLayoutInflater().inflate(R.layout.activity_base, null as ViewGroup?) as LinearLayout
    val contentFrame = baseLayout.findViewById<View>(R.id.activity_content) as FrameLayout
    // With attach set to true, the page's layout becomes a child of the content frame.
    getLayoutInflater().inflate(layoutResID, contentFrame, true)
    super.setContentView(baseLayout)
    this.pageTitleView = findViewById<View>(R.id.PageTitle) as PaymentsTextView?
    this.backButtonView = findViewById<View>(R.id.BackButton) as PaymentsTextView?
    this.toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
    this.setSupportActionBar(this.toolbar)
    // The title is blanked so the toolbar does not show the activity label; the PageTitle view
    // shows the title instead.
    var actionBar = supportActionBar
    if(actionBar != null) {
      actionBar.title = ""
    }
    // Layouts without a BackButton view get no back handler.
    if(this.backButtonView != null) {
      this.backButtonView!!.setOnClickListener(BackButtonListener(this))
    }
  }

  /** Makes [toolbar] this page's action bar (a page with its own toolbar in place of the base one). */
  fun setupToolbar(toolbar: Toolbar?) {
    this.toolbar = toolbar
    this.setSupportActionBar(toolbar)
  }
}

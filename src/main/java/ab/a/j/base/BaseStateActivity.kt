/*
 * Restores and saves ListUtils state the same way BaseActivity does, but for a FragmentActivity
 * with no shared layout.
 */
package ab.a.j.base

import android.os.Bundle
import app.auth.social.ListUtils
import androidx.fragment.app.FragmentActivity

abstract class BaseStateActivity: FragmentActivity() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    ListUtils.restoreState(bundle, applicationContext)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    ListUtils.saveState(outState)
    super.onSaveInstanceState(outState)
  }
}

/*
 * Turns a click on any view into a new fetch from the owner's repository.
 */
package app.watch.tvshowdetail

import android.view.View
import userlogin.events.ClickListener

class TabClickListener(private val owner: TvShowDetailViewModel.ViewModelHolder) : ClickListener {
  override fun onClick(clickedView: View) {
    owner.repository.fetch()
  }
}

package app.address.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import app.location.model.LocationMapFooter
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData

class PromptObserver(private val fragment: LocationMapFragment) : Observer<LocationMapFooter?> {

  override fun onChanged(footer: LocationMapFooter?) {
    // A non-null footer shows the prompt with a white title and subtitle; a null footer hides it.
    footer?.let {
      with(fragment.binding.promptLayout) {
        visibility = View.VISIBLE
        findViewById<ZTextView>(R.id.prompt_title).setZTextData(
            ZTextData.create(24, footer.title, textColorId = R.color.sushi_white)
        )
        findViewById<ZTextView>(R.id.prompt_subtitle).setZTextData(
            ZTextData.create(21, footer.subtitle, textColorId = R.color.sushi_white)
        )
      }
    } ?: kotlin.run {
      fragment.binding.promptLayout.visibility = View.GONE
    }
  }
}

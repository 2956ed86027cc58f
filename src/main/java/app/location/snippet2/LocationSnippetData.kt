/*
 * Holds the display values for a location snippet: action icons, images, and title and subtitle
 * text, all nullable. shouldHideBottomDashLine defaults to true, which hides the dashed underline
 * when it is passed to LocationSnippetView.setUnderLineVisibility.
 */
package app.location.snippet2

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class LocationSnippetData(
  val firstActionIconFont: IconData?,
  val secondActionIconFont: IconData?,
  val image: ImageData?,
  val leftActionIconFont: IconData? = null,
  val locationTitle: TextData? = null,
  val locationSubtitle: TextData? = null,
  val locationLeftImage: ImageData? = null,
  val shouldHideBottomDashLine: Boolean? = true
)

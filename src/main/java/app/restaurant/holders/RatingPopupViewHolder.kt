/*
 * Binds a rating popup card whose negative and positive icon buttons act as a two-way choice.
 * Construction styles the card once, and bindRatingPopup then draws both buttons from the
 * selection flags in RatingPopupData. Tapping an unselected button sets both flags, forwards that
 * side's click action through the ActionCommunicator, and rebinds. The RatingPopupData object is
 * therefore the shared state that decides each button's colour and clickability.
 */
package app.restaurant.holders

import android.text.method.LinkMovementMethod
import android.view.View
import com.library.zomato.ordering.R
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.setCardBackground
import app.resources3.ResourceUtils

class RatingPopupViewHolder(val itemView : View, val communicator : ActionCommunicator) {
    val subtitleView : ZTextView = itemView.findViewById(R.id.popup_subtitle2)

    init {
        itemView.setCardBackground(
            backgroundColor = ResourceUtils.getColor(com.zomato.ui.android.R.color.sushi_white),
            cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius),
            0,
            0
        )
        // Clips children to the rounded outline so that content does not draw past the card's
        // corners.
        itemView.clipToOutline = true
        // Makes links inside the subtitle text respond to taps.
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindIconButton(
        data: IconData?,
        view: ZCircleIconView?,
        isSelected: Boolean,
        clickAction: View.OnClickListener
    ) {
        view?.let { circleIcon ->
            if (data != null) {
                // A selected icon is drawn black 500 and an unselected one grey 400, both with a
                // small stroke width.
                circleIcon.setCircularIconData(
                    CircularIconData(
                        _code = data._code,
                        color = if(isSelected) ColorData("black", "500") else ColorData("grey" , "400"),
                        explicitStrokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                    ),8
                )
                // A selected button ignores taps, so the same choice is not sent again; an
                // unselected button receives the listener.
                if(isSelected){
                    circleIcon.isClickable = false
                } else {
                    circleIcon.setOnClickListener(clickAction)
                }
            } else {
                // Without icon data, the button is hidden.
                circleIcon.visibility = View.GONE
            }
        }
    }

    fun bindRatingPopup(alertData : RatingPopupData){
        bindIconButton(alertData.getNegativeAction()?.prefixIcon
            ,itemView.findViewById(R.id.negative_button)
            , alertData.isNegativeSelected()
            , object: View.OnClickListener{
                override fun onClick(p0: View?) {
                    alertData.setNegativeSelected(true)
                    alertData.setPositiveSelected(false)
                    communicator.onAction(alertData.getNegativeAction()?.clickAction)
                    // Rebinding repaints both buttons. Example: with nothing selected, both are
                    // grey and tappable. After a tap on negative, negative turns black and stops
                    // taking taps, while positive stays grey and tappable.
                    bindRatingPopup(alertData)
            }})
        bindIconButton(alertData.getPositiveAction()?.prefixIcon
            ,itemView.findViewById(R.id.positive_button)
            , alertData.isPositiveSelected()
            , object: View.OnClickListener{
                override fun onClick(p0: View?) {
                    alertData.setNegativeSelected(false)
                    alertData.setPositiveSelected(true)
                    communicator.onAction(alertData.getPositiveAction()?.clickAction)
                    bindRatingPopup(alertData)
            }})
    }
}

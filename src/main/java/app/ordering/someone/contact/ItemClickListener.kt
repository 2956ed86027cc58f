package app.ordering.someone.contact

import android.view.View
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem

/**
 * A click listener for handling clicks on a contact item in the order for someone section.
 * Upon a click, the listener invokes the onContactClicked method, passing the clicked contact item as an argument.
 * The delegate is responsible for providing the interaction implementation that will handle the click.
 */
class ItemClickListener(
    private val delegate: ContactSectionDelegate,
    private val item: ContactSectionItem
) : View.OnClickListener {

    /**
     * The item is captured when the listener is created, so a rebind must install a new listener
     * for the click to report the right contact.
     */
    override fun onClick(v: View?) {
        delegate.interaction.onContactClicked(item)
    }
}

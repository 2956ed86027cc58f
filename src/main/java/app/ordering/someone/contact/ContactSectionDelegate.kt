package app.ordering.someone.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.android.synthetic.main.other_contact_item_new.view.*
import com.zomato.ui.lib.R as UiR

/**
 * A renderer for rendering order for someone single section.
 *
 * @property hideSelection Determines whether to show radio button selection
 * @property interaction Handler for user interactions
 */
class ContactSectionDelegate(
    val interaction: Interaction,
    val hideSelection: Boolean = false,
) : RvRenderer<ContactSectionItem, ContactViewHolder>(ContactSectionItem::class.java) {

	/**
	 * Interface for handling interactions with a contact item in the section.
	 */
	interface Interaction {
		/**
		 * Invoked when a contact item is clicked.
		 *
		 * @param contact The contact data for the item that was clicked.
		 */
		fun onContactClicked(contact: ContactSectionItem)

        /**
         * Invoked when a contact item's delete action is triggered.
         *
         * @param contact The contact data to be deleted.
         */
        fun onDeleteContact(contact: ContactSectionItem)

		/**
		 * Triggered when an action is executed on the contact section.
		 *
		 * @param action The data representing the action taken.
		 */
		fun onActionClicked(action: ActionData)
	}

    /**
     * Views are recycled, so each branch sets visibility and state explicitly; skipping either
     * branch would leave values from the previously bound item.
     */
    override fun bindView(
        item: ContactSectionItem,
        holder: ContactViewHolder?,
    ) {
        super.bindView(item, holder)
        holder?.itemView?.apply {
            // The radio check state is reset from the item on every bind, so a reused row never
            // shows an earlier selection.
            if (hideSelection) {
                selected.apply {
                    visibility = View.GONE
                }
            } else {
                selected.apply {
                    visibility = View.VISIBLE
                    isChecked = item.isSelected
                }
            }
            title.setTextData(
                ZTextData.create(
                    24,
                    item.titleData,
                    color = UiR.color.sushi_black,
                )
            )
            subtitle.setTextData(
                ZTextData.create(
                    24,
                    item.subtitleData,
                    color = UiR.color.sushi_black,
                )
            )
            // A null rightButton or blank text hides the action, so only buttons with visible text
            // are shown.
            if (!item.rightButton?.text.isNullOrBlank()) {
                click_action.setButtonData(item.rightButton)
                click_action.visibility = View.VISIBLE
                val clickAction = item.rightButton?.clickAction
                // Without a clickAction the button still shows its text but does not respond to
                // taps.
                if (clickAction != null) {
                    click_action.isClickable = true
                    click_action.setOnClickListener(
                        ActionClickListener(
                            clickAction,
                            this,
                            this@ContactSectionDelegate,
                            item
                        )
                    )
                } else{
                    click_action.isClickable = false
                }
            } else {
                click_action.visibility = View.GONE
            }
            // The row listener is replaced on every bind so a click reports the item currently
            // shown, not one from an earlier bind.
            setOnClickListener(ItemClickListener(this@ContactSectionDelegate, item))
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): ContactViewHolder =
        ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.other_contact_item_new,
                parent,
                false,
            ),
        )

}

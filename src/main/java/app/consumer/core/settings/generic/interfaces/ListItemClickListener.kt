package app.consumer.core.settings.generic.interfaces

import com.application.zomato.settings.generic.data.NitroListItemData

/** A settings list that acts on taps of its rows; the row carries the action id to switch on. */
interface ListItemClickListener : AdapterProvider {
    fun onListItemClick(item: NitroListItemData?)
}

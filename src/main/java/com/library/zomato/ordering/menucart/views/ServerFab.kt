package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.ordering.menucart.models.CallServerStateData

/**
 * The dine-in menu's "call the server" button (R.id.server_fab): set up with the button's states
 * (state key -> its title, image, colour and tap action) and showing the title of the state
 * selected; hidden while no known state is selected.
 */
class ServerFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var states: Map<String, *> = emptyMap<String, Any?>()

    fun setupView(states: Map<String, *>) {
        this.states = states
    }

    fun setSelectedItem(key: String, animate: Boolean) {
        val state = states[key]
        text = (state as? CallServerStateData)?.title ?: state as? String
        visibility = if (state != null) VISIBLE else GONE
    }
}

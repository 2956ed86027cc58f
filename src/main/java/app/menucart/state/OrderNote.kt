package app.menucart.state

import com.library.zomato.ordering.data.Order

/** An order together with an optional note. */
class OrderNote(val order: Order?, val note: String? = null)

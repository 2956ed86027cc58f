package app.ordersummary.selection

/** An option of the order summary's check-box and radio groups. */
interface SelectableItem

package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

/** Thickness of a divider between rows (THIN) or between sections (THICK). */
enum class DividerSize {
    THIN,
    THICK
}

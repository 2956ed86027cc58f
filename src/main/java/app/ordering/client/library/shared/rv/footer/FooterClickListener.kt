package app.ordering.client.library.shared.rv.footer

/**
 * Click contract of list footers. Only its nested dropdown-state callback is named (by the crystal
 * snippet interaction provider); no caller uses a member of either yet.
 */
interface FooterClickListener {
    interface DropdownStateListener
}

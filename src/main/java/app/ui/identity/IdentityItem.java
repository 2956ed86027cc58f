package app.ui.identity;

/**
 * An item of a selectable list (e.g. a reason label of the booking rating page) as selection
 * listeners receive it; the listener casts it to the list's own item type.
 */
public interface IdentityItem {
}

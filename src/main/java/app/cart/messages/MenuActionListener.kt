/*
 * Merges the callback interfaces of the menu's image, placeholder, veg filter, filter search, cart
 * action, expandable header and tracking rows into one type.
 */
package app.cart.messages

import app.menu.cart.adapters.PlaceholderSnippet.Listener as PlaceholderListener
import app.menu.filter.CartActionViewHolder.CartActions
import app.menu.filter.FilterSearchViewHolder.FilterSearchListener
import app.menu.filter.MenuExpandableHeaderViewHolder.HeaderCommunicator
import app.menu.filter.MenuItemImageViewHolder.MenuItemImageListener
import app.menu.filter.VegFilterHolder.FilterChangeListener
import app.uikit.snippets.tracking.TrackingSnippet.TrackingInteraction

/**
 * A single implementation can therefore be passed to getItemPresenters in MenuRvDataSource and
 * serve every row kind those presenters render.
 */
interface MenuActionListener :
    MenuItemImageListener,
    PlaceholderListener,
    FilterChangeListener,
    FilterSearchListener,
    CartActions,
    HeaderCommunicator,
    TrackingInteraction

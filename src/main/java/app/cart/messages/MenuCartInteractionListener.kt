/*
 * Gathers the callback interfaces of all restaurant, menu and cart rows into one contract, so a
 * single object can receive every row interaction.
 */
package app.cart.messages

import app.menu.cart.adapters.PlaceholderSnippet.Listener as PlaceholderListener
import app.menu.filter.CartActionViewHolder.CartActions
import app.restaurant.holders.CoreFeatureViewHolder
import app.menu.filter.DeliveryMenuHeaderViewHolder.MenuHeaderListener
import app.menu.filter.DishViewHolder.DishInteraction
import app.menu.filter.DishViewHolder.DishVisibleListener
import app.menu.filter.FilterSearchViewHolder.FilterSearchListener
import app.menu.filter.LocationViewHolder.LocationCommunicator
import app.menu.filter.MenuExpandableCategoryHeaderViewHolder.CategoryHeaderCommunicator
import app.menu.filter.MenuExpandableHeaderViewHolder.HeaderCommunicator
import app.menu.filter.MenuPromoViewHolder
import app.menu.filter.PromoTicketView.PromoTicketInteraction
import app.menu.filter.PromoViewHolder.PromoListener
import app.menu.filter.SearchBarViewHolder.SearchBarListener
import app.menu.filter.VegFilterHolder.FilterChangeListener
import app.menu.filter.ViewsSnippetViewHolder.ViewsInteraction
import app.menu.filter.ReviewViewHolder.ReviewCommunicator
import app.menu.filter.PreviousOrderViewHolder.PreviousOrderListener
import app.restaurant.info.BasicInfoSnippet.BasicInfoInteraction
import app.uikit.snippets.footer.FooterSnippet.FooterInteraction
import app.uikit.snippets.herorail.HeroRailSnippet.HeroRailInteraction
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder

/**
 * Because this extends MenuActionListener, any implementation can also be used wherever a
 * MenuActionListener is expected. Some parents, such as CartActions, FilterChangeListener and
 * HeaderCommunicator, come in both directly and through MenuActionListener; they still add each
 * member only once. If two parents declare the same method, a single override serves both.
 */
interface MenuCartInteractionListener :
    CoreFeatureViewHolder.RestaurantInteractionListener,
    PlaceholderListener,
    BasicInfoInteraction,
    SearchBarListener,
    RestaurantBasicInfoViewHolder.SearchActions,
    PromoListener,
    ReviewCommunicator,
    FilterChangeListener,
    ViewsInteraction,
    FooterInteraction,
    PreviousOrderListener,
    DishInteraction,
    LocationCommunicator,
    MenuPromoViewHolder.PromoInteraction,
    PromoTicketInteraction,
    CartActions,
    FilterSearchListener,
    MenuHeaderListener,
    MenuActionListener,
    HeroRailInteraction,
    CategoryHeaderCommunicator,
    HeaderCommunicator,
    DishVisibleListener

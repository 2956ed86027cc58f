/*
 * Gathers the listener interfaces that the restaurant page's snippets, view holders, adapters and
 * renderers call into, so a single implementing object can be passed wherever any one of them is
 * expected. It declares no members of its own. An implementer must provide every abstract member
 * of all thirty-three parents. Since an interface may only extend interfaces, each parent listed
 * here is an interface. When two parents declare the same signature, one override serves both. If
 * two parents both give a default body for it, the implementer must override it explicitly.
 */
package app.restaurant.callbacks

import app.alert.ui.ActionInteraction
import app.restaurant.adapter.AdapterEvents
import app.restaurant.adapter.DiningInteraction
import app.restaurant.adapter.RatingSnippetViewHolder
import app.restaurant.adapter.VoucherAdapter
import app.restaurant.events.MessageCallback
import app.restaurant.holders.CoreFeatureViewHolder
import app.restaurant.renderers.RestaurantRenderer
import app.restaurant.sections.SectionsCallbacks
import app.rv.snippets.RvSnippetListener
import app.snippet.button.ButtonInteraction
import app.snippet.callbacks.DeeplinkCallback
import app.snippet.callbacks.RestaurantClickCallback
import app.snippet.callbacks.TitleButtonCallback
import app.snippet.common.SnippetListener
import f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextType22Interaction
import app.snippet.imagetext.type42.Type42ClickListener
import app.snippet.imagetext.type51.ActionListener
import app.snippet.imagetext.v2type1.V2ImageTextType1ClickListener
import app.snippet.interaction.SnippetInteractionListener
import app.snippet.listitem.ListItemSnippetListener
import app.snippet.misc.MiscListener
import app.snippets.imagetext.type5.ImageTextType5Interaction
import app.snippets.imagetext.v2type10.V2ImageTextType10Listener
import app.ui.data.DataListener
import app.ui.imagetext.type33.ImageTextType33Listener
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import imagetext.type52.view.V2ImageTextType52Interaction
import imagetext.v2.ButtonClickListener
import vallavo.type3.VallaVoType3View
import ui.snippet.imagetext.type27.ImageTextSnippetType27View

/**
 * Adding or removing a parent changes what every implementer must supply. Two parents that declare
 * the same method with conflicting return types would stop this from compiling.
 */
interface RestaurantAllCallbacks : MessageCallback, ActionInteraction, RestaurantClickCallback, ImageTextType5Interaction, MiscListener, SnippetInteractionListener, Type42ClickListener, ImageTextType33Listener, DataListener, RvSnippetListener, DeeplinkCallback, ButtonInteraction, ResEventItemVH.Listener, RestaurantBasicInfoViewHolder.RestaurantInteractionListener, CoreFeatureViewHolder.Interaction, AdapterEvents.Listener, ActionCallback, V2ImageTextType1ClickListener, SectionsCallbacks.Listener, RatingSnippetViewHolder.RestaurantAdapterInteraction, ListItemSnippetListener, VoucherAdapter.Listener, ImageTextType22Interaction, V2ImageTextType10Listener, TitleButtonCallback, DiningInteraction, ButtonClickListener, SnippetListener, VallaVoType3View.InteractionListener, RestaurantRenderer, ActionListener, V2ImageTextType52Interaction, ImageTextSnippetType27View.Interaction

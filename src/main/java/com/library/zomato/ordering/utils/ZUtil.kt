/*
 * Gathers order-screen helpers for marking tab-dependent blocks on restaurant cards, copying
 * objects, building a share image from a deeplink, and reading, saving and removing saved carts.
 * The three saved-cart functions are @Synchronized top-level functions, so their bodies lock on
 * the same file class object and never overlap. Removal calls getSavedCart inside that reentrant
 * lock. Saving also keeps the cart_items_count preference in step and notifies the cart
 * communicator and the event bus.
 */
@file:JvmName("ZUtilKT")

package com.library.zomato.ordering.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import com.google.gson.JsonSyntaxException
import com.library.zomato.ordering.R
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.getSavedCart as readSavedCart
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.instagramShare.InstaShareObjectData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import app.cart.storage.SavedCartData
import app.cart.storage.SavedCartDbHolder
import app.menucart.offers.snackbar.OfferUnlockManager
import app.order.lib.core.utils.CartEvents
import app.actions.api.OrderUtils
import app.navigation.ActionHandlers
import app.resources3.PrefsHelper
import app.http.GsonHelper
import app.sdk.util.SessionPrefs
import app.snippet.instashare.InstaShareView
import app.base.ui.tracking.cart.CartTracker
import app.events.Event
import app.events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Sets visibility on the trailing blocks of every V2RestaurantCardDataType4 in the list and
 * returns the index of the last such card, or null if there is none. A block stays visible when
 * its tabId is null or empty or contains selectedTabId. For example, a list of other, card, other,
 * card gives 3.
 */
fun findTabCardIndex(list : List<UniversalRvData>, selectedTabId : String): Int? {
    var marketPlaceCardIdx : Int? = null
    list.forEachIndexed { idx, data ->
        if(data is V2RestaurantCardDataType4)
        {
            data.trailingBlocks?.apply {
                forEach { item ->
                    item.isVisible = item.tabId.isNullOrEmpty() || item.tabId?.contains(selectedTabId)== true
                }
            }
            marketPlaceCardIdx = idx
        }
    }
    return marketPlaceCardIdx
}

/**
 * Copies obj by writing it through Java serialization and reading it back, which needs a
 * Serializable object graph. If that throws an Exception, the copy comes from a Gson round trip
 * into clazz instead and keeps only what Gson serializes. An OutOfMemoryError gives null, and
 * callers must cast the Any? result.
 */
fun <T> deepCopy(obj: T, clazz: Class<T>): Any? {
    var deepCopy: Any? = null
    try {
        val baos = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(baos)
        objectOutputStream.writeObject(obj)

        objectOutputStream.flush()
        objectOutputStream.close()

        baos.flush()
        baos.close()

        val b = baos.toByteArray()
        val byteArrayInputStream = ByteArrayInputStream(b)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        deepCopy = objectInputStream.readObject()

        objectInputStream.close()
        byteArrayInputStream.close()
    } catch (e: Exception) {
        ZCrashLogger.logException(e)
        deepCopy = GsonHelper.getGson().fromJson<T>(GsonHelper.getGson().toJson(obj), clazz)
    } catch (e: OutOfMemoryError) {
        ZCrashLogger.logException(e)
        deepCopy = null
    }

    return deepCopy
}

/**
 * Removes the saved cart for identifier; for the database delete, null means O2_CART. The
 * preferences are removed at once, the delete runs later on IO, and cart_items_count is set to 0
 * before that delete finishes.
 */
@Synchronized
fun removeSavedCartFromCache(identifier: SavedCartIdentifier?) {
    getSavedCart(identifier)?.let {
        // The prefs keys are built from the restaurant id (kept in guestCount) and are removed only
        // when it is non-zero.
        if(it.guestCount!=0)
        {
            PrefsHelper.remove(it.guestCount.toString())
            PrefsHelper.remove(OfferUnlockManager.getImpressionKey(it.guestCount.toString()))
        }
    }
    // GlobalScope ties the delete to no screen, and this function returns before it completes.
    GlobalScope.launch(Dispatchers.IO) {
        SavedCartDbHolder.savedCartDb?.savedCartDao()?.deleteByIdentifier(identifier ?: SavedCartIdentifier.O2_CART)
        // The cart size is read and tracked on the main thread only after the delete.
        withContext(Dispatchers.Main) {
            ActionHandlers.cartCommunicator?.getCartSize(identifier)?.let { size ->
                CartTracker.trackCartSize(size, identifier?.name)
            }
        }
    }
    PrefsHelper.putInt("cart_items_count", 0)
}

/**
 * Acts only on deeplink actions whose DeeplinkActionData url is non-blank, uses one of the two
 * accepted schemes and has host share; anything else is ignored.
 */
fun handleShareDeeplink(context : Context, actionItemData: ActionItemData?) {
    if (actionItemData?.actionType == "deeplink") {
        val actionData = actionItemData.actionData
        if (actionData is DeeplinkActionData) {
            val source =
                actionData.url?.takeIf {
                    it.isNotBlank()
                }
            try {
                source?.let {
                    Uri.parse(source)?.let { uri ->
                        if ((uri.scheme == "zomato" || uri.scheme == "zomatodelivery") && uri.host == "share") {
                            val text = uri.getQueryParameter("message")
                            val imageUrl = uri.getQueryParameter("image_url")
                            val shareObject = uri.getQueryParameter("share_object")
                            // Malformed share_object JSON throws JsonSyntaxException, which is
                            // caught below; a missing parameter leaves the data null, so the view
                            // gets no share data.
                            val instaShareObjectData =
                                GsonHelper.getGson().fromJson<InstaShareObjectData>(
                                    shareObject,
                                    InstaShareObjectData::class.java
                                )

                            val instaShareView = InstaShareView(context)
                            instaShareObjectData?.let { instaShareView.setShareData(it) }
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setOnDismissListener {

                            }
                            dialog.addContentView(instaShareView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                            instaShareView.layoutParams = FlowLayout.LayoutParams(R.dimen.size_180,R.dimen.size_180)
                            instaShareView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            instaShareView.layout(instaShareView.left, instaShareView.right, instaShareView.measuredWidth, instaShareView.measuredHeight)
                            // The view is drawn off screen into an ARGB_8888 bitmap of its
                            // measured size, which is then passed to the share call.
                            val bitmap = Bitmap.createBitmap(instaShareView.measuredWidth, instaShareView.measuredHeight, Bitmap.Config.ARGB_8888)
                            instaShareView.draw(Canvas(bitmap))
                            OrderUtils.shareToInstagram(context, text, imageUrl,null, bitmap, instaShareObjectData?.bgImage?.url)

                        }
                    }

                }
            } catch (e: JSONException) {
                ZCrashLogger.logException(e)
            } catch (e: JsonSyntaxException) {
                ZCrashLogger.logException(e)
            }
        }
    }
}

/**
 * Blocks the calling thread until the suspend read finishes, while holding the file-level lock.
 */
@Synchronized
fun getSavedCart(identifier: SavedCartIdentifier?): SavedCartData? = runBlocking { readSavedCart(identifier) }

/**
 * Replaces the stored cart for its identifier (null means O2_CART) by deleting and then inserting,
 * on the calling thread. Only JsonSyntaxException is caught, and the notifications below run even
 * after it.
 */
@Synchronized
fun saveSavedCart(savedCart: SavedCartData) {
    try {
        SavedCartDbHolder.savedCartDb?.savedCartDao()?.deleteByIdentifier(
            savedCart.savedCartIdentifier ?: SavedCartIdentifier.O2_CART
        )
        SavedCartDbHolder.savedCartDb?.savedCartDao()?.insertSavedCart(savedCart)
    } catch (e: JsonSyntaxException) {
        ZCrashLogger.logException(e)
    }
    // The communicator is notified later on the main thread, after this function has returned.
    Handler(Looper.getMainLooper()).post {
        ActionHandlers.cartCommunicator?.onSavedCartUpdated(savedCart.savedCartIdentifier)
    }
    // If the stored count already equals the new one, it is written as 0 first, so the preference
    // is written twice; either way it ends as the item count.
    if (SessionPrefs.getCartItemsCount() == savedCart.getItemCount())
        PrefsHelper.putInt("cart_items_count", 0)
    PrefsHelper.putInt("cart_items_count", savedCart.getItemCount())
    EventBus.post(Event(CartEvents.SAVED_CART_UPDATED, null))
}

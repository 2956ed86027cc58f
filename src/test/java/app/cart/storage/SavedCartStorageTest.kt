/*
 * Checks the saved-cart store in two ways. The first goes straight through the DAO from
 * SavedCartDbHolder: a cart inserted under one identifier reads back through getSavedCart, is
 * absent under another identifier, and is gone after deleteByIdentifier. The second goes through
 * the app: a cart saved after sign-in gives the ZalvoRix data a SAVED_CART entry whose deeplink
 * opens ResMenuCartActivity. Writes run on Dispatchers.IO inside runBlocking.
 */
package app.cart.storage

import android.os.Looper
import app.actions.SignedInStart
import app.zalvorix.ZalvoRix
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.getSavedCart
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.saveSavedCart
import com.zomato.ui.android.zalvorix.ZalvoRixData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The saved-cart store the app builds at start: a cart written under one identifier reads back, and its delete removes only it. */
@RunWith(RobolectricTestRunner::class)
class SavedCartStorageTest {

    @Test
    fun savedCartPersistsPerIdentifierUntilDeleted() = runBlocking {
        // The result is unused because the call is there to have the application built; the !! on
        // the next line throws if the holder's database or its DAO is still null.
        RuntimeEnvironment.getApplication()
        val dao = SavedCartDbHolder.savedCartDb!!.savedCartDao()!!
        val cart = SavedCartData(
            orderJson = "{\"dishes\":[{\"quantity\":2},{\"quantity\":3}]}",
            timestamp = 1234L,
            orderType = OrderType.PICKUP,
            isFromCart = true,
            guestCount = 42,
            restaurantName = "Corner Cafe",
            couponCode = "thumb.png",
            savedCartIdentifier = SavedCartIdentifier.O2_CART
        )
        // withContext suspends until the insert on Dispatchers.IO finishes, so the reads below see
        // the row.
        withContext(Dispatchers.IO) { dao.insertSavedCart(cart) }

        val read = getSavedCart(SavedCartIdentifier.O2_CART)
        assertNotNull(read)
        assertEquals(42, read!!.guestCount)
        assertEquals("Corner Cafe", read.restaurantName)
        assertEquals("thumb.png", read.couponCode)
        assertEquals(OrderType.PICKUP, read.orderType)
        assertEquals(true, read.isFromCart)
        // The count is summed from the dishes in orderJson: quantities 2 and 3 give 5.
        assertEquals(5, read.getItemCount())
        assertEquals(SavedCartIdentifier.O2_CART, read.savedCartIdentifier)
        // Reads are keyed by identifier, so a cart saved under O2_CART does not show under
        // GROCERY_CART.
        assertNull(getSavedCart(SavedCartIdentifier.GROCERY_CART))

        withContext(Dispatchers.IO) { dao.deleteByIdentifier(SavedCartIdentifier.O2_CART) }
        assertNull(getSavedCart(SavedCartIdentifier.O2_CART))
    }

    @Test
    fun aSavedCartsBarEntryOpensItsRestaurantsMenu() = runBlocking {
        SignedInStart.signInAt()
        val cart = SavedCartData(
            orderJson = "{\"dishes\":[{\"quantity\":2},{\"quantity\":3}]}",
            guestCount = 12345,
            restaurantName = "Corner Cafe",
            savedCartIdentifier = SavedCartIdentifier.O2_CART
        )
        withContext(Dispatchers.IO) { saveSavedCart(cart) }
        // Runs whatever the save posted to the main looper before the ZalvoRix data is read.
        shadowOf(Looper.getMainLooper()).idle()

        val entries = mutableListOf<ZalvoRixData>()
        ZalvoRix.getInstance().fillZalvorixData(3, entries)
        // single fails unless exactly one entry has the SAVED_CART id, and the !! fails if that
        // entry has no deeplink.
        val menu = SignedInStart.route(entries.single { it.id == "SAVED_CART" }.deeplink!!, ResMenuCartActivity::class.java)
        assertEquals(12345, menu.getIntExtra("res_id", 0))
    }
}

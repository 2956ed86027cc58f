/*
 * Looks up one saved cart by reading Room's saved-cart table directly, using the DAO's database
 * and type converter, and maps the row to SavedCartData by hand. If no database or DAO is
 * available, or no row matches, the result is null. Column indices are resolved before any row is
 * read. The cursor and pooled statement are always released in the finally block. Callers must run
 * it off the main thread and outside a suspending Room transaction, which is why the suspend
 * wrapper moves it to the IO dispatcher.
 */
package com.library.zomato.ordering.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.cart.storage.SavedCartData
import app.cart.storage.SavedCartDaoImpl
import app.cart.storage.SavedCartDbHolder
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.models.OrderType
import androidx.room.util.CursorUtil.getColumnIndexOrThrow

// Reads the single saved cart row for the identifier, falling back to the O2 cart.
internal fun getSavedCartWithContext(cartIdentifier: SavedCartIdentifier?): SavedCartData? {
    val db = SavedCartDbHolder.savedCartDb
    // The nullable cast turns a missing database into a null dao, which ends in the else branch
    // below. The concrete implementation type is what exposes the converter and database used
    // here.
    val dao = db?.savedCartDao() as SavedCartDaoImpl?
    if (dao != null) {
        val cartIdentifier = cartIdentifier ?: SavedCartIdentifier.O2_CART
        // The statement is taken from Room's pool with one bind slot. LIMIT 1 caps the result at a
        // single row even if several rows share an identifier.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM SAVEDCART WHERE cart_identifier = ? LIMIT 1", 1)
        var _argIndex = 1
        // The identifier is bound as the converter's stored name, so the lookup only matches rows
        // written through the same conversion.
        val _tmp = dao.converter.getIdentifierName(cartIdentifier)
        _statement.bindString(_argIndex, _tmp)
        // This Room check makes the blocking query fail instead of running inside an active
        // suspending transaction.
        dao.database.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(dao.database, _statement, false, null)
        try {
            // Each lookup throws if the column is absent, so a renamed schema column fails here,
            // before any value is read.
            val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfUserAddress: Int = getColumnIndexOrThrow(_cursor, "userAddress")
            val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "TimeStamp")
            val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_cursor, "orderType")
            val _cursorIndexOfIsPickup: Int = getColumnIndexOrThrow(_cursor, "isPickup")
            val _cursorIndexOfIsDefaultTipTracked: Int = getColumnIndexOrThrow(_cursor, "isDefaultTipTracked")
            val _cursorIndexOfResId: Int = getColumnIndexOrThrow(_cursor, "resId")
            val _cursorIndexOfResName: Int = getColumnIndexOrThrow(_cursor, "resName")
            val _cursorIndexOfResAddress: Int = getColumnIndexOrThrow(_cursor, "resAddress")
            val _cursorIndexOfResThumbImage: Int = getColumnIndexOrThrow(_cursor, "resThumbImage")
            val _cursorIndexOfIsAutoZCreditTracked: Int = getColumnIndexOrThrow(_cursor, "isAutoZCreditTracked")
            val _cursorIndexOfPorItemsAdded: Int = getColumnIndexOrThrow(_cursor, "porItemsAdded")
            val _cursorIndexOfShouldShowSavedCart: Int = getColumnIndexOrThrow(_cursor, "shouldShowSavedCart")
            val _cursorIndexOfGoldState: Int = getColumnIndexOrThrow(_cursor, "goldState")
            val _cursorIndexOfCartIdentifier: Int = getColumnIndexOrThrow(_cursor, "cart_identifier")
            val _result: SavedCartData?
            if (_cursor.moveToFirst()) {
                val _tmpOrderJson: String?
                _tmpOrderJson = _cursor.getString(_cursorIndexOfOrder)
                val _tmpUserAddress: UserAddress?
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfUserAddress)
                // The converter rebuilds the UserAddress object from its stored text form.
                _tmpUserAddress = dao.converter.fromUserAddress(_tmp_1)
                val _tmpTimeStamp: Long
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
                val _tmpOrderType: OrderType?
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderType)
                _tmpOrderType = dao.converter.fromOrderType(_tmp_2)
                val _tmpIsPickup: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPickup)
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, 1 gives true and 0 gives false.
                _tmpIsPickup = _tmp_3 != 0
                val _tmpIsDefaultTipTracked: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDefaultTipTracked)
                _tmpIsDefaultTipTracked = _tmp_4 != 0
                val _tmpResId: Int
                _tmpResId = _cursor.getInt(_cursorIndexOfResId)
                val _tmpResName: String?
                _tmpResName = _cursor.getString(_cursorIndexOfResName)
                val _tmpResAddress: String?
                _tmpResAddress = _cursor.getString(_cursorIndexOfResAddress)
                val _tmpResThumbImage: String?
                _tmpResThumbImage = _cursor.getString(_cursorIndexOfResThumbImage)
                val _tmpIsAutoZCreditTracked: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAutoZCreditTracked)
                _tmpIsAutoZCreditTracked = _tmp_5 != 0
                val _tmpPorItemsAdded: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfPorItemsAdded)
                _tmpPorItemsAdded = _tmp_6 != 0
                val _tmpShouldShowSavedCart: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfShouldShowSavedCart)
                _tmpShouldShowSavedCart = _tmp_7 != 0
                val _tmpGoldState: String?
                _tmpGoldState = _cursor.getString(_cursorIndexOfGoldState)
                val _tmpCartIdentifier: SavedCartIdentifier?
                val _tmp_8: String
                _tmp_8 = _cursor.getString(_cursorIndexOfCartIdentifier)
                _tmpCartIdentifier = dao.converter.toCartIdentifier(_tmp_8)
                // Arguments are positional, so this order must follow SavedCartData's constructor
                // parameters exactly.
                _result = SavedCartData(_tmpOrderJson, _tmpUserAddress,
                    _tmpTimeStamp, _tmpOrderType, _tmpIsPickup, _tmpIsDefaultTipTracked,
                    _tmpResId, _tmpResName, _tmpResAddress,
                    _tmpResThumbImage, _tmpIsAutoZCreditTracked,
                    _tmpPorItemsAdded, _tmpShouldShowSavedCart, _tmpGoldState,
                    _tmpCartIdentifier)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Because this runs in finally, the cursor is closed and the statement released even
            // if a column lookup or converter call throws.
            _cursor.close()
            _statement.release()
        }
    } else {
        // This is reached only when the holder has no database or DAO.
        return null
    }
}

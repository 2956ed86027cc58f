/*
 * Room data access for the SAVEDCART table. insertSavedCart writes one SavedCartData row with
 * INSERT OR REPLACE inside a transaction, and deleteByIdentifier removes the rows whose
 * cart_identifier matches. The converter turns the address and order type into Gson JSON and the
 * SavedCartIdentifier into a name string, so inserts and deletes compare the same text form.
 * deleteAdapter is one shared statement, acquired and released around each delete.
 */
package app.cart.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.ordering.db.SavedCartIdentifier;

public final class SavedCartDaoImpl implements SavedCartCallback {
  public final RoomDatabase database;

  public final SavedCartIdentifierMapper converter = new SavedCartIdentifierMapper();

  public final EntityInsertionAdapter<SavedCartData> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;

  public SavedCartDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SavedCartData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SAVEDCART` (`order`,`userAddress`,`TimeStamp`,`orderType`,`isPickup`,`isDefaultTipTracked`,`resId`,`resName`,`resAddress`,`resThumbImage`,`isAutoZCreditTracked`,`porItemsAdded`,`shouldShowSavedCart`,`goldState`,`cart_identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are bound by position against the column list in createQuery, whatever a
      // getter is called; for example placeholder 7 stores getGuestCount() in resId and
      // placeholder 14 stores getNote() in goldState, so changing either list means changing both.
      @Override
      public void bind(SupportSQLiteStatement statement, SavedCartData entity) {
        if (entity.getOrderJson() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderJson());
        }
        // A null address or order type is written as the JSON text null, not SQL NULL.
        final String _tmp = converter.getGson().toJson(entity.getUserAddress());
        statement.bindString(2, _tmp);
        statement.bindLong(3, entity.getTimestamp());
        final String _tmp_1 = converter.getGson().toJson(entity.getOrderType());
        statement.bindString(4, _tmp_1);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(5, entity.isFromCart() ? 1L : 0L);
        statement.bindLong(6, entity.isReorder() ? 1L : 0L);
        statement.bindLong(7, entity.getGuestCount());
        if (entity.getRestaurantName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRestaurantName());
        }
        if (entity.getRestaurantImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRestaurantImage());
        }
        if (entity.getCouponCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCouponCode());
        }
        statement.bindLong(11, entity.isSaved() ? 1L : 0L);
        statement.bindLong(12, entity.isDeleted() ? 1L : 0L);
        statement.bindLong(13, entity.isLocked() ? 1L : 0L);
        if (entity.getNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getNote());
        }
        // Uses the same name conversion as deleteByIdentifier, so a later delete with an equal
        // identifier finds this row.
        final String converterOut = converter.getIdentifierName(entity.getSavedCartIdentifier());
        statement.bindString(15, converterOut);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM SAVEDCART WHERE cart_identifier = ?";
      }
    };
  }

  @Override
  public void deleteByIdentifier(final SavedCartIdentifier identifier) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement must go back through release, which the finally block does after the
    // transaction ends, so the next delete can reuse it.
    final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
    final String converterOut = converter.getIdentifierName(identifier);
    stmt.bindString(1, converterOut);
    this.database.beginTransaction();
    try {
      // Deletes every row with this identifier name; a result with no matching rows is not an
      // error.
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter.release(stmt);
    }
  }

  /**
   * Inserts the saved cart in one transaction; a row with the same resId is replaced.
   */
  @Override
  public void insertSavedCart(final SavedCartData savedCart) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(savedCart);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}

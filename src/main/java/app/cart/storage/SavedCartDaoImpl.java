package app.cart.storage;

import androidx.room.RoomDatabase;

import com.library.zomato.ordering.db.SavedCartIdentifier;

public final class SavedCartDaoImpl implements SavedCartCallback {
  public final RoomDatabase database;

  public final SavedCartIdentifierMapper converter = new SavedCartIdentifierMapper();

  public final q8.x.d<SavedCartData> insertAdapter;

  public final q8.x.m deleteAdapter;

  public SavedCartDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new q8.x.d<SavedCartData>(database) {
      @Override
      public String b() {
        // Fifteen columns and fifteen placeholders; a new column has to be added to both lists and
        // bound at the same position in d.
        return "INSERT OR REPLACE INTO `SAVEDCART` (`order`,`userAddress`,`TimeStamp`,`orderType`,`isPickup`,`isDefaultTipTracked`,`resId`,`resName`,`resAddress`,`resThumbImage`,`isAutoZCreditTracked`,`porItemsAdded`,`shouldShowSavedCart`,`goldState`,`cart_identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(q8.z.a.f.f_2 statement, SavedCartData entity) {
        // Positions 1 to 15 follow the column list. Nullable text fields bind NULL; userAddress,
        // orderType and cart_identifier always bind the converter's string output.
        if (entity.orderJson == null) {
          statement.a.bindNull(1);
        } else {
          statement.a.bindString(1, entity.orderJson);
        }
        final String _tmp = converter.gson.n(entity.userAddress);
        statement.a.bindString(2, _tmp);
        statement.a.bindLong(3, entity.timestamp);
        final String _tmp_1 = converter.gson.n(entity.orderType);
        statement.a.bindString(4, _tmp_1);
        // Booleans are stored as 1 for true and 0 for false.
        statement.a.bindLong(5, entity.isPickup ? 1L : 0L);
        statement.a.bindLong(6, entity.isDefaultTipTracked ? 1L : 0L);
        statement.a.bindLong(7, entity.resId);
        if (entity.resName == null) {
          statement.a.bindNull(8);
        } else {
          statement.a.bindString(8, entity.resName);
        }
        if (entity.resAddress == null) {
          statement.a.bindNull(9);
        } else {
          statement.a.bindString(9, entity.resAddress);
        }
        if (entity.resThumbImage == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, entity.resThumbImage);
        }
        statement.a.bindLong(11, entity.isAutoZCreditTracked ? 1L : 0L);
        statement.a.bindLong(12, entity.isPorItemsAdded ? 1L : 0L);
        statement.a.bindLong(13, entity.isShouldShowSavedCart ? 1L : 0L);
        if (entity.goldState == null) {
          statement.a.bindNull(14);
        } else {
          statement.a.bindString(14, entity.goldState);
        }
        final String converterOut = converter.getIdentifierName(entity.savedCartIdentifier);
        statement.a.bindString(15, converterOut);
      }
    };
    this.deleteAdapter = new q8.x.m(database) {
      @Override
      public String b() {
        return "DELETE FROM SAVEDCART WHERE cart_identifier = ?";
      }
    };
  }

  /**
   * Deletes every saved cart whose cart_identifier equals the converter's name for identifier, so
   * it must produce the same name used when inserting.
   */
  public void deleteByIdentifier(final SavedCartIdentifier identifier) {
    this.database.b();
    final q8.z.a.f.f_2 stmt = this.deleteAdapter.a();
    final String converterOut = converter.getIdentifierName(identifier);
    stmt.a.bindString(1, converterOut);
    this.database.c();
    try {
      stmt.b();
      this.database.l();
    } finally {
      // Runs even if the delete throws: g is called first, then the statement is passed back to
      // deleteAdapter.
      this.database.g();
      this.deleteAdapter.c(stmt);
    }
  }
}

/*
 * Room data access for SSIDLocationTable, which pairs an ssid string with a location stored as
 * Gson JSON text. insert wraps one INSERT OR REPLACE in a transaction, and getSsidLocation runs a
 * one-parameter select and rebuilds the entity from the first row. The database, insertAdapter and
 * converter fields are public and shared with InsertSsidLocationTask and SsidLocationQueryTask,
 * which run the same insert and a similar read as Callables.
 */
package app.cart.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.ordering.location.model.ZomatoLocation;

public final class LocationDaoImpl implements LocationDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SSIDLocationEntity> insertAdapter;

  public final GsonHolder converter = new GsonHolder();

  public LocationDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SSIDLocationEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SSIDLocationTable` (`ssid`,`ZomatoLocation`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SSIDLocationEntity entity) {
        if (entity.getSsid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSsid());
        }
        // Gson writes a null location as the text null, so column 2 is not SQL NULL when it is
        // written here.
        final String _tmp = converter.getGson().toJson(entity.getZomatoLocation());
        statement.bindString(2, _tmp);
      }
    };
  }

  /** Inserts the pair in one transaction; a row with the same ssid is replaced. */
  @Override
  public void insert(final SSIDLocationEntity entity) {
    this.database.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /** The row of this ssid (its location read back from JSON), or null when there is none. */
  @Override
  public SSIDLocationEntity getSsidLocation(final String ssid) {
    // The pooled query holds one argument and must be released; the finally block below does that
    // even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SSIDLocationTable WHERE ssid = ?", 1);
    if (ssid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ssid);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Only the first row is read, and getColumnIndexOrThrow throws if the result lacks either
      // column.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final String _ssid = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ssid"));
      final int _locationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ZomatoLocation");
      final ZomatoLocation _location = _cursor.isNull(_locationIndex) ? null
          : converter.getGson().fromJson(_cursor.getString(_locationIndex), ZomatoLocation.class);
      return new SSIDLocationEntity(_ssid, _location);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

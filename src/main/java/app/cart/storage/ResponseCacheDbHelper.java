/*
 * SQLite store for CachedResponse rows in the RESPONSECACHE table of the CACHE database. Each
 * public method opens the database, runs one delete, query, update or insert matched on the Url
 * column, then closes both the database and the helper, so no connection is kept between calls.
 * Failures are logged through ZCrashLogger and come back as false, null or 0 instead of
 * exceptions. Url has no unique constraint, so saveResponse adds a row on each call, while
 * updateResponse rewrites every row with that url.
 */
package app.cart.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zomato.commons.logging.ZCrashLogger;

public class ResponseCacheDbHelper extends SQLiteOpenHelper {

  public ResponseCacheDbHelper(final Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * Returns true once the delete and both closes finish, even when no row matched the url; any
   * exception gives false.
   */
  public boolean deleteResponse(String url) {
    SQLiteDatabase db = null;
    try {
      db = this.getWritableDatabase();
      db.delete(TABLE_NAME, K_URL + " = ?", new String[]{url});
      db.close();
      this.close();
      return true;
    } catch (Exception e) {
      ZCrashLogger.logException(e);
      try {
        db.close();
        this.close();
      } catch (Exception ex) {
        ZCrashLogger.logException(ex);
        this.close();
      }
    }
    return false;
  }

  public CachedResponse getResponse(final String url) {
    SQLiteDatabase db = null;
    Cursor c = null;
    CachedResponse response = null;
    try {
      db = this.getReadableDatabase();

      // The column order here sets the indexes 0 to 5 read below; reordering one without the other
      // mixes up the fields.
      c = db.query(TABLE_NAME, new String[]{K_URL,
          K_TYPE,
          K_TIME_LIVE,
          K_TIMESTAMP,
          K_ENTITY_ID,
          K_BLOB}, K_URL + "=?", new String[]{url}, null, null, null, null);

      if (c != null) {
        c.moveToFirst();

        // moveToFirst returns false on an empty result, so the count check keeps an unknown url at
        // null; when several rows match, the first one is used.
        if (c.getCount() > 0) {
          response =
              new CachedResponse(c.getString(0), c.getString(1), c.getLong(2), c.getLong(3),
                  c.getLong(4), c.getBlob(5));
        }

        c.close();
      }

      db.close();
      this.close();
    } catch (Exception e) {
      ZCrashLogger.logException(e);
      try {
        c.close();
        db.close();
        this.close();
        return null;
      } catch (Exception ex) {
        ZCrashLogger.logException(ex);
        return null;
      }
    }

    return response;
  }

  /**
   * Returns the number of rows changed, which is 0 both when no row has this url and when the
   * update fails.
   */
  public int updateResponse(CachedResponse response) {
    try {
      SQLiteDatabase db = this.getWritableDatabase();

      ContentValues values = new ContentValues();
      values.put(K_URL, response.url);
      values.put(K_BLOB, response.data);
      values.put(K_TIME_LIVE, response.timeLive);
      values.put(K_TIMESTAMP, response.timestamp);
      values.put(K_ENTITY_ID, response.entityId);
      values.put(K_TYPE, response.type);

      int rows = db.update(TABLE_NAME, values, K_URL + " = ?", new String[]{response.url});
      db.close();
      this.close();

      return rows;
    } catch (Exception e) {
      ZCrashLogger.logException(e);
      try {
        this.close();
      } catch (Exception e2) {
        ZCrashLogger.logException(e2);
        return 0;
      }
    }
    return 0;
  }

  public void saveResponse(CachedResponse response) {
    SQLiteDatabase db = null;
    try {
      db = this.getWritableDatabase();

      ContentValues values = new ContentValues();
      values.put(K_URL, response.url);
      values.put(K_BLOB, response.data);
      values.put(K_TIME_LIVE, response.timeLive);
      values.put(K_TIMESTAMP, response.timestamp);
      values.put(K_ENTITY_ID, response.entityId);
      values.put(K_TYPE, response.type);

      db.insert(TABLE_NAME, null, values);
      db.close();
      this.close();
    } catch (Exception e) {
      ZCrashLogger.logException(e);
      try {
        db.close();
        this.close();
      } catch (Exception ex) {
        ZCrashLogger.logException(ex);
        this.close();
      }
    }
  }

  @Override
  public void onCreate(final SQLiteDatabase sqLiteDatabase) {
    // Runs only when the database file is first created; the column order here does not matter,
    // because every query names its columns.
    sqLiteDatabase.execSQL("CREATE TABLE " +
        TABLE_NAME +
        " (" +
        K_URL +
        " TEXT, " +
        K_TYPE +
        " TEXT, " +
        K_ENTITY_ID +
        " INTEGER, " +
        K_TIME_LIVE +
        " INTEGER, " +
        K_TIMESTAMP +
        " INTEGER, " +
        K_BLOB +
        " BLOB);");
  }

  @Override
  public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int i, final int i1) {

  }

  /**
   * Table and column names are part of the stored file; renaming one breaks reading existing
   * databases, since onCreate does not run again for them.
   */
  public static final int DATABASE_VERSION = 2;
  private static final String TABLE_NAME = "RESPONSECACHE";

  private static final String K_URL = "Url";
  private static final String K_TYPE = "Type";
  private static final String K_ENTITY_ID = "ZomatoID";
  private static final String K_TIME_LIVE = "TimeLive";
  private static final String K_TIMESTAMP = "Timestamp";
  private static final String K_BLOB = "Object";
  private static final String DATABASE_NAME = "CACHE";
}

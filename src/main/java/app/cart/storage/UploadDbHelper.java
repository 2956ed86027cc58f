/*
 * Opens the UPLOADDB database and, when it is first created, builds the UPLOADS table with an
 * auto-increment ID plus UserID, Timestamp, Type and Bundle blob columns, exposing the column
 * names as public constants.
 */
package app.cart.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UploadDbHelper extends SQLiteOpenHelper {

  public UploadDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // AUTOINCREMENT stops SQLite from reusing an ID, even after the row with the highest ID is
    // deleted.
    sqLiteDatabase.execSQL("CREATE TABLE " +
        TABLE_NAME +
        " (" +
        K_ID +
        " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
        K_RES_ID +
        " INTEGER, " +
        K_TIMESTAMP +
        " INTEGER, " +
        K_TYPE +
        " INTEGER, " +
        K_BUNDLE +
        " BLOB" +
        ");");
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

  }

  // all the short codes
  public static final String K_TYPE = "Type";
  public static final String K_ID = "ID";
  public static final String K_RES_ID = "UserID";
  public static final String K_TIMESTAMP = "Timestamp";
  public static final String K_BUNDLE = "Bundle";
  public static final String DATABASE_NAME = "UPLOADDB";
  public static final int DATABASE_VERSION = 2;
  private static final String TABLE_NAME = "UPLOADS";
}

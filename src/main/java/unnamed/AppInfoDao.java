/*
 * Gives AbstractDao what it needs to read the "AppInfo" table: the table name, the AppInfoRecord
 * column projection and a log tag. It also supplies parseCursor, which turns the cursor's current
 * row into an AppInfoRecord. One shared instance is built lazily on the database that DbHelpers
 * returns for the first context passed in.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.utils.AppUiHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoDao extends AbstractDao {
    public static final String TAG;
    public static AppInfoDao instance;
    public static final String[] projection;

    static {
        TAG = "m8";
        projection = AppInfoRecord.ALL_COLUMNS;
    }

    public AppInfoDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Synchronized so that two threads can't both see null and build two instances; after the
     * first call the context argument is ignored.
     */
    public static synchronized AppInfoDao getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoDao(DbHelpers.getDatabase(context));
        }
        return instance;
    }

    @Override // unnamed.AbstractDao
    public String getTableName() {
        return "AppInfo";
    }

    @Override // unnamed.AbstractDao
    public String[] getProjection() {
        return projection;
    }

    @Override // unnamed.AbstractDao
    public String getLogTag() {
        return TAG;
    }

    @Override // unnamed.AbstractDao
    public DatabaseObject parseCursor(Cursor cursor) {
        // An empty cursor gives null; otherwise each column is read from the row the cursor
        // currently points at.
        if (cursor.getCount() != 0) {
            try {
                AppInfoRecord appInfo = new AppInfoRecord();
                appInfo.rowId = cursor.getLong(getColumnIndex(cursor, AppInfoRecord.Column.ROW_ID.columnName));
                appInfo.appFamilyId = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.APP_FAMILY_ID.columnName));
                appInfo.appVariantId = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.APP_VARIANT_ID.columnName));
                appInfo.packageName = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.PACKAGE_NAME.columnName));
                // Both list columns come back as one string each and are split on "," here.
                appInfo.allowedScopes = DbHelpers.splitString(cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.ALLOWED_SCOPES.columnName)), ",");
                appInfo.grantedPermissions = DbHelpers.splitString(cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.GRANTED_PERMISSIONS.columnName)), ",");
                appInfo.clientId = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.CLIENT_ID.columnName));
                appInfo.authzHost = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.AUTHZ_HOST.columnName));
                appInfo.exchangeHost = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.EXCHANGE_HOST.columnName));
                String string = cursor.getString(getColumnIndex(cursor, AppInfoRecord.Column.PAYLOAD.columnName));
                // Bad JSON in the payload column does not fail the row: the error is logged and
                // the record is returned without a payload assigned.
                try {
                    appInfo.payload = new JSONObject(string);
                    return appInfo;
                } catch (JSONException e) {
                    String recordTag = AppInfoRecord.TAG;
                    String defaultTag = LogHelper.defaultTag;
                    Log.e(recordTag, "Payload String not correct JSON.  Setting payload to null", e);
                    return appInfo;
                }
            } catch (Exception e) {
                String tag = TAG;
                String message = AppUiHelpers.appendExceptionMessage(e, AppUiHelpers.newStringBuilder(""));
                String defaultTag = LogHelper.defaultTag;
                Log.e(tag, message, e);
            }
        }
        return null;
    }
}

/*
 * Table helper for stored authorization tokens: fromCursor turns the cursor's current row into a
 * token object, and getInstance hands out one shared table bound to the database from
 * DatabaseProvider. The type column decides which token subclass the factory builds before the
 * other columns are copied onto it, and any failure while reading is logged and yields null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.utils.AppUiHelpers;

public final class AuthorizationTokenTable extends BaseTable {
    /**
     * Taken from the token model, so getColumns and the column names read in fromCursor stay in
     * step.
     */
    public static final String[] COLUMNS = AuthorizationToken.COLUMNS;
    public static AuthorizationTokenTable instance;
    /**
     * The same string serves as the log tag and as the table name returned by getTableName.
     */
    public static final String TAG = "o8";

    @Override
    public BaseModel fromCursor(Cursor cursor) {
        // An empty cursor gives null instead of an exception; otherwise the row the cursor
        // currently points at is read.
        if (cursor.getCount() == 0) {
            return null;
        }
        try {
            // The stored int is an ordinal into Type.values(): a stored 1 picks the second
            // constant, and an out-of-range value throws and is caught below.
            AuthorizationToken authorizationToken = AuthorizationTokenFactory.create(AuthorizationToken.Type.values()[cursor.getInt(getColumnIndex(cursor, AuthorizationToken.Column.TYPE.columnName))]);
            authorizationToken.id = cursor.getLong(getColumnIndex(cursor, AuthorizationToken.Column.ID.columnName));
            authorizationToken.appFamilyId = cursor.getString(getColumnIndex(cursor, AuthorizationToken.Column.APP_FAMILY_ID.columnName));
            authorizationToken.token = cursor.getString(getColumnIndex(cursor, AuthorizationToken.Column.TOKEN.columnName));
            // Times are stored as date strings and parsed back into timestamps.
            authorizationToken.creationTime = DateUtils.toTimestamp(DateUtils.parseDate(cursor.getString(getColumnIndex(cursor, AuthorizationToken.Column.CREATION_TIME.columnName))));
            authorizationToken.expirationTime = DateUtils.toTimestamp(DateUtils.parseDate(cursor.getString(getColumnIndex(cursor, AuthorizationToken.Column.EXPIRATION_TIME.columnName))));
            authorizationToken.miscData = cursor.getBlob(getColumnIndex(cursor, AuthorizationToken.Column.MISC_DATA.columnName));
            authorizationToken.directedId = cursor.getString(getColumnIndex(cursor, AuthorizationToken.Column.DIRECTED_ID.columnName));
            return authorizationToken;
        } catch (Exception e) {
            String message = AppUiHelpers.appendExceptionMessage(e, AppUiHelpers.createBuilderWith(""));
            String defaultTag = LogTags.DEFAULT_TAG;
            Log.e(TAG, message, e);
            return null;
        }
    }

    public AuthorizationTokenTable(SQLiteDatabase database) {
        super(database);
    }

    /**
     * The table is created on the first call only; later calls return that same instance, so any
     * context passed after the first call is not used.
     */
    public static synchronized AuthorizationTokenTable getInstance(Context context) {
        AuthorizationTokenTable authorizationTokenTable;
        synchronized (AuthorizationTokenTable.class) {
            if (instance == null) {
                instance = new AuthorizationTokenTable(DatabaseProvider.getDatabase(context));
            }
            authorizationTokenTable = instance;
        }
        return authorizationTokenTable;
    }

    @Override
    public String getTableName() {
        return TAG;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getName() {
        return "AuthorizationToken";
    }

    public AuthorizationToken getById(long id) {
        return (AuthorizationToken) findById(id);
    }
}

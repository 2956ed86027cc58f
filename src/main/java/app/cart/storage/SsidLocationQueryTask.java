/*
 * Callable that runs a prepared Room query on the LocationDaoImpl database and turns the first row
 * into an SsidLocationEntity, parsing the location JSON with the dao's Gson; it returns null when
 * no row matches.
 */
package app.cart.storage;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.library.zomato.ordering.location.model.ZomatoLocation;

import com.google.gson.internal.Primitives;

import java.util.concurrent.Callable;

public class SsidLocationQueryTask implements Callable<SsidLocationEntity> {
  public final LocationDaoImpl dao;

  public final q8.x.k roomQuery;

  public SsidLocationQueryTask(final LocationDaoImpl dao, final q8.x.k roomQuery) {
    super();
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public SsidLocationEntity call() throws Exception {
    final SsidLocationEntity result;
    final Cursor loc = DBUtil.query(dao.database, roomQuery, false, null);
    try {
      // Both column indexes are resolved before moving the cursor, so a query missing either
      // column throws even when the result is empty.
      final int ssidIndex = CursorUtil.getColumnIndexOrThrow(loc, "ssid");
      final int locationIndex = CursorUtil.getColumnIndexOrThrow(loc, "ZomatoLocation");
      if (loc.moveToFirst()) {
        final String localSsid;
        localSsid = loc.getString(ssidIndex);
        final ZomatoLocation localLocation;
        final String _tmp;
        _tmp = loc.getString(locationIndex);
        // There is no null check here: for a null column Gson receives null text and returns a
        // null location.
        Object parsed = dao.converter.gson.fromJson(_tmp, ZomatoLocation.class);
        localLocation = (ZomatoLocation) Primitives.wrap(ZomatoLocation.class).cast(parsed);
        result = new SsidLocationEntity(localSsid,localLocation);
      } else {
        result = null;
      }
    } finally {
      loc.close();
      // roomQuery is released once the cursor closes, including on a throw, so it cannot be run
      // again afterwards.
      roomQuery.release();
    }
    return result;
  }
}

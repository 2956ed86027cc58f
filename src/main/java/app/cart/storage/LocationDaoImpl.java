package app.cart.storage;

import androidx.room.RoomDatabase;

public final class LocationDaoImpl implements LocationDao {
  public final RoomDatabase database;

  public final q8.x.d<SsidLocationEntity> insertAdapter;

  public final GsonHolder converter = new GsonHolder();

  public LocationDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    // INSERT OR REPLACE: a row that conflicts on a unique key is replaced rather than duplicated.
    this.insertAdapter = new q8.x.d<SsidLocationEntity>(database) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `SSIDLocationTable` (`ssid`,`ZomatoLocation`) VALUES (?,?)";
      }

      @Override
      public void d(q8.z.a.f.f_2 statement, SsidLocationEntity entity) {
        // Bind positions follow the column list: 1 is ssid, which may be NULL; 2 always gets the
        // converter's string for the location.
        if (entity.ssid == null) {
          statement.a.bindNull(1);
        } else {
          statement.a.bindString(1, entity.ssid);
        }
        final String _tmp = converter.gson.n(entity.location);
        statement.a.bindString(2, _tmp);
      }
    };
  }
}

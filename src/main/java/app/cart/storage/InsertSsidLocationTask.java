package app.cart.storage;

import java.util.concurrent.Callable;

public class InsertSsidLocationTask implements Callable<Object> {
  public final LocationDaoImpl dao;

  public final SSIDLocationEntity location;

  public InsertSsidLocationTask(final LocationDaoImpl dao, final SSIDLocationEntity location) {
    super();
    this.dao = dao;
    this.location = location;
  }

  @Override
  public Object call() throws Exception {
    // endTransaction sits in finally, so it always follows beginTransaction even when the insert
    // throws; setTransactionSuccessful is reached only after a successful insert.
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(location);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }
}

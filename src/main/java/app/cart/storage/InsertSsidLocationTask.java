package app.cart.storage;

import java.util.concurrent.Callable;

public class InsertSsidLocationTask implements Callable<Object> {
  public final LocationDaoImpl dao;

  public final SsidLocationEntity location;

  public InsertSsidLocationTask(final LocationDaoImpl dao, final SsidLocationEntity location) {
    super();
    this.dao = dao;
    this.location = location;
  }

  @Override
  public Object call() throws Exception {
    // g sits in finally, so it always follows c even when the insert throws; l is reached only
    // after a successful insert.
    dao.database.c();
    try {
      dao.insertAdapter.e(location);
      dao.database.l();
    } finally {
      dao.database.g();
    }
    return null;
  }
}

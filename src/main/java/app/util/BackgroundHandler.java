/*
 * Runs posted work on a dedicated, named background thread.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

@Deprecated
public class BackgroundHandler {
  public final Handler handler;

  public BackgroundHandler(String name) {
    HandlerThread thread = new HandlerThread(name);
    // The thread must be started first, because getLooper returns null for a thread that has not
    // started.
    thread.start();
    handler = new Handler(thread.getLooper());
  }
}

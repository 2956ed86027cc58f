/*
 * Runnable that hands a throwable to Crashlytics. On run it reaches an object through the
 * FirebaseCrashlytics instance's core. It wraps the throwable, the current thread and the current
 * time into an event and submits that event through the object held in that handler's f_4 field.
 */
package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import f.k.c.n.e.k.g;

import java.net.UnknownHostException;
import java.util.Date;
import java.util.Objects;

public final class CrashReportTask implements Runnable {
    public final Throwable throwable;

    public CrashReportTask(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override public final void run() {
        // A null throwable or an UnknownHostException is dropped, so a run with either does
        // nothing.
        if (throwable != null && !(throwable instanceof UnknownHostException)) {
            f.k.c.n.e.k.v handler = FirebaseCrashlytics.getInstance().core.g;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(handler);
            // The time is taken when the task runs, not when it is built, so a task queued late
            // records its run time.
            Date date = new Date();
            g worker = handler.f_4;
            f.k.c.n.e.k.m crashEvent = new f.k.c.n.e.k.m(handler, date, throwable, thread);
            worker.b(new f.k.c.n.e.k.h(worker, crashEvent));
        }
    }
}

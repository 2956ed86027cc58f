/*
 * LiveData that runs its Retrofit call once, the first time it gains an active observer, and
 * publishes the result as a Resource2 built from either the response or the error. The
 * compareAndSet on started keeps later onActive calls, such as after an observer returns, from
 * enqueuing the same call again, which Retrofit rejects. postValue can be called from any thread,
 * so the value is delivered whichever thread runs the callback.
 */
package f.b.g.g.livedata;

import androidx.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApiLiveData extends LiveData {
  public static final int DEFAULT_CODE = 0;
  public final Call call;
  public AtomicBoolean started = new AtomicBoolean(false);

  public ApiLiveData(ResourceCallAdapter resourceCallAdapter, Call call) {
    this.call = call;
  }

  @Override public void onActive() {
    super.onActive();
    if (started.compareAndSet(false, true)) {
      call.enqueue(new Callback() {
        @Override public void onResponse(Call call, Response response) {
          postValue(new Resource2<>(response));
        }

        @Override public void onFailure(Call call, Throwable error) {
          postValue(new Resource2<>(error));
        }

      });
    }
  }

}

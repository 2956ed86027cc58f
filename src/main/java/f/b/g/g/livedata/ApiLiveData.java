package f.b.g.g.livedata;

import androidx.lifecycle.LiveData;

import eb.y;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApiLiveData extends LiveData {
  public static final int DEFAULT_CODE = 0;
  public final eb.d call;
  public AtomicBoolean started = new AtomicBoolean(false);

  public ApiLiveData(ResourceCallAdapter resourceCallAdapter, eb.d call) {
    this.call = call;
  }

  @Override public void onActive() {
    super.onActive();
    if (started.compareAndSet(false, true)) {
      call.H(new eb.f_2() {
        @Override public void onResponse(eb.d call, y response) {
          postValue(new Resource2<>(response));
        }

        @Override public void onFailure(eb.d call, Throwable error) {
          postValue(new Resource2<>(error));
        }

      });
    }
  }

}

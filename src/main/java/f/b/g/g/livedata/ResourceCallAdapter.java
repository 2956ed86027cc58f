/*
 * Retrofit call adapter that reports the body type found by ResourceCallAdapterFactory and wraps
 * each call in an ApiLiveData, which starts the call only when it gains an active observer.
 */
package f.b.g.g.livedata;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class ResourceCallAdapter<R> implements CallAdapter {

  public final Type responseType;

  public ResourceCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override public Type responseType() {
    return responseType;
  }

  @Override public Object adapt(Call call) {
    return new ApiLiveData(this, call);
  }
}

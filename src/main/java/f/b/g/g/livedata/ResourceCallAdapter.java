package f.b.g.g.livedata;

import java.lang.reflect.Type;

public class ResourceCallAdapter<R> implements eb.e {

  public final Type responseType;

  public ResourceCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override public Type a() {
    return responseType;
  }

  @Override public Object b(eb.d call) {
    return new ApiLiveData(this, call);
  }
}

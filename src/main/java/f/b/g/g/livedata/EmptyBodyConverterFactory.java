package f.b.g.g.livedata;

import eb.j;
import eb.z;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import wa.k0;

public class EmptyBodyConverterFactory extends j.a {
  @Override
  public j<k0, ?> b(Type type, Annotation[] annotations, z retrofit) {

    final j delegate = retrofit.d(this, type, annotations);
    return new j() {
      @Override public Object a(Object input) throws IOException {
        k0 body = (k0) input;
        if (body.d() == 0L) {
          // An empty body has a zero length.
          return null;
        }
        return delegate.a(body);
      }
    };
  }
}

package f.b.g.g.livedata;

import androidx.lifecycle.LiveData;

import eb.d0;
import eb.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResourceCallAdapterFactory extends eb.e.a {
  @Override public eb.e<?, ?> a(
      Type returnType, Annotation[] annotations, z retrofit) {
    if (d0.f(returnType) != LiveData.class) {
      return null;
    }

    Type resourceType = d0.e(0, (ParameterizedType) returnType);
    if (d0.f(resourceType) != Resource2.class) {
      throw new IllegalArgumentException("type must be a resource");
    }
    if (!(resourceType instanceof ParameterizedType)) {
      throw new IllegalArgumentException("resource must be parameterized");
    }
    Type bodyType = d0.e(0, (ParameterizedType) resourceType);

    return new ResourceCallAdapter<>(bodyType);
  }
}

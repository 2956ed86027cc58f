/*
 * Retrofit factory that takes only service methods returning LiveData of a parameterized
 * Resource2, such as LiveData<Resource2<Body>>. Returning null for other return types lets
 * Retrofit try the next registered factory. The inner type argument becomes the body type that
 * converters are asked to produce.
 */
package f.b.g.g.livedata;

import androidx.lifecycle.LiveData;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResourceCallAdapterFactory extends CallAdapter.Factory {
  @Override public CallAdapter<?, ?> get(
      Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(returnType) != LiveData.class) {
      return null;
    }

    Type resourceType = getParameterUpperBound(0, (ParameterizedType) returnType);
    if (getRawType(resourceType) != Resource2.class) {
      throw new IllegalArgumentException("type must be a resource");
    }
    // A raw Resource2 is rejected because no body type could be read from it.
    if (!(resourceType instanceof ParameterizedType)) {
      throw new IllegalArgumentException("resource must be parameterized");
    }
    Type bodyType = getParameterUpperBound(0, (ParameterizedType) resourceType);

    return new ResourceCallAdapter<>(bodyType);
  }
}

/*
 * Retrofit converter factory that sits in front of the next converter for each response type and
 * returns null for bodies whose declared length is zero instead of handing them to that converter.
 * Bodies of unknown length, reported as -1, still go to the delegate.
 */
package f.b.g.g.livedata;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class EmptyBodyConverterFactory extends Converter.Factory {
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

    // nextResponseBodyConverter looks only at factories registered after this one, so this factory
    // must be added before the converter it wraps.
    final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
    return new Converter<ResponseBody, Object>() {
      @Override public Object convert(ResponseBody input) throws IOException {
        ResponseBody body = input;
        if (body.contentLength() == 0L) {
          // An empty body has a zero length.
          return null;
        }
        return delegate.convert(body);
      }
    };
  }
}

/*
 * Supplies default behaviour for HTTP requests built on the shared request base. Each request is a
 * plain GET on the given URI, with no parameter encoding and no validation step.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public abstract class BaseHttpRequest<T extends HttpResponseData> extends BaseRequest<T>
{
    public BaseHttpRequest(final Context context, final AppSettings settings) {
        super(context, settings);
    }
    
    @Override
    public void encodeParams() throws UnsupportedEncodingException {
    }
    
    @Override
    public HttpRequestBase createRequest(final String uri) {
        return new HttpGet(uri);
    }
    
    @Override
    public void validate() throws IOException {
    }
}

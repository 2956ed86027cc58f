/*
 * Packages requested scopes and an options bundle into a remote-service task. Its execute call
 * submits them, with the caller's package name, to a BundleService and returns the resulting
 * Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.amazon.identity.auth.device.AuthError;

public class AccountBundleRequest extends RemoteServiceTask
{
  public final String[] scopes;
  public final Bundle options;
  
  public AccountBundleRequest(AuthServiceClient client, String[] requestedScopes, Bundle bundle)
  {
    super();
    scopes = requestedScopes;
    options = bundle;
  }
  
  @Override
  public Object execute(Context context, BundleService service)
    throws AuthError, RemoteException
  {
    Object currentScopes = scopes;
    String tag = AuthServiceClient.TAG;
    Object result = service.submitBundle(options, context.getPackageName(), (String[])currentScopes);
    // The returned Bundle gets the caller's class loader so parcelable values inside it can be
    // unpacked; a null result is returned as is.
    if (result != null) {
      ((Bundle)result).setClassLoader(context.getClassLoader());
    }
    return result;
  }
}

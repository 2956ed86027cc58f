/*
 * Tells the BinderServiceConnector base that the service interface is BundleService and how to
 * turn a service IBinder into one. asInterface returns null for a null binder. It returns the
 * local object when the binder's local interface implements BundleService, and otherwise a
 * BundleService.Stub.Proxy wrapping the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

public class ThirdPartyAuthServiceConnector extends BinderServiceConnector<BundleService> {
    public static final String TAG = ThirdPartyAuthServiceConnector.class.getName();

    /**
     * Construction only logs at info level under TAG, the class's full name.
     */
    public ThirdPartyAuthServiceConnector() {
        String tag = ThirdPartyAuthServiceConnector.TAG;
        String authTag = AuthConstants.TAG;
        Log.i(tag, "ThirdPartyAuthorizationServiceInterface created");
    }

    @Override
    public Class<BundleService> getInterfaceClass() {
        return BundleService.class;
    }

    @Override
    public IInterface asInterface(IBinder iBinder) {
        int transactionId = BundleService.Stub.TRANSACTION_ID;
        BundleService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface yields an object only when this binder has a local interface
            // registered under the given descriptor.
            IInterface localInterface = iBinder.queryLocalInterface("k");
            // Use the local implementation when in-process, otherwise a remote proxy
            service = localInterface != null && localInterface instanceof BundleService ? (BundleService) localInterface : new BundleService.Stub.Proxy(iBinder);
        }
        return service;
    }
}

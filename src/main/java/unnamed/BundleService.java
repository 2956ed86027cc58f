/*
 * Declares a binder interface with two calls. Each call sends a Bundle, a String and a String
 * array to another process and gets back a Bundle or null. Stub.Proxy wraps a remote IBinder and
 * writes each call into a request Parcel in a fixed order: interface token, presence marker with
 * bundle, string, then string array. It then transacts synchronously, with code 2 for fetchBundle
 * and 1 for submitBundle. After that it rethrows any exception the remote side reported and reads
 * a presence marker followed by the returned bundle. A peer must read and write fields in this
 * same order under the same token.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BundleService extends IInterface
{
    Bundle fetchBundle(Bundle p0, final String p1, final String[] p2) throws RemoteException;
    
    Bundle submitBundle(final Bundle p0, final String p1, final String[] p2) throws RemoteException;
    
    public abstract static class Stub extends Binder implements BundleService
    {
        public static final int TRANSACTION_NONE = 0;
        
        /**
         * Client side of the binder: it holds the remote binder and turns each interface call into
         * one transact round trip.
         */
        public static class Proxy implements BundleService
        {
            /**
             * Binder of the remote service; every call goes through it, and asBinder returns it as
             * is.
             */
            public IBinder mRemote;
            
            public Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            @Override
            public Bundle fetchBundle(final Bundle bundle, final String s, final String[] array) throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block
                // even when transact or reading the reply throws, so neither may be kept after
                // return.
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("k");
                    // Marker 1 followed by the bundle, or 0 for null.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    }
                    else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(s);
                    obtain.writeStringArray(array);
                    // Transaction code 2 selects fetchBundle on the remote side; flags 0 makes the
                    // call block until the reply parcel is filled.
                    this.mRemote.transact(2, obtain, obtain2, 0);
                    // readException must come first: it rethrows an exception the remote side
                    // wrote into the reply, before any result is read.
                    obtain2.readException();
                    Bundle bundle2;
                    // A zero marker in the reply means the remote side returned null, so no bundle
                    // follows it.
                    if (obtain2.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(obtain2);
                    }
                    else {
                        bundle2 = null;
                    }
                    return bundle2;
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public Bundle submitBundle(final Bundle bundle, final String s, final String[] array) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("k");
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    }
                    else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(s);
                    obtain.writeStringArray(array);
                    // Same parcel layout as fetchBundle; only transaction code 1 differs, so this
                    // code alone tells the two calls apart.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    Bundle bundle2;
                    if (obtain2.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(obtain2);
                    }
                    else {
                        bundle2 = null;
                    }
                    return bundle2;
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

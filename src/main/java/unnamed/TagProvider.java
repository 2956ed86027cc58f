/*
 * Interface that exposes data and a request-listener helper, restores state from a Bundle and
 * shares a TAG key.
 */
package unnamed;

import android.os.Bundle;

public abstract interface TagProvider
{
    public static final String TAG = InteractiveRequestListener.class.getName() + ".tag";
    
    public abstract Object getData();
    
    public abstract InteractiveRequestListener getHelper();
    
    public abstract Object restoreState(Bundle bundle);
}

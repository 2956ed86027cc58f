/*
 * Callback contract that hands an interactive request, given as a Context, the request record and
 * a Uri, to an implementer.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveRequestHandler
{
    void onInteractiveRequest(Context p0, InteractiveRequestRecord p1, Uri p2);
}

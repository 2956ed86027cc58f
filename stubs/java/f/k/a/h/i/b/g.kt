// Google Play services' SmsRetrieverClient under the obfuscated name the app imports: a thin wrapper of the real
// client, whose write call starts the SMS retriever.
package f.k.a.h.i.b

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task

class g(private val context: Context) {
    fun doWrite(request: i): Task<Void> = SmsRetriever.getClient(context).startSmsRetriever()
}

// Stand-in for Google Play services' SmsRetrieverClient under its obfuscated name (gms is not served by Maven
// Central). Starting the retriever succeeds at once: the SMS itself arrives later as the SMS_RETRIEVED broadcast.
package f.k.a.h.i.b

import android.content.Context
import f.k.a.h.q.Task

class g(private val context: Context) {
    fun doWrite(request: i): Task<Void> = Task(null, null)
}

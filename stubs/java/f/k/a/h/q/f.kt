// Google Play services' OnSuccessListener under the obfuscated name the app imports: a thin alias of the real one.
package f.k.a.h.q

import com.google.android.gms.tasks.OnSuccessListener

interface f<TResult> : OnSuccessListener<TResult>

// Stand-in for the obfuscated request object of Google Play services' SMS Retriever client (gms is not served by
// Maven Central).
package f.k.a.h.i.b

class i

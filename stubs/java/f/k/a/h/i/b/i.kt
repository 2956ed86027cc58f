// The obfuscated request object of Google Play services' SMS retriever client, as the app imports it.
package f.k.a.h.i.b

class i

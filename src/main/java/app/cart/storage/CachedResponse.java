/*
 * Mutable record of one cached response keyed by url: raw bytes, a type string, time to live,
 * timestamp and entity id, which ResponseCacheDbHelper stores one column per field.
 */
package app.cart.storage;

public class CachedResponse {
  public String url;
  public byte[] data;
  public long timeLive;
  public long timestamp;
  public long entityId;
  public String type;

  public CachedResponse(String url, String type, long timeLive, long timestamp, long entityId,
                        byte[] data) {
    this.url = url;
    this.data = data;
    this.timeLive = timeLive;
    this.timestamp = timestamp;
    this.entityId = entityId;
    this.type = type;
  }

  public CachedResponse() {
  }

  /**
   * Fields not set by a shorter constructor keep their defaults: 0 for the longs and null for
   * type.
   */
  public CachedResponse(String url, byte[] data, int timeLive) {
    this.url = url;
    this.data = data;
    this.timeLive = timeLive;
  }

  public CachedResponse(String url, byte[] data) {
    this.url = url;
    this.data = data;
  }
}

/*
 * Mutable pair of a JSON object and a success flag.
 */
package app.util;

import org.json.JSONObject;

public class JsonResponse {
  public JSONObject json;
  public boolean success;

  public JsonResponse(JSONObject json, boolean success) {
    this.json = json;
    this.success = success;
  }
}

/*
 * Gson wrapper whose "card_type_data" key holds one CardType; the getter returns null when that
 * key is missing.
 */
package app.card.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardTypeResponse {
  @SerializedName(value = "card_type_data")
  @Expose
  private CardType cardTypeData;

  public CardType getCardTypeData() {
    return cardTypeData;
  }
}

/*
 * Gson model of one card type's validation rules: number format, regex, accepted lengths, CVV
 * length, a Luhn flag, an expiry value and an image URL. AddCardPresenter reads getLengths,
 * getCvvLength and isLuhn to check what the user enters.
 */
package app.card.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardType {
  @SerializedName(value = "format")
  @Expose
  private String format;

  @SerializedName(value = "expiry")
  @Expose
  private int expiry;

  @SerializedName(value = "image_url")
  @Expose
  private String imageUrl;

  @SerializedName(value = "regex")
  @Expose
  private String regex;

  @SerializedName(value = "display_name")
  @Expose
  private String displayName;

  @SerializedName(value = "cvv_length")
  @Expose
  private int cvvLength;

  @SerializedName(value = "luhn")
  @Expose
  private boolean luhn;

  @SerializedName(value = "global")
  @Expose
  private boolean global;

  /**
   * Stays null when the JSON has no "lengths" key. AddCardPresenter both loops over this list and
   * takes its maximum: a null list fails both uses, and an empty one makes Collections.max throw.
   */
  @SerializedName(value = "lengths")
  @Expose
  private List<Integer> lengths = null;

  public int getCvvLength() {
    return cvvLength;
  }

  public boolean isLuhn() {
    return luhn;
  }

  public String getRegex() {
    return regex;
  }

  public List<Integer> getLengths() {
    return lengths;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getExpiry() {
    return expiry;
  }

  public String getFormat() {
    return format;
  }
}

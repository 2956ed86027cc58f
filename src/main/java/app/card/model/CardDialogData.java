/*
 * Gson model for a dialog's text: its title, its message and the labels of its close and continue
 * buttons, read from snake_case JSON keys. A field stays null when its key is absent, and the
 * getters only read the fields.
 */
package app.card.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDialogData {
  @SerializedName(value = "title")
  @Expose
  private String title;

  @SerializedName(value = "message")
  @Expose
  private String message;

  @SerializedName(value = "close_title")
  @Expose
  private String closeTitle;

  @SerializedName(value = "continue_title")
  @Expose
  private String continueTitle;

  public String getContinueTitle() {
    return continueTitle;
  }

  public String getCloseTitle() {
    return closeTitle;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }
}

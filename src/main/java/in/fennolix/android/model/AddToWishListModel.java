/*
 * Wish-list reply with a message and a success flag that is false by default.
 */
package in.fennolix.android.model;

public class AddToWishListModel {
  private String message;
  private boolean success;

  public boolean getSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }


}

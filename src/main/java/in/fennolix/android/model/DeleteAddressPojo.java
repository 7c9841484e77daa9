/*
 * Address delete reply carrying only a message string.
 */
package in.fennolix.android.model;

public class DeleteAddressPojo {
  private String message;

  public String getMessage() {
    return message;
  }
}

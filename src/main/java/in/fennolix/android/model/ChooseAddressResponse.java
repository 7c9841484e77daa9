/*
 * Address choice reply; here success is a String rather than a boolean, alongside a message.
 */
package in.fennolix.android.model;

public class ChooseAddressResponse {
  private String success;
  private String message;

  public String getSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }
}

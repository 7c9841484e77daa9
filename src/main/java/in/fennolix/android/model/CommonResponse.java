/*
 * General reply with a success flag, false by default, and a message.
 */
package in.fennolix.android.model;

public class CommonResponse {
  private boolean success;
  private String message;

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }
}

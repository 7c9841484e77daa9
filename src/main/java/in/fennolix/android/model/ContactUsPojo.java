/*
 * Contact request reply: a nullable Boolean success flag and a message string.
 */
package in.fennolix.android.model;

public class ContactUsPojo {
  private Boolean success;
  private String message;

  public Boolean getSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }
}

/*
 * Password change reply; the Boolean success may be null, unlike a primitive flag.
 */
package in.fennolix.android.model;

public class ChangePasswordPojo {
  private Boolean success;
  private String message;

  public Boolean getSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }

}

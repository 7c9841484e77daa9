/*
 * Error body that VerifyNumberFragment parses with Gson; only its message is read.
 */
package in.fennolix.android.model;

public class MyErrorMessage {
  private String message;

  public String getMessage() {
    return message;
  }
}

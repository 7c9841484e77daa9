/*
 * FAQ reply: a nullable success flag and the content as one string.
 */
package in.fennolix.android.model;

public class FAQResponse {

  private Boolean success;
  private String data;

  public Boolean getSuccess() {
    return success;
  }

  public String getData() {
    return data;
  }

}

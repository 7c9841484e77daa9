/*
 * Search suggestion list; each Result wraps one value string, and the list stays null until it is
 * filled.
 */
package in.fennolix.android.model;

import java.util.List;

public class AutoCompleteSearchResponse {
  private List<Result> result = null;

  public List<Result> getResult() {
    return result;
  }

  public class Result{
    private String value;

    public String getValue() {
      return value;
    }
  }


}

/*
 * Update check reply with a success flag and two Integer build versions, one recommended and one
 * forced; each getter returns null when its value is absent.
 */
package in.fennolix.android.model;

public class ForceUpdateResponse {
  private Boolean success;
  private Integer recommended_update_build_version;
  private Integer force_update_build_version;

  public Boolean getSuccess() {
    return success;
  }

  public Integer getRecommended_update_build_version() {
    return recommended_update_build_version;
  }

  public Integer getForce_update_build_version() {
    return force_update_build_version;
  }


}

/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package in.fennolix.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "in.fennolix.android.permission.C2D_MESSAGE";
  }
}

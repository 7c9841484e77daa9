/*
 * One brand's id, name and logo string; the id is an Integer and may be null.
 */
package in.fennolix.android.model;

public class Brands {
  private Integer id;
  private String brand_name;
  private String brand_logo;

  public Integer getId() {
    return id;
  }

  public String getBrand_name() {
    return brand_name;
  }

  public String getBrand_logo() {
    return brand_logo;
  }
}

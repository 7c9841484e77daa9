/*
 * One category's id, name, icon and image strings; unlike CategoriesPojo.Datum, its id is an
 * Integer and it keeps no product count.
 */
package in.fennolix.android.model;

public class CatDatum  {

  private Integer id;
  private String category_name;
  private String category_icon;
  private String category_image;

  public Integer getId() {
    return id;
  }

  public String getCategory_name() {
    return category_name;
  }

  public String getCategory_icon() {
    return category_icon;
  }

  public String getCategory_image() {
    return category_image;
  }
}

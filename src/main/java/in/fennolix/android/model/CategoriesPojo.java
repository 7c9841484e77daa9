/*
 * Category list reply: data holds Datum entries, each with a string id, name, icon and image and
 * an int product count. Datum is a non-static inner class, so each instance belongs to a
 * CategoriesPojo.
 */
package in.fennolix.android.model;

import java.util.List;

public class CategoriesPojo {

  private List<Datum> data = null;

  public List<Datum> getData() {
    return data;
  }

  public class Datum {

    private String id;
    private String category_name;
    private String category_icon;
    private String category_image;
    private int product_count;

    public String getCategory_image() {
      return category_image;
    }

    public int getProduct_count () {
      return product_count;
    }

    public String getCategory_icon() {
      return category_icon;
    }

    public String getId() {
      return id;
    }

    public String getCategory_name() {
      return category_name;
    }


  }
}

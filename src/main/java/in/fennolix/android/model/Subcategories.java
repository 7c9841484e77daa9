/*
 * One subcategory: a boxed Integer id, which can be null rather than 0, plus name and image
 * strings.
 */
package in.fennolix.android.model;

public class Subcategories {
    private Integer id;
    private String subcategory_name;
    private String subcategory_image;

    public Integer getId() {
        return id;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public String getSubcategory_image() {
        return subcategory_image;
    }
}

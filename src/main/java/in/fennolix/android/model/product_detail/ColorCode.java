/*
 * One selectable color for a product, made of an id, a color id, a color code value and a display
 * title; it is Serializable so it can be serialized together with Data.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;

public class ColorCode  implements Serializable {
    private String id;

    private String color_id;

    private String color_code;

    private String color_title;


    public String getColor_id() {
        return color_id;
    }

    public String getColor_title() {
        return color_title;
    }


    public String getId() {
        return id;
    }

    public String getColor_code() {
        return color_code;
    }
}

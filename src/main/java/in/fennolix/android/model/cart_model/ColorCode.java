/*
 * Holds one colour entry as four Strings: a record id, a colour id, a title and a code, each with
 * a getter and no setter.
 */
package in.fennolix.android.model.cart_model;

public class ColorCode {


    String id;
    String color_id;
    String color_title;
    String color_code;

    public String getId() {
        return id;
    }

    public String getColor_id() {
        return color_id;
    }

    public String getColor_title() {
        return color_title;
    }

    public String getColor_code() {
        return color_code;
    }
}

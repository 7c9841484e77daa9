/*
 * A mutable holder for six properties of one sub-attribute: four text values (uid, title, value,
 * status) and two ints (mrp, price), each with a getter and setter. It has no Room annotations and
 * is not among AppDatabase's entities, so it is never stored as a row.
 */
package in.fennolix.android.room_database;

public class Addons {
    /**
     * All four start as null, and the setters store whatever they are given, null included.
     */
    private String subattribute_uid,subattribute_title,subattribute_value,subattribute_status;
    /**
     * Both default to 0 and accept any int, negative included; no scale or rounding is applied.
     */
    private int subattribute_mrp,subattribute_price;

    public String getSubattribute_uid() {
        return subattribute_uid;
    }

    public void setSubattribute_uid(String subattribute_uid) {
        this.subattribute_uid = subattribute_uid;
    }

    public String getSubattribute_title() {
        return subattribute_title;
    }

    public void setSubattribute_title(String subattribute_title) {
        this.subattribute_title = subattribute_title;
    }

    public String getSubattribute_value() {
        return subattribute_value;
    }

    public void setSubattribute_value(String subattribute_value) {
        this.subattribute_value = subattribute_value;
    }

    public String getSubattribute_status() {
        return subattribute_status;
    }

    public void setSubattribute_status(String subattribute_status) {
        this.subattribute_status = subattribute_status;
    }

    public int getSubattribute_mrp() {
        return subattribute_mrp;
    }

    public void setSubattribute_mrp(int subattribute_mrp) {
        this.subattribute_mrp = subattribute_mrp;
    }

    public int getSubattribute_price() {
        return subattribute_price;
    }

    public void setSubattribute_price(int subattribute_price) {
        this.subattribute_price = subattribute_price;
    }
}

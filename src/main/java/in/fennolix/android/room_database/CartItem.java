/*
 * Room entity: each instance maps to one row of the CartItem table, and each field to one column
 * of the same name. final_mrp, final_price, tax_percentage and offer_percentage are kept as text,
 * while quantity, addon_quantity, addon_count, stock_status and offer_status are ints stored in
 * NOT NULL columns. CartDao_Impl fills instances through the setters on read and reads them
 * through the getters on insert. selected_addon has no column annotation but is still stored under
 * its field name as text via Converters.
 */
package in.fennolix.android.room_database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity
public class CartItem {

    /**
     * 0 means no key yet: the insert turns 0 into NULL so that SQLite assigns one, and only rows
     * read back through getAll carry the real id that delete needs.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    /**
     * Renaming a column or changing a field's type alters the layout checked in validateMigration,
     * so the schema and the database version must change together.
     */
    @ColumnInfo(name = "product_name")
    private String product_name;

    @ColumnInfo(name="id")
    private String id;

    @ColumnInfo(name="tax_percentage")
    private String tax_percentage;

    @ColumnInfo(name = "product_image")
    private String product_image;

    /**
     * Ints default to 0 on a new object and are stored in NOT NULL columns.
     */
    @ColumnInfo(name = "quantity")
    private int quantity;

    @ColumnInfo(name = "addon_quantity")
    private int addon_quantity;

    @ColumnInfo(name = "addon_count")
    private int addon_count;

    @ColumnInfo(name = "stock_status")
    private int stock_status;

    /**
     * Stored as text, so the database neither checks nor computes with these values.
     */
    @ColumnInfo(name = "final_mrp")
    private String final_mrp;

    @ColumnInfo(name = "final_price")
    private String final_price;

    @ColumnInfo(name = "variant_uid")
    private String variant_uid;

    @ColumnInfo(name = "variant_name")
    private String variant_name;

    @ColumnInfo(name = "addon_data")
    private String addon_data;

    @ColumnInfo(name = "offer_status")
    private int offer_status;

    /**
     * Starts empty so that a new item never returns null here, but an item read back holds
     * whatever the converter produced.
     */
    private ArrayList<ArrayList<String>> selected_addon  = new ArrayList<>();

    @ColumnInfo(name = "offer_percentage")
    private String offer_percentage;

    @ColumnInfo(name = "item_status")
    private String item_status;

    @ColumnInfo(name = "multi_option")
    private String multi_option;

    @ColumnInfo(name = "multi_option1")
    private String multi_option1;

    @ColumnInfo(name = "multi_option2")
    private String multi_option2;

    public String getVariant_name() {
        return variant_name;
    }

    public void setVariant_name(String variant_name) {
        this.variant_name = variant_name;
    }

    public String getVariant_uid() {
        return variant_uid;
    }

    public void setVariant_uid(String variant_uid) {
        this.variant_uid = variant_uid;
    }

    public String getAddon_data() {
        return addon_data;
    }

    public void setAddon_data(String addon_data) {
        this.addon_data = addon_data;
    }

    public int getUid() {
        return uid;
    }

    /**
     * A non-zero uid set before insert is used as the key as given, and the insert aborts if that
     * row already exists.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public void setAddon_quantity(int addon_quantity) {
        this.addon_quantity = addon_quantity;
    }

    public int getAddon_quantity() {
        return addon_quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStock_status() {
        return stock_status;
    }

    public void setStock_status(int stock_status) {
        this.stock_status = stock_status;
    }

    public String getFinal_mrp() {
        return final_mrp;
    }

    public void setFinal_mrp(String final_mrp) {
        this.final_mrp = final_mrp;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public void setTax_percentage(String tax_percentage) {
        this.tax_percentage = tax_percentage;
    }

    public int getAddon_count() {
        return addon_count;
    }

    public void setAddon_count(int addon_count) {
        this.addon_count = addon_count;
    }

    public int getOffer_status() {
        return offer_status;
    }

    public void setOffer_status(int offer_status) {
        this.offer_status = offer_status;
    }

    public String getOffer_percentage() {
        return offer_percentage;
    }

    public void setOffer_percentage(String offer_percentage) {
        this.offer_percentage = offer_percentage;
    }

    /**
     * Returns the held list itself, so changes made through it alter this item.
     */
    public  ArrayList<ArrayList<String>> getSelected_addon() {
        return selected_addon;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setSelected_addon( ArrayList<ArrayList<String>> selected_addon) {
        this.selected_addon = selected_addon;
    }

    public String getItem_status() {
        return item_status;
    }

    public String getMulti_option() {
        return multi_option;
    }

    public void setMulti_option(String multi_option) {
        this.multi_option = multi_option;
    }

    public void setItem_status(String item_status) {
        this.item_status = item_status;
    }

    public String getMulti_option2() {
        return multi_option2;
    }

    public void setMulti_option2(String multi_option2) {
        this.multi_option2 = multi_option2;
    }

    public String getMulti_option1() {
        return multi_option1;
    }

    public void setMulti_option1(String multi_option1) {
        this.multi_option1 = multi_option1;
    }
}

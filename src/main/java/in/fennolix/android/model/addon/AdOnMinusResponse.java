/*
 * Models a response holding a list of cart entries, each with a chosen variant and its add-ons,
 * nested as Datum to Variantdata to Variantaddondata to AddonItemList. Only getters are declared,
 * so every field is filled from outside these classes, and a list that is never filled stays null.
 * All four nested classes are inner rather than static, so each instance is tied to an enclosing
 * AdOnMinusResponse.
 */
package in.fennolix.android.model.addon;

import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class AdOnMinusResponse {



    public class Variantdata {
        int variant_id;
        /**
         * MRP and selling price are ints here, so fractional amounts cannot be held, unlike the
         * String prices used in the cart model.
         */
        int variant_mrp;
        int variant_sp;
        String variant_name;
        /**
         * Each entry groups add-on items under one category name; the list is null until filled.
         */
        private List<Variantaddondata> variant_addon_data;
        public int getVariant_id() {
            return variant_id;
        }

        public int getVariant_mrp() {
            return variant_mrp;
        }

        public int getVariant_sp() {
            return variant_sp;
        }

        public String getVariant_name() {
            return variant_name;
        }


        public List<Variantaddondata> getVariant_addon_data() {
            return variant_addon_data;
        }

    }

    public class Variantaddondata {
        String addon_id;
        String addon_cat_name;

        /**
         * Starts null; callers must check it before iterating, since no empty list is supplied.
         */
        private List<AddonItemList> addon_item_list = null;

        public String getAddon_id() {
            return addon_id;
        }

        public String getAddon_cat_name() {
            return addon_cat_name;
        }

        public List<AddonItemList> getAddon_item_list() {
            return addon_item_list;
        }
    }

    public class AddonItemList {

        String addonitem_name;
        int addon_item_id;
        int addonitem_price;
        int addon_item_status;
        int addonitem_tax_percentage;

        public String getAddonitem_name() {
            return addonitem_name;
        }

        public int getAddon_item_id() {
            return addon_item_id;
        }

        public int getAddonitem_tax_percentage() {
            return addonitem_tax_percentage;
        }

        public int getAddonitem_price() {
            return addonitem_price;
        }

        public int getAddon_item_status() {
            return addon_item_status;
        }
    }

    /**
     * Starts null, so getData returns null rather than an empty list when no entries were filled
     * in.
     */
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public class Datum {


        private String item_name;

        /**
         * Kept as a String, unlike the int prices in Variantdata, so callers must parse it before
         * doing arithmetic.
         */
        private String quantity;

        private String cart_item_uid;

        public String getCart_item_uid() {
            return cart_item_uid;
        }

        public Variantdata getVariant_data() {
            return variant_data;
        }

        private Variantdata variant_data;

        public String getQuantity() {
            return quantity;
        }

        public String getItem_name() {
            return item_name;
        }
        /**
         * Typed as HomeResponsePojo.AddOnData, not Variantaddondata, so this list and the add-on
         * list under variant_data are different types and cannot be swapped.
         */
        private List<HomeResponsePojo.AddOnData> addon_data = null;



        public List<HomeResponsePojo.AddOnData> getAddon_data() {
            return addon_data;
        }


    }





}

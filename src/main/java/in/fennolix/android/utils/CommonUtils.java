/*
 * Holds a static setMargins that works on any view, and instance methods, reached through the
 * lazily created getInstance, that reorder lists from HomeResponsePojo. Both reorder methods make
 * one pass that splits the input into a matching list and a rest list, then append the rest. Order
 * inside each group is therefore kept, and the caller's list is never modified.
 */
package in.fennolix.android.utils;

import android.view.View;
import android.view.ViewGroup;

import in.fennolix.android.model.HomeResponsePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers shared by views and models: view margins, and the display order of a product's
 * variants and add-on groups.
 */
public class CommonUtils {

    private static CommonUtils instance;

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Sets the margins in pixels when the view's layout params carry margins.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged, without an error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Makes the new margins take effect on the next layout pass.
            view.requestLayout();
        }
    }

    /**
     * Available variants (variant_status 1) first, the rest after them, each part in server
     * order. Null stays null.
     */
    public List<HomeResponsePojo.VariantData> preorderListVarients(List<HomeResponsePojo.VariantData> variants) {
        if (variants == null) {
            return null;
        }
        List<HomeResponsePojo.VariantData> ordered = new ArrayList<>();
        List<HomeResponsePojo.VariantData> rest = new ArrayList<>();
        for (HomeResponsePojo.VariantData variant : variants) {
            // The null check comes first because unboxing a null Integer would throw, and a null
            // status goes to the rest. Example: statuses 0, 1, null, 1 come out as 1, 1, 0, null.
            if (variant.getVariant_status() != null && variant.getVariant_status() == 1) {
                ordered.add(variant);
            } else {
                rest.add(variant);
            }
        }
        // Returns a new list, so the caller's list keeps its own order.
        ordered.addAll(rest);
        return ordered;
    }

    /**
     * Required add-on groups (required_status 1) first, the optional ones after them, each part in
     * server order. Null stays null.
     */
    public List<HomeResponsePojo.AddOnData> preorderListVariantAddOn(List<HomeResponsePojo.AddOnData> addOns) {
        if (addOns == null) {
            return null;
        }
        List<HomeResponsePojo.AddOnData> ordered = new ArrayList<>();
        List<HomeResponsePojo.AddOnData> rest = new ArrayList<>();
        for (HomeResponsePojo.AddOnData addOn : addOns) {
            // Same null guard as in preorderListVarients, so a group with a null required_status
            // counts as optional.
            if (addOn.getRequired_status() != null && addOn.getRequired_status() == 1) {
                ordered.add(addOn);
            } else {
                rest.add(addOn);
            }
        }
        ordered.addAll(rest);
        return ordered;
    }
}

/*
 * Binds the product detail layout to typed view fields. A static table gives each identified view
 * a slot, mapBindings fills a 72-entry array from the inflated tree, and the private constructor
 * casts those slots into the fields of FragmentProductDetailBinding. No expression writes to any
 * view, so the dirty-flag methods only track whether a rebind is pending. invalidateAll marks bit
 * 0x2 and asks for a rebind, executeBindings clears the flags, and hasPendingBindings reports
 * whether any bit is set. The single variable, id 6, is stored by setCategory without touching a
 * view.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 through 71 are numbered
        // here, and slot 0 is left for the root, which has no entry. The constructor reads the
        // slots by number, so renumbering an entry without changing the matching bindings index
        // hands a field the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.upper_panel, 2);
        sViewsWithIds.put(R.id.noImageAdded, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.stock_msg, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.product_basic_detail_panel, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.productName, 9);
        sViewsWithIds.put(R.id.manufacturer_name, 10);
        sViewsWithIds.put(R.id.parent_rating_panel, 11);
        sViewsWithIds.put(R.id.parent_rating_tv, 12);
        sViewsWithIds.put(R.id.parent_rating_star, 13);
        sViewsWithIds.put(R.id.parent_reviews_rating, 14);
        sViewsWithIds.put(R.id.relativeLayout, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.status, 17);
        sViewsWithIds.put(R.id.actualPrice, 18);
        sViewsWithIds.put(R.id.discountPercentage, 19);
        sViewsWithIds.put(R.id.quantity, 20);
        sViewsWithIds.put(R.id.offer_timing, 21);
        sViewsWithIds.put(R.id.offer_txt, 22);
        sViewsWithIds.put(R.id.txt_time, 23);
        sViewsWithIds.put(R.id.variantCardView, 24);
        sViewsWithIds.put(R.id.choose, 25);
        sViewsWithIds.put(R.id.variantRecyclerView, 26);
        sViewsWithIds.put(R.id.space_color_attributes, 27);
        sViewsWithIds.put(R.id.attribute_type, 28);
        sViewsWithIds.put(R.id.colors, 29);
        sViewsWithIds.put(R.id.attributes, 30);
        sViewsWithIds.put(R.id.attribute_name, 31);
        sViewsWithIds.put(R.id.subattributes, 32);
        sViewsWithIds.put(R.id.keyhighlight_panel, 33);
        sViewsWithIds.put(R.id.txtkeyHighlight, 34);
        sViewsWithIds.put(R.id.keyhighlightviewall, 35);
        sViewsWithIds.put(R.id.keyhighlightrv, 36);
        sViewsWithIds.put(R.id.share_panel, 37);
        sViewsWithIds.put(R.id.description_panel, 38);
        sViewsWithIds.put(R.id.description, 39);
        sViewsWithIds.put(R.id.txtDescription, 40);
        sViewsWithIds.put(R.id.description_detail, 41);
        sViewsWithIds.put(R.id.description_viewall, 42);
        sViewsWithIds.put(R.id.description_rv, 43);
        sViewsWithIds.put(R.id.specifications_panel, 44);
        sViewsWithIds.put(R.id.txtSpecification, 45);
        sViewsWithIds.put(R.id.Specificationviewall, 46);
        sViewsWithIds.put(R.id.Specificationrv, 47);
        sViewsWithIds.put(R.id.rating_panel, 48);
        sViewsWithIds.put(R.id.write_review, 49);
        sViewsWithIds.put(R.id.five_star, 50);
        sViewsWithIds.put(R.id.five_star_count, 51);
        sViewsWithIds.put(R.id.four_star, 52);
        sViewsWithIds.put(R.id.four_star_count, 53);
        sViewsWithIds.put(R.id.three_star, 54);
        sViewsWithIds.put(R.id.three_star_count, 55);
        sViewsWithIds.put(R.id.two_star, 56);
        sViewsWithIds.put(R.id.two_star_count, 57);
        sViewsWithIds.put(R.id.one_star, 58);
        sViewsWithIds.put(R.id.one_star_count, 59);
        sViewsWithIds.put(R.id.rating_progress, 60);
        sViewsWithIds.put(R.id.avg_rating, 61);
        sViewsWithIds.put(R.id.rating_rv, 62);
        sViewsWithIds.put(R.id.view_all_reviews, 63);
        sViewsWithIds.put(R.id.bottomCardView, 64);
        sViewsWithIds.put(R.id.similar_products_panel, 65);
        sViewsWithIds.put(R.id.txtProducts, 66);
        sViewsWithIds.put(R.id.Productsrv, 67);
        sViewsWithIds.put(R.id.related_products_progress_bar, 68);
        sViewsWithIds.put(R.id.opt_bottomCardView, 69);
        sViewsWithIds.put(R.id.progress_bar, 70);
        sViewsWithIds.put(R.id.no_internet_found_panel, 71);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 sizes the array to hold slot 0 for the root plus the highest numbered slot, 71, so it
        // must grow if a slot is added beyond 71.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type of the matching superclass constructor
        // parameter, in that constructor's parameter order rather than slot order. For example,
        // slot 67 (R.id.Productsrv) goes first as a RecyclerView. A cast that disagrees with the
        // view actually inflated at that id throws ClassCastException here. The leading 0 is the
        // number of observable fields this binding watches.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[61]
            , (in.fennolix.android.views.Add_To_cart_Panel) bindings[64]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.webkit.WebView) bindings[41]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[8]
            , (me.relex.circleindicator.CircleIndicator) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (in.fennolix.android.views.Internet_error_panel) bindings[71]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (in.fennolix.android.views.Add_To_cart_Panel) bindings[69]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[70]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[48]
            , (com.budiyev.android.circularprogressbar.CircularProgressBar) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.ProgressBar) bindings[68]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.view.View) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[49]
            );
        // Slot 0 is the root RelativeLayout, which is kept only in this private field because the
        // base class exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping, since mapping is already finished at
        // this point.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so framework lookups from that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial dirty mask with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright instead of OR-ing it in, so any other pending bits are discarded,
        // and then asks the framework to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the constructor's invalidateAll until executeBindings resets the mask
        // to 0. The read takes the same lock as every write to the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is recognised, and it is routed to setCategory after a cast, so a non-null value
     * that is not a ProductDetail throws ClassCastException. Any other id changes nothing and
     * returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.ProductDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment in the inherited mCategory field only. It sets no dirty bit and requests
     * no rebind, and no view reads the value.
     */
    public void setCategory(@Nullable in.fennolix.android.fragments.ProductDetail Category) {
        this.mCategory = Category;
    }

    /**
     * Returns false because the constructor registered a count of 0 observable fields, so no field
     * change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so that hasPendingBindings turns false. The
        // layout has no expressions, so no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

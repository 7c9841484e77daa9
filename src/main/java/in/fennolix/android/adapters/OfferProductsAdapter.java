/*
 * Shows offer products as cards with image, name and final price, plus the struck-out MRP and a
 * percentage off when the two prices differ. The price comes from the variant prices when the
 * variant selling price is not zero, and from the product's base prices otherwise. An active offer
 * then subtracts a flat amount, and the result is clamped at zero. Tapping a card opens the
 * product detail screen, except while Home's swipe refresh is running.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.OfferproductsPojo;

import java.util.List;

public class OfferProductsAdapter extends RecyclerView.Adapter<HomeProductsViewHolder> {
    Context context;
    List<OfferproductsPojo.Product> productList;

    public OfferProductsAdapter(Context context, List<OfferproductsPojo.Product> products) {
        this.context = context;
        this.productList = products;
    }

    @Override
    public HomeProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_products_list_items, null);
        return new HomeProductsViewHolder(context, view);
    }

    /**
     * Integer percentage saved, truncated toward zero: mrp 250 and sp 199 give 51 * 100 / 250 =
     * 20.4, shown as 20.
     */
    private int getPercentage(int mrp, int variantSp) {
        return ((mrp - variantSp) * 100 / mrp);
    }

    @Override
    public void onBindViewHolder(HomeProductsViewHolder holder, final int position) {
        try
        {
        // Image loading errors are caught and logged, so the name and prices are still bound.
        Picasso.with(context).load(productList.get(position).getProducts_details().getPrimary_image())
                .placeholder(R.drawable.defaultimage).into(holder.image);
    }catch (Exception e)
        {
            Log.d("exception",e.toString());
        }
        holder.productName.setText(productList.get(position).getProducts_details().getProduct_name());
        int mrp, sp;
        // A variant selling price of "0" means the base selling price and MRP are used instead;
        // all prices are parsed as int.
        if (Integer.parseInt(productList.get(position).getProducts_details().getVariant_sp()) != 0) {
            sp = Integer.parseInt(productList.get(position).getProducts_details().getVariant_sp());
            mrp = Integer.parseInt(productList.get(position).getProducts_details().getVariant_mrp());
        } else {
            sp = Integer.parseInt(productList.get(position).getProducts_details().getSelling_price());

            mrp = Integer.parseInt(productList.get(position).getProducts_details().getMrp());
        }
        // The offer amount is a flat deduction: sp 300 with offer_amount 50 becomes 250.
        if (productList.get(position).getProducts_details().getOffer_status().equalsIgnoreCase("1"))
            sp = sp - Integer.parseInt(productList.get(position).getProducts_details().getOffer_amount());
        // An offer larger than the price would go negative: sp 40 minus 50 is -10, shown as 0.
        if (sp < 0)
            sp = 0;
        holder.actualPrice.setText(MainActivity.currency + sp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while Home's refresh spinner is showing.
                if (!Home.swipeRefreshLayout.isRefreshing()) {
                    ProductDetail productDetailFragment = new ProductDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", productList.get(position).getProducts_details().getProduct_id());
                    productDetailFragment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(productDetailFragment, true);
                }
            }
        });
        // Without a discount the MRP and percentage views are cleared and the row returns early,
        // so a recycled holder does not keep an older product's values.
        if (mrp == sp) {
            holder.price.setText("");
            holder.discountPercentage.setText("");
            return;
        }
        // Strike-through is added to the existing paint flags, so the MRP appears crossed out.
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
        holder.price.setText(mrp + "");
        // With mrp 250 and sp 199 the card shows 250 struck out and "20% off".
        holder.discountPercentage.setText(getPercentage(mrp, sp) + "% off");

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}

/*
 * RecyclerView adapter that lists a product's variants, each with its name, price, struck-through
 * MRP and a "% off" label. The product's selected_varient index picks the highlighted row: it gets
 * green backgrounds and a visible strip, while the other rows get a grey border. Tapping a row
 * while isClickable is true writes the new index into the product, tells the listener and redraws
 * every row. The shown price is the selling price less the product's offer percentage when its
 * offer status is 1, and it never goes below zero.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.MyViewHolder> {

    /**
     * Public so that outside code can turn off taps; while false, a tap changes neither the
     * selection nor the listener.
     */
    public boolean isClickable = true;
    Context mContext;
    List<HomeResponsePojo.VariantData> variant_data;
    int mViewWidth;
    public int selectedPos = 0;
    ProductDetail productDetail;
    HomeResponsePojo.ProductData data;
    OnVarientSelectListener onVarientSelectListener;
    /**
     * This is a field, but each bind overwrites it before using it, so its value only matters
     * within one bind.
     */
    int disscount_percentage;
    int weight=3;
    public VariantsAdapter(Context mContext, List<HomeResponsePojo.VariantData> variant_data, ProductDetail productDetail, HomeResponsePojo.ProductData data , OnVarientSelectListener onVarientSelectListener) {
        this.mContext = mContext;
        this.variant_data = variant_data;
        this.productDetail = productDetail;
        this.data=data;
        this.onVarientSelectListener=onVarientSelectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_variant_list_items, viewGroup, false);
        return new MyViewHolder(v);
    }


    /**
     * Gives how far y is below x as a percent of x, e.g. x=200 and y=150 gives 100*50/200 = 25. An
     * MRP of zero divides by zero and gives a non-finite double.
     */
    private Double getPercentage(Double x, Double y) {
        return 100 * (x - y) / x;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Selection state lives on the product data, not in selectedPos, so the highlight always
        // follows data.getSelected_varient().
        if (data.getSelected_varient() == position) {
            holder.image1.setVisibility(View.GONE);
            holder.striplayout.setVisibility(View.VISIBLE);
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.soft_green));
            holder.striplayout.setBackgroundColor(mContext.getResources().getColor(R.color.dark_green));
            holder.size.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.light_black));
            // The selected row tints image, while unselected rows tint image1, which is visible
            // only for them.
            holder.image.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
        } else {
            holder.image1.setVisibility(View.VISIBLE);
            holder.striplayout.setVisibility(View.GONE);
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.relativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_square_grey));
            holder.size.setTextColor(mContext.getResources().getColor(R.color.black));

            holder.price.setTextColor(mContext.getResources().getColor(R.color.light_black));
            holder.image1.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_silver));

        }
        // Both prices are parsed from strings, so a non-numeric value throws NumberFormatException
        // during binding.
        double price = Double.parseDouble(variant_data.get(position).getVariant_sp());
        double mrp_price = Double.parseDouble(variant_data.get(position).getVariant_mrp());
        // The discount is taken from MRP and selling price before any offer; the offer percentage
        // is added to the "% off" label while the offer is on.
        disscount_percentage = getPercentage(mrp_price, price).intValue();

        holder.size.setText(variant_data.get(position).getVariant_name());
        if (data.getOffer_status() == 1) {

            // Here the offer percentage must be a whole-number string, because Integer.parseInt
            // rejects decimals. Example: price 150 with offer "10" gives an offer amount of 15, so
            // the price becomes 135.
            double offer_price = generateOfferPrice(Integer.parseInt(data.getOffer_percentage()), price);
            price = price - offer_price;

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickable) {
                    return;
                }
                data.setSelected_varient(position);
                onVarientSelectListener.onVarientSelect(position);
                // Rebinding every row clears the old row's highlight and draws the new one from
                // the updated selected index.
                notifyDataSetChanged();

            }
        });
        // An offer above 100 percent would make the price negative, so it is clamped to zero.
        if (price < 0.0) {
            price = 0.0;
        }

        // The price is a double joined to the currency string, so it prints with a decimal, e.g.
        // "135.0".
        holder.price.setText(MainActivity.currency + price);

        // This is an exact double comparison, so the MRP and discount labels are blanked only when
        // the final price equals the MRP to the last bit.
        if (mrp_price == price) {
            holder.discountPercentage.setText("");
            holder.mrp.setText("");
        } else {
            // The label adds the whole-number offer to the MRP-based discount, e.g. 25 + 10 gives
            // "35% off".
            holder.discountPercentage.setText((disscount_percentage + (data.getOffer_status() == 1 ? (int) Double.parseDouble(data.getOffer_percentage()) : 0)) + "% off");
            holder.mrp.setText("MRP: " + MainActivity.currency + mrp_price);
            // The flags start from the price view's paint flags and add strike-through, so the MRP
            // shows crossed out.
            holder.mrp.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return variant_data.size();
    }

    /**
     * Returns the amount to subtract, not the new price, e.g. 150 * 10 / 100 = 15.0.
     */
    private Double generateOfferPrice(int offerPercentage, Double price) {

        return (price * offerPercentage) / 100;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView size, mrp, price, discountPercentage;
        RelativeLayout relativeLayout, striplayout;
        ImageView image, image1;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            size = itemView.findViewById(R.id.size);
            price = itemView.findViewById(R.id.price);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            striplayout = itemView.findViewById(R.id.striplayout);
            image = itemView.findViewById(R.id.image);
            image1 = itemView.findViewById(R.id.image1);
            mrp = itemView.findViewById(R.id.mrp);
            discountPercentage = itemView.findViewById(R.id.discountPercentage);

        }
    }
}

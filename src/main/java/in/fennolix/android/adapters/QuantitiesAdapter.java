/*
 * Shows one product's variants as selectable rows, each with its name and price after any offer,
 * plus the MRP struck out when it differs. The selection is held in productData's selected
 * variant, not in the adapter. Tapping a row writes its position there and rebinds every row, so
 * only that row is drawn black. It then reports the position to the listener. When the offer
 * status is 1, the offer percentage is taken off each variant's selling price.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.model.HomeResponsePojo;

import java.text.DecimalFormat;
import java.util.List;

public class QuantitiesAdapter extends RecyclerView.Adapter<QuantitiesAdapter.MyViewHolder> {
    private Context context;
    /**
     * Taken from productData once in the constructor; each row reads its variant from it by
     * position.
     */
    private List<HomeResponsePojo.VariantData> variant_data;
    private HomeResponsePojo.ProductData productData;
    /**
     * Called after each selection, with the position already stored in productData.
     */
    private OnVarientSelectListener onVarientSelectListener;

    public QuantitiesAdapter(Context context, HomeResponsePojo.ProductData productData,OnVarientSelectListener onVarientSelectListener) {
        this.context = context;
        this.variant_data = productData.getVariant_data();
        this.productData = productData;
        this.onVarientSelectListener=onVarientSelectListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_quantity_row_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Prices are parsed as doubles, so fractional values are kept.
        double variantSP = Double.parseDouble(variant_data.get(position).getVariant_sp());
        double variantMRP = Double.parseDouble(variant_data.get(position).getVariant_mrp());

        if (productData.getOffer_status() == 1)
            variantSP = variantSP - generateOfferPrice(Integer.parseInt(productData.getOffer_percentage()), variantSP);

        // Selected row: black background with white text; other rows are reset to white with black
        // text.
        if (productData.getSelected_varient() == position) {
            //Selected
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.quantity_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.quantity_price.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            //Deselected
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.quantity_name.setTextColor(context.getResources().getColor(R.color.black));
            holder.quantity_price.setTextColor(context.getResources().getColor(R.color.black));

        }
        // "##.##" keeps at most two decimals and drops trailing zeros: 170.0 shows as 170.
        holder.quantity_name.setText(variant_data.get(position).getVariant_name() + " -" + " " + MainActivity.currency + " " +
                new DecimalFormat("##.##").format(variantSP));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productData.setSelected_varient(position);
                // Rebinds all rows so the previously selected row goes back to white.
                notifyDataSetChanged();
                onVarientSelectListener.onVarientSelect(position);
            }
        });
        // A negative price is compared as 0; when MRP equals the price the MRP text is cleared,
        // e.g. MRP 200 with SP 200 and no offer.
        if (variantMRP == ((variantSP < 0)?0:variantSP))
            holder.quantity_price.setText("");
        else {
            holder.quantity_price.setText(MainActivity.currency + " " + new DecimalFormat("##.##").format(variantMRP));
            holder.quantity_price.setPaintFlags(holder.quantity_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
        }

    }

    /**
     * Returns the discount amount, not the final price; the caller subtracts it.
     */
    private Double generateOfferPrice(int offer_percentage, Double variantSp) {

        return variantSp * offer_percentage / 100;
    }

    @Override
    public int getItemCount() {
        return variant_data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView quantity_name, quantity_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            quantity_name = itemView.findViewById(R.id.quantity_name);
            quantity_price = itemView.findViewById(R.id.quantity_price);
        }
    }
}

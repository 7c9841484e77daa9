/*
 * Lists the variants of one product as radio-button rows, each showing its name and a price
 * reduced by the product's offer percentage when an offer is active. The checked row is tracked in
 * selected_varient. A tap updates that index, stores it on productData, tells the listener, then
 * rebinds every row so that only the tapped row stays checked. Binding the checked row also calls
 * the listener, so it can fire more than once per selection.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class BottomSheetQuantitiesAdapter extends RecyclerView.Adapter<BottomSheetQuantitiesAdapter.MyViewHolder> {

    private Context context;
    List<HomeResponsePojo.VariantData> variant_data;
    HomeResponsePojo.ProductData productData;
    OnVarientSelectListener onVarientSelectListener;
    /**
     * Index of the checked row; seeded from the constructor and replaced on each tap.
     */
    int selected_varient;

    public BottomSheetQuantitiesAdapter(Context context, int selected_varient, HomeResponsePojo.ProductData productData,
                                        OnVarientSelectListener onVarientSelectListener) {
        this.context = context;
        this.variant_data = productData.getVariant_data();
        this.productData = productData;
        this.onVarientSelectListener = onVarientSelectListener;
        this.selected_varient = selected_varient;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_choose_quantity_row_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {



        // Prices arrive as strings; a value that is not numeric makes parseDouble throw while the
        // row is being bound.
        Double offer = Double.parseDouble(variant_data.get(i).getVariant_sp());
        Double mrp = Double.parseDouble(variant_data.get(i).getVariant_mrp());
        // An offer_status of 1 means an offer is active. The displayed price is then the selling
        // price minus its percentage share. Example: selling price 200 and percentage "10" give
        // 200 - 20 = 180.
        if (productData.getOffer_status()==1){
            offer =offer -generateOfferPrice(Integer.parseInt(productData.getOffer_percentage()),offer);
        }

        if (selected_varient==i){
            myViewHolder.radiobutton.setChecked(true);
            // Fires on every bind of the selected row, including the initial layout, so the
            // listener learns the preselected variant without any tap.
            onVarientSelectListener.onVarientSelect(i);
        }else {
            myViewHolder.radiobutton.setChecked(false);
        }

        myViewHolder.varient_name.setText(variant_data.get(i).getVariant_name());
        // Concatenating a Double prints its decimal form, so 180 shows as the currency prefix
        // followed by "180.0".
        myViewHolder.price.setText(MainActivity.currency + offer);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured index i is the position this row was bound at; notifyDataSetChanged
                // then rebinds every row, so the radio buttons reflect the new selection.
                selected_varient = i;
                productData.setSelected_varient(i);
                onVarientSelectListener.onVarientSelect(i);
                notifyDataSetChanged();
            }
        });

    }



    /**
     * Returns the discount amount, not the reduced price: price * percent / 100, for example 200 *
     * 10 / 100 = 20. The caller subtracts the result.
     */
    private Double generateOfferPrice(int percent, Double price) {
        Double offer_amount = 0.0;
        offer_amount = price * percent;
        offer_amount /= 100;
        return offer_amount;
    }

    @Override
    public int getItemCount() {
        return variant_data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RadioButton radiobutton;
        TextView varient_name, price;

        public MyViewHolder(View itemView) {
            super(itemView);
            radiobutton = itemView.findViewById(R.id.radiobutton);
            varient_name = itemView.findViewById(R.id.varient_name);
            price = itemView.findViewById(R.id.price);
        }
    }

}

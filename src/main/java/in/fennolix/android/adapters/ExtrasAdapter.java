/*
 * Shows one row per add-on group of a product. Each row gets the group name, a selection hint
 * chosen from the group's can_select value, and its own nested list of add-on items handled by
 * AddOnItemsAdapter. The same product object goes to every nested adapter, along with the row
 * position and the group's selection rules.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class ExtrasAdapter extends RecyclerView.Adapter<ExtrasAdapter.MyViewHolder> {

    private Context context;
    /**
     * Add-on groups in display order. The row count and each row's position index into this list,
     * so it must not be null.
     */
    List<HomeResponsePojo.AddOnData> addon_data;
    HomeResponsePojo.ProductData productModel;

    public ExtrasAdapter(Context context, List<HomeResponsePojo.AddOnData> addon_data, HomeResponsePojo.ProductData productModel) {
        this.context = context;
        this.addon_data = addon_data;
        this.productModel = productModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.extras_content_model, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.addon_item.setText(addon_data.get(position).getAddon_cat_name());
        HomeResponsePojo.AddOnData item = addon_data.get(position);
        // can_select picks the hint. A value of 1 means one choice, 2 allows every item and 3 caps
        // the count at required_custom. Any other value leaves the hint text unset, so a recycled
        // row keeps its previous text.
        if (item.getCan_select() == 1) {
            //  Single Selection
            holder.minimum_msg.setText("Please select any 1 option");
        } else if (item.getCan_select() == 3) {
            //  Custom Quantity
            int max_length = item.getRequired_custom() < item.getAddon_item_list().size() ? item.getRequired_custom() : item.getAddon_item_list().size();
            // The cap is the smaller of required_custom and the item count. For example,
            // required_custom 5 with 3 items gives "upto 3", and 2 with 3 items gives "upto 2".
            holder.minimum_msg.setText("You can select upto " + max_length + " items");
        } else if (item.getCan_select() == 2) {
            //  Multiple
            holder.minimum_msg.setText("You can select upto " + item.getAddon_item_list().size() + " items");
        }
        // A one-span grid lays the nested items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        holder.addon_items_recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh nested adapter is built on every bind, so a recycled row never keeps the
        // previous group's items. It receives the row position, the shared product, and the
        // group's selection mode, required status, items and custom cap.
        AddOnItemsAdapter extrasAdapter = new AddOnItemsAdapter(context, position, productModel, item.getCan_select(), item.getRequired_status(),
                item.getAddon_item_list(), item.getRequired_custom());
        holder.addon_items_recyclerView.setAdapter(extrasAdapter);
    }

    @Override
    public int getItemCount() {
        return addon_data.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView addon_items_recyclerView;
        TextView addon_item, minimum_msg;

        public MyViewHolder(View itemView) {
            super(itemView);

            addon_items_recyclerView = itemView.findViewById(R.id.addon_items_recyclerView);
            addon_item = itemView.findViewById(R.id.addon_item);
            minimum_msg = itemView.findViewById(R.id.minimum_msg);


        }

    }
}

/*
 * Shows one text row per add-on name, in list order, using the add_name_items layout.
 * AdOnListingAdapter creates one per cart row, passing the add-on names it has flattened for that
 * item.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdOnNamesAdapter extends RecyclerView.Adapter<AdOnNamesAdapter.MyViewHolder> {

    Context activity;
    Context context;
    JSONObject item_Obj=null;
    JSONArray addonItemsArray;
    List<String> addon_data;
    /**
     * The caller's list is stored as given, not copied, so the row count always follows that
     * list's current size.
     */
    public AdOnNamesAdapter(Context context, ArrayList<String> addon_data){
        this.context=context;
        this.addon_data=addon_data;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_name_items, parent, false);
        return new AdOnNamesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdOnNamesAdapter.MyViewHolder holder, int position) {
        // Each row's addon2 text view gets the name at its position.
        holder.addon.setText(addon_data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.addon_data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView addon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            addon = itemView.findViewById(R.id.addon2);

        }
    }


}

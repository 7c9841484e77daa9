/*
 * Lists the cart items in a dialog, each with its name, quantity and a nested list of chosen
 * add-on names, and lets the user raise or lower the quantity through the API. A row is shown when
 * it has add-ons or no variant, or when its variant name matches the name passed in; rows for
 * other variants are hidden. Plus and minus call updateQuantity, which swaps the count for a
 * spinner until the server answers. It then hides the row or dismisses the given dialog when
 * counts reach zero, and reports the new per-food count to the OnMinusPopupUpdate listener. The
 * API client is built once, in the constructor, from the stored user token.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.callback.OnMinusPopupUpdate;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.QuantityUpdateResponse;
import in.fennolix.android.model.addon.AdOnMinusResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdOnListingAdapter extends RecyclerView.Adapter<AdOnListingAdapter.MyViewHolder> {
    Context context;
    List<AdOnMinusResponse.Datum> data;
    String name;
    RecyclerView recyclerView;
    OnMinusPopupUpdate onMinusPopupUpdate;
    AlertDialog alertDialog;
    private UserPreferences mPref;
    private GlobalConstant mConstant;
    private ApiInterface2 apiInterface;
    /**
     * The token is read from user_table once, when the adapter is built, and handed to
     * Api.getClient for every later request.
     */
    public AdOnListingAdapter(Context context, List<AdOnMinusResponse.Datum> data, String name, OnMinusPopupUpdate onMinusPopupUpdate, AlertDialog alertDialog, RecyclerView recyclerView){
        this.context=context;
        this.data=data;
        this.name=name;
        this.recyclerView=recyclerView;
        this.onMinusPopupUpdate=onMinusPopupUpdate;
        this.alertDialog=alertDialog;
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(context);
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_on_data_list_items,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Branches are tried in order, so a row with add-ons takes the first branch even if it
        // also has a variant. A row with neither shows only its name and quantity. A variant row
        // is shown only if its variant name equals name, ignoring case, and then lists the
        // variant's own add-ons.
        if(data.get(position).getAddon_data()!=null){
            // Visibility is set in each shown branch because a recycled holder may have been
            // hidden for an earlier row.
            holder.cardView.setVisibility(View.VISIBLE);
            holder.productname.setText(data.get(position).getItem_name());
            holder.productQuantity.setText(data.get(position).getQuantity());
            getListing(holder,data.get(position).getAddon_data(),null);
        }
        else if (data.get(position).getAddon_data()==null && data.get(position).getVariant_data()==null){
            holder.cardView.setVisibility(View.VISIBLE);
            holder.productname.setText(data.get(position).getItem_name());
            holder.productQuantity.setText(data.get(position).getQuantity());
        }
        else if(data.get(position).getVariant_data()!=null){
            if(data.get(position).getVariant_data().getVariant_name().equalsIgnoreCase(name)){
                holder.cardView.setVisibility(View.VISIBLE);
                // Example: item Pizza with name Large is shown as "Pizza( Large)", with a space
                // after the parenthesis.
                holder.productname.setText(data.get(position).getItem_name()+"("+" "+name+")");
                holder.productQuantity.setText(data.get(position).getQuantity());
                getListing(holder,null,data.get(position).getVariant_data().getVariant_addon_data());
            }
            else{
                // Rows for other variants stay bound but take no space.
                holder.cardView.setVisibility(View.GONE);
            }
        }
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus sends type 2 and minus type 1; the new quantity comes back from the server
                // rather than being computed here.
                updateQuantity(holder,data.get(position).getCart_item_uid(),2,data,position);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQuantity(holder,data.get(position).getCart_item_uid(),1,data,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Holds each row's views, found once when the row is inflated; addonanmesrv hosts the nested
     * add-on name list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView productname;
        TextView productQuantity;
        ImageView minus;
        ImageView plus;
        ProgressBar update_progressbar;
        RecyclerView addonanmesrv;
        TextView addon;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productname=itemView.findViewById(R.id.productname);
            productQuantity=itemView.findViewById(R.id.productQuantity1);
            minus=itemView.findViewById(R.id.minus);
            plus=itemView.findViewById(R.id.plus);
            update_progressbar=itemView.findViewById(R.id.update_progressbar);
            addonanmesrv=itemView.findViewById(R.id.addonanmesrv);
            cardView=itemView.findViewById(R.id.cardView);
        }
    }

    /**
     * Flattens the item names of every add-on group, in order, from whichever list is non-null
     * into one list. Example: groups [Cheese, Olives] and [Mayo] give Cheese, Olives, Mayo. If
     * both lists are null the nested list is empty.
     */
    private void getListing(MyViewHolder holder, List<HomeResponsePojo.AddOnData> addon_data, List<AdOnMinusResponse.Variantaddondata> variantaddonList) {
        ArrayList<String> addon_name=new ArrayList<>();

        if(addon_data!=null){
            for(int i=0;i<addon_data.size();i++){
                for(int j=0;j<addon_data.get(i).getAddon_item_list().size();j++){
                    addon_name.add(addon_data.get(i).getAddon_item_list().get(j).getAddonitem_name());
                }
            }
        }
        if(variantaddonList!=null){
            for(int i=0;i<variantaddonList.size();i++){
                for(int j=0;j<variantaddonList.get(i).getAddon_item_list().size();j++){
                    addon_name.add(variantaddonList.get(i).getAddon_item_list().get(j).getAddonitem_name());
                }
            }
        }


        // A one-column grid stacks the names vertically; the new manager and adapter replace any
        // left from the holder's previous row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        holder.addonanmesrv.setLayoutManager(layoutManager);
        AdOnNamesAdapter adapter = new AdOnNamesAdapter(context, addon_name);
        holder.addonanmesrv.setAdapter(adapter);
    }


    /**
     * uid is the cart item's uid, and type is sent as its decimal string, so 2 becomes "2". The
     * quantity is hidden and the row's spinner shown until a callback runs.
     */
    public void updateQuantity(MyViewHolder holder, String uid, int type, List<AdOnMinusResponse.Datum> data, int position) {
        holder.update_progressbar.setVisibility(View.VISIBLE);
        holder.productQuantity.setVisibility(View.GONE);
        apiInterface.getUpdatedQuantity(uid,""+type).enqueue(new Callback<QuantityUpdateResponse>() {
            @Override
            public void onResponse(Call<QuantityUpdateResponse> call, Response<QuantityUpdateResponse> response) {
                holder.update_progressbar.setVisibility(View.GONE);
                // If both food_id_count and quantity are 0, the whole dialog is dismissed. If only
                // quantity is 0, just this row is hidden. Example: quantity 0 with food_id_count 3
                // hides the row and reports 3.
                if (response.code() == 200) {
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.productQuantity.setText(""+response.body().getQuantity());
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    if(response.body().getFood_id_count()==0 && response.body().getQuantity()==0){
                        alertDialog.dismiss();
                    }
                    else if(response.body().getQuantity()==0){
                        holder.cardView.setVisibility(View.GONE);
                    }

                    // The listener gets the new food_id_count even when the dialog has just been
                    // dismissed.
                    onMinusPopupUpdate.onQuantityUpdate(response.body().getFood_id_count());
                }
                else if(response.code()== 202){
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.productQuantity.setText(""+response.body().getQuantity());
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    if(response.body().getFood_id_count()==0 && response.body().getQuantity()==0){
                        alertDialog.dismiss();
                    }
                    else if(response.body().getQuantity()==0){
                        holder.cardView.setVisibility(View.GONE);
                    }
                    onMinusPopupUpdate.onQuantityUpdate(response.body().getFood_id_count());
                }

            }

            @Override
            public void onFailure(Call<QuantityUpdateResponse> call, Throwable t) {
                // A failure hides the spinner, logs the throwable and shows the connection-error
                // string.
                holder.update_progressbar.setVisibility(View.GONE);
                Log.e("error",t.toString());
                AppLog.getInstance().printToast(context,context.getResources().getString(R.string.internet_connection_error));
            }
        });
    }


}

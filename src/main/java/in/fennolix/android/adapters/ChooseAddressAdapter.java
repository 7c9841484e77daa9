/*
 * Binds a list of saved addresses into rows of a chooser shown inside ChooseAddressDialog, each
 * with a label, pincode, phone and a combined address line. Tapping a row passes its position to
 * OnAddressSelectCallback and then rebinds every row, so the checked radio and the edit link
 * follow each item's priority field. Tapping edit closes the chooser and opens Add_AddressDialog
 * filled with that address, handing OnAddressUpdateCallback on to it.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.callback.OnAddressSelectCallback;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.views.Add_AddressDialog;
import in.fennolix.android.views.ChooseAddressDialog;

import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressViewholder> {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind or
     * notify.
     */
    List<ViewAddressResponse.Data>data;
    Context mContext;
    GlobalConstant mConstant;
    FragmentActivity activity;
    OnAddressSelectCallback onAddressSelectCallback;
    OnAddressUpdateCallback callbackListener;
    ChooseAddressDialog chooseAddressDialog;

    public ChooseAddressAdapter(ChooseAddressDialog chooseAddressDialog,Context mContext,GlobalConstant mConstant,FragmentActivity activity,List<ViewAddressResponse.Data>Data,OnAddressUpdateCallback callbackListener,OnAddressSelectCallback onAddressSelectCallback){
        this.activity=activity;
        this.mContext=mContext;
        this.mConstant=mConstant;
        this.data=Data;
        this.onAddressSelectCallback=onAddressSelectCallback;
        this.callbackListener=callbackListener;
        this.chooseAddressDialog=chooseAddressDialog;
    }

    @NonNull
    @Override
    public ChooseAddressViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.choose_address_model, null);
        return new ChooseAddressViewholder(activity,view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAddressViewholder holder, final int position) {
        // The type is written first and overwritten just below for items whose type is "other" in
        // any case, which show their custom other_name instead.
        holder.address_type.setText(data.get(position).getType());
        holder.pincode.setText("pincode - "+data.get(position).getPincode());
        holder.phone.setText("+91"+data.get(position).getPhone());
        // Joins house, address and city with commas, e.g. house "12", address "Main Road", city
        // "Pune" gives "12,Main Road,Pune".
        holder.address_des.setText(data.get(position).getHouse()+","+ data.get(position).getAddress()+","+data.get(position).getCity());
        if (data.get(position).getType().equalsIgnoreCase("other")){
            holder.address_type.setText(data.get(position).getOther_name());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressSelectCallback.onAddressSelect(position);
                // Rebinds all rows after the callback has run, so radio state and edit visibility
                // are recomputed from each item's priority.
                notifyDataSetChanged();
            }
        });
        // Only a priority of "1", compared as a string ignoring case, checks the radio and shows
        // edit; any other value clears both, which recycled row views need.
        if (data.get(position).getPriority().equalsIgnoreCase("1")){
            holder.edit.setVisibility(View.VISIBLE);
            holder.address_img.setChecked(true);
        }else {
            holder.edit.setVisibility(View.GONE);
            holder.address_img.setChecked(false);
        }
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed before the edit dialog opens; the address goes in as a
                // Serializable under "editAddress" and the dialog is shown through the activity's
                // fragment manager with tag "dialog".
                chooseAddressDialog.dismiss();
                Add_AddressDialog add_addressDialog=Add_AddressDialog.getInstance(mContext,callbackListener);
                Bundle b=new Bundle();
                b.putSerializable("editAddress",data.get(position));
                add_addressDialog.setArguments(b);
                add_addressDialog.show(activity.getSupportFragmentManager(),"dialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Holds one address row's radio button and five text views, looked up once when the holder is
 * created so the adapter's bind step can fill them without searching the row again.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

public class ChooseAddressViewholder extends RecyclerView.ViewHolder {

    AppCompatRadioButton address_img;
    TextView address_type,address_des,phone,edit,pincode;

    public ChooseAddressViewholder(Context context, View itemView) {
        super(itemView);
        address_img=itemView.findViewById(R.id.address_img);
        address_type=itemView.findViewById(R.id.address_type);
        address_des=itemView.findViewById(R.id.address_des);
        phone=itemView.findViewById(R.id.phone);
        edit=itemView.findViewById(R.id.edit);
        pincode=itemView.findViewById(R.id.pincode);
    }
}

/*
 * Shows the user's saved addresses in a RecyclerView. Each row shows a label and icon chosen by
 * address type, the phone with a +91 prefix, the pincode and a joined address line. A row's edit
 * icon opens a popup under it. Its edit action opens Add_AddressDialog with that address. Its
 * delete action calls the server, and on success removes the entry, redraws and notifies the
 * address callback. A 401 reply clears the stored session preferences, opens Login and finishes
 * the task's activities. The list passed in is held and changed in place, so the caller's list
 * loses deleted entries too.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.callback.OnDataReceive;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.DeleteAddressPojo;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.views.Add_AddressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySavedAddressAdapter extends RecyclerView.Adapter<MySavedAddressAdapter.MyViewHolder> {
    ArrayList<Integer> selected_position = new ArrayList<Integer>();

    FragmentActivity activity;
    /**
     * Static, so creating any new adapter replaces the listener every instance and its pending
     * callbacks use; it is also handed to the edit dialog.
     */
    static OnAddressUpdateCallback callbackListener;
    Context mContext;
    List<ViewAddressResponse.Data> data;
    private GlobalConstant mContant;
    OnDataReceive onDataReceive;
    UserPreferences mPref;

    /**
     * mContext must be an Activity, since the 401 path casts it to call finishAffinity.
     */
    public MySavedAddressAdapter(Context mContext, FragmentActivity activity, List<ViewAddressResponse.Data> data, GlobalConstant mContant, UserPreferences mPref, OnAddressUpdateCallback callbackListener) {

        this.activity = activity;
        this.mContext = mContext;
        this.data = data;
        this.callbackListener = callbackListener;
        this.mContant = mContant;
        this.mPref = mPref;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                selected_position.add(1);
            } else {
                selected_position.add(0);
            }
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_saved_address_model, viewGroup, false);
        return new MySavedAddressAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.tv_address_place.setText(data.get(i).getType());
        // Phone is shown with a fixed +91 prefix, e.g. phone "X" becomes "+91X".
        myViewHolder.tv_phone.setText("+91"+data.get(i).getPhone());
        myViewHolder.pincode.setText("pincode - "+ data.get(i).getPincode());
        // House, address and city are joined by bare commas with no spaces.
        myViewHolder.tv_address.setText(data.get(i).getHouse()+","+data.get(i).getAddress()+","+data.get(i).getCity());
        // Type compares ignoring case, so "Home" and "HOME" both get the home icon; a null type
        // throws here. Any type other than home or work replaces the label with other_name and
        // uses the other icon.
        if (data.get(i).getType().equalsIgnoreCase("home")) {

            myViewHolder.address_icon.setImageResource(R.drawable.home_icon);
        }else if (data.get(i).getType().equalsIgnoreCase("work")){
            myViewHolder.address_icon.setImageResource(R.drawable.ic_work_black);
        } else {

            myViewHolder.tv_address_place.setText(data.get(i).getOther_name());
            myViewHolder.address_icon.setImageResource(R.drawable.ic_other_black);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address, tv_address_place, tv_phone, pincode;
        ImageView iv_edit;
        ImageView address_icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address_place = itemView.findViewById(R.id.tv_address_place);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            address_icon = itemView.findViewById(R.id.home_icon);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            pincode = itemView.findViewById(R.id.pincode);
            // The listener is set once per holder and reads getPosition() only when tapped, so it
            // follows whatever row the recycled holder shows at that moment.
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup is built on each tap. Its top-left corner is placed at the
                    // icon's left edge and bottom edge in screen coordinates.
                    final PopupWindow popupwindow_obj = popupDisplay();
                    Rect location = locateView(iv_edit);
                    popupwindow_obj.showAtLocation(iv_edit, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);

                    View layout = popupwindow_obj.getContentView();
                    View tv_edit = layout.findViewById(R.id.tv_edit);
                    // The edit and delete listeners are attached to the shown popup's own content
                    // view, so each popup instance gets its own handlers.
                    tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Add_AddressDialog add_addressDialog = Add_AddressDialog.getInstance(mContext, callbackListener);
                            Bundle bundle = new Bundle();
                            // The whole address object is passed as a Serializable under
                            // "editAddress" so the dialog opens with it filled in.
                            bundle.putSerializable("editAddress", data.get(getPosition()));
                            add_addressDialog.setArguments(bundle);
                            add_addressDialog.show(activity.getSupportFragmentManager(), "dialog");
                            popupwindow_obj.dismiss();
                        }
                    });
                    View tv_delete = layout.findViewById(R.id.tv_delete);
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at tap time and handed with the held list, so
                            // the delete targets the row tapped.
                            deleteAddress(getPosition(), data);
                            popupwindow_obj.dismiss();
                        }
                    });
                }
            });
        }
    }


    /**
     * Builds a new client with the token stored at call time and shows a progress dialog, which
     * both onResponse and onFailure dismiss.
     */
    private void deleteAddress(int position, List<ViewAddressResponse.Data> data) {
        Api api = new Api();
        ApiInterface2 apiInterface2 = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(activity, "Deleting Address...");
        apiInterface2.deleteAdress(data.get(position).getAddress_id()).enqueue(new Callback<DeleteAddressPojo>() {
            @Override
            public void onResponse(Call<DeleteAddressPojo> call, Response<DeleteAddressPojo> response) {
                pDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    DeleteAddressPojo deleteAddressPojo = response.body();
                    AppLog.getInstance().printToast(activity, deleteAddressPojo.getMessage());
                    // Removes the entry by the position captured at tap and redraws every row,
                    // then tells the callback that the addresses changed.
                    data.remove(position);
                    notifyDataSetChanged();
                    callbackListener.onAddressUpdated();

                } else {
                    statusCode = response.code();
                    // On 401 the four preference tables are cleared before moving to Login, so the
                    // next screen starts without the old session.
                    if (statusCode == 401) {
                        mPref.clearUserPref("user_table");
                        mPref.clearUserPref("booking_table");
                        mPref.clearUserPref("search_table");
                        mPref.clearUserPref("session_table");
                        Config.moveTo(mContext, Login.class);
                        ((Activity) mContext).finishAffinity();
                    } else {
                        AppLog.getInstance().printToast(activity, "Something went wrong!");
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteAddressPojo> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });

    }


    /**
     * Returns a popup holding the edit and delete buttons, sized to its content and focusable so
     * it takes input focus while shown; the caller positions and shows it.
     */
    public PopupWindow popupDisplay() {

        PopupWindow popupWindow = new PopupWindow(activity);

        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_delete_buttons, null);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        return popupWindow;
    }

    // Returns the view's bounds in screen coordinates, or null if unavailable
    public static Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null)
            return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }

        // Right and bottom add the view's size to its screen origin, e.g. origin (100, 400) with a
        // 48 by 48 view gives right 148 and bottom 448.
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

}

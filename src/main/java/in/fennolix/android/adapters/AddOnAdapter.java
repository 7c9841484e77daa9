/*
 * Lists one row per add-on JSON string of a single product and lets the user raise that row's cart
 * quantity. Each bind reads the in-memory cart snapshot mCacheList to show the stored count. The
 * plus button sends the next count to the server through addToCart. A 200 or 202 reply is mirrored
 * into the Room cart by addToLocalCart, which reloads mCacheList before notifyDataSetChanged
 * redraws the rows. Add-on selections are checked and turned into a JSON object by
 * checkValidationOnSelectedItems, which writes into the shared extraJsonArray field.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.MyViewHolder> {

    Context activity;
    List<HomeResponsePojo.ProductData> productModel;
    HomeResponsePojo.ProductData model;
    int quantity;
    String name;
    ArrayList<String> addonJsonList;
    String variant_uid, variant_name;
    List<CartItem> mCacheList;
    View view;
    UserPreferences mPref;
    GlobalConstant mConstant;
    ApiInterface2 apiInterface;
    /**
     * Collects the addon_item_price objects while getdata parses one row, and is replaced with an
     * empty array when getdata finishes, so each bind starts from empty.
     */
    JSONArray addonPriceArray;
    private AppDatabase db;
    /**
     * Built up per request: addToCart replaces it with an empty object and
     * checkValidationOnSelectedItems then adds one key per add-on group, so the string sent
     * carries only the current selection.
     */
    public JSONObject extraJsonArray;

    /**
     * mCacheList is the cart as it stood when the adapter was built; it is read to show quantities
     * and is reloaded from the database after each local cart write.
     */
    public AddOnAdapter(Context activity, HomeResponsePojo.ProductData model, ArrayList<String> addonJsonList, String variant_uid, List<CartItem> mCacheList, String variant_name) {
        this.activity = activity;
        this.model = model;
        this.addonJsonList = addonJsonList;
        this.variant_uid = variant_uid;
        this.mCacheList = mCacheList;
        this.variant_name = variant_name;

        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(activity);
        addonPriceArray = new JSONArray();


        Api api = new Api();
        // This client uses the token stored at construction time; addToCart builds a fresh one
        // before each request, so each request carries the token stored at the time of the tap.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        // Room handle used by addToLocalCart for its reads, deletes and insert.
        db = MySingleton.getInstance().getRoomInstance(activity, new GlobalConstant());


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_on_data_list_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // Finds the cart row for this product and row. With variants it needs the same variant
        // name and the same add-on JSON; without variants any row with no variant name counts. The
        // loop does not stop on a hit, so with several matches the last one's count is shown.
        boolean b = false;
        int quan = 0;
        for (int j = 0; j < mCacheList.size(); j++) {
            if (mCacheList.get(j).getId().equalsIgnoreCase(model.getId())) {
                if (model.getVariant_data() != null && variant_name.equalsIgnoreCase(mCacheList.get(j).getVariant_name()) && addonJsonList.get(i).equalsIgnoreCase(mCacheList.get(j).getAddon_data())) {
                    b = true;
                    quan = mCacheList.get(j).getAddon_count();
                } else {
                    if (model.getVariant_data() == null && (mCacheList.get(j).getVariant_name() == null || mCacheList.get(j).getVariant_name().isEmpty())) {
                        b = true;
                        quan = mCacheList.get(j).getAddon_count();
                    }
                }
            }
        }

        // Without a match the quantity text is left as it was, not reset.
        if (b) {
            myViewHolder.productQuantity.setText("" + quan);
        }

        myViewHolder.productname.setText(model.getItem_name());
        // A malformed add-on string makes the JSONArray constructor throw; the exception is only
        // printed and the row keeps its name and count.
        try {
            getdata(myViewHolder, addonJsonList.get(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        myViewHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is looked up again at tap time, but the add-on JSON is not compared
                // here, so for a variant product any row with the same variant name supplies it.
                // The request then asks for one more, e.g. a stored 2 sends 3.
                int quan = 0;
                for (int j = 0; j < mCacheList.size(); j++) {
                    if (mCacheList.get(j).getId().equalsIgnoreCase(model.getId())) {
                        if (model.getVariant_data() != null && variant_name.equalsIgnoreCase(mCacheList.get(j).getVariant_name())) {
                            quan = mCacheList.get(j).getAddon_count();
                        } else {
                            if (model.getVariant_data() == null && (mCacheList.get(j).getVariant_name() == null || mCacheList.get(j).getVariant_name().isEmpty())) {
                                quan = mCacheList.get(j).getAddon_count();
                            }
                        }
                    }
                }
                addToCart(variant_uid, addonJsonList.get(i), ++quan, variant_name, i, model.getAddon_data());
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per add-on JSON string; an empty list shows nothing.
        return addonJsonList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView addon;
        TextView productname, productQuantity;
        ImageView minus, plus;
        RecyclerView addonanmesrv;
        ProgressBar update_progressbar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productname = itemView.findViewById(R.id.productname);
            productQuantity = itemView.findViewById(R.id.productQuantity1);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            update_progressbar = itemView.findViewById(R.id.update_progressbar);
            addonanmesrv = itemView.findViewById(R.id.addonanmesrv);


        }
    }

    /**
     * Expects v to be a JSON array of objects, each holding an addon_item_price array. An element
     * without that array is skipped with its exception printed, while a string that is not an
     * array at all throws to the caller. When parsing succeeds, the nested list gets a
     * single-column grid layout.
     */
    public void getdata(MyViewHolder myViewHolder, String v) throws JSONException {
        JSONArray jsonArray = new JSONArray(v);

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object;
            try {
                object = jsonArray.getJSONObject(i);
                JSONArray jsonArray1 = object.getJSONArray("addon_item_price");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject object1 = jsonArray1.getJSONObject(j);
                    addonPriceArray.put(object1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        myViewHolder.addonanmesrv.setLayoutManager(layoutManager);
        addonPriceArray = new JSONArray();
    }


    /**
     * Runs the Room query on the calling thread and returns every cart row.
     */
    private List<CartItem> getCachedCartList() {
        return MySingleton.getInstance()
                .getRoomInstance(activity, new GlobalConstant())
                .userDao()
                .getAll();
    }

    /**
     * food_item_id is given the variant uid and addon_item_id the add-on JSON string. When the
     * product has add-on groups, the selection of the cart row holding addonJsonList[pos] must pass
     * validation or nothing is sent.
     */
    private void addToCart(String food_item_id, String addon_item_id, int addon_quantity, String selected_Variant_name, int pos, List<HomeResponsePojo.AddOnData> addon_data) {
        // Must be reset before validation, because validation adds keys to this field and then
        // serialises it.
        extraJsonArray = new JSONObject();

        ArrayList<String> addon_sub_id_list = new ArrayList<>();
        String addOnData = null;
        if (addon_data != null) {
            // With several matching cart rows, the last row's selection is used.
            ArrayList<ArrayList<String>> selected_addon = null;
            // The selection comes from the cart row whose add-on JSON this adapter row shows, the
            // same match as in the bind step.
            for (CartItem row : mCacheList) {
                if (row.getId().equalsIgnoreCase(model.getId()) && addonJsonList.get(pos).equalsIgnoreCase(row.getAddon_data())) {
                    selected_addon = row.getSelected_addon();
                }
            }
            // Group uids are gathered in addon_data order, so index i of the selection, of the uid
            // list and of addon_data all describe the same group.
            for (int j = 0; j < addon_data.size(); j++) {
                addon_sub_id_list.add(addon_data.get(j).getAddon_uid());
            }
            addOnData = checkValidationOnSelectedItems(selected_addon, addon_sub_id_list, addon_data, false);
            if (addOnData == null) {
                return;
            }
        }

        // The cast needs activity to be an Activity; the dialog is dismissed at the start of both
        // callbacks.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) activity, "Loading...");
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // The quantity goes as a decimal string, and addOnData is null for products without add-on
        // groups.
        apiInterface.addToCart(model.getId(), addon_quantity + "", food_item_id, addOnData, "2").enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {

                pDialog.dismiss();
                // Only 200 also restarts the services and refetches the server cart; 202 just
                // shows the message and saves locally. Other codes only close the dialog.
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(activity, true, false);
                    AppLog.getInstance().printToast(activity, response.body().getMessage());
                    // addToLocalCart calls equalsIgnoreCase on the variant name, so
                    // selected_Variant_name must not be null here.
                    addToLocalCart("", selected_Variant_name, null, addon_quantity, addonJsonList.get(pos));
                    notifyDataSetChanged();
                } else if (response.code() == 202) {
                    AppLog.getInstance().printToast(activity, response.body().getMessage());
                    addToLocalCart("", selected_Variant_name, null, addon_quantity, addonJsonList.get(pos));
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                pDialog.dismiss();
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Replaces at most one row: the first stored row for this product whose add-on data is null is
     * deleted. When variant_name is not empty, that row must also have the same variant name. The
     * new row is then inserted either way. It always has null add-on data and null multi_option,
     * whatever is passed.
     */
    private void addToLocalCart(String variant_uid, String variant_name, List<HomeResponsePojo.AddOnData> multi_option, int addon_count, String addonJsonList) {
        CartItem item = new CartItem();
        item.setId(model.getId());
        item.setProduct_name(model.getItem_name());
        item.setProduct_image(model.getPrimary_image());
        item.setAddon_count(addon_count);
        item.setVariant_uid(variant_uid);
        item.setVariant_name(variant_name);
        item.setMulti_option(null);
        item.setOffer_status(model.getOffer_status());
        item.setOffer_percentage(model.getOffer_percentage());
        item.setAddon_data(null);
        boolean is_update = false;
        // getAll is queried again on each access, so each index reads a fresh list; the loop
        // breaks right after a delete.
        for (int j = 0; j < db.userDao().getAll().size(); j++) {
            if (model.getId().equalsIgnoreCase(db.userDao().getAll().get(j).getId())) {
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(j).getVariant_name())) {
                        if (db.userDao().getAll().get(j).getAddon_data() == null) {
                            db.userDao().delete(db.userDao().getAll().get(j));
                            is_update = true;
                            break;
                        }
                    }
                } else if (variant_name.equalsIgnoreCase("")) {
                    if (db.userDao().getAll().get(j).getAddon_data() == null) {
                        db.userDao().delete(db.userDao().getAll().get(j));
                        is_update = true;
                        break;
                    }
                }
            }
        }
        // The toast reflects whether an older row was replaced.
        if (is_update) {
            AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.item_update_to_cart));
        } else {
            AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.item_added_to_cart));
        }

        db.userDao().insertAll(item);
        // Reloading lets later binds and taps read what was just written.
        mCacheList = getCachedCartList();
        Config.stopServices();
        Config.getCartList(activity, true, true);

    }

    /**
     * Returns null after a toast naming the first group with required_status 1 and nothing chosen.
     * Otherwise returns extraJsonArray as a string with one key per group uid, and a group with no
     * choice and required_status 0 gets no key. For example, groups A and B with [["0","2"],[]]
     * and B optional give {"A":[id of item 0, id of item 2]}. Each list in selected_addon must
     * line up by index with addon_data and addon_sub_id_list.
     */
    private String checkValidationOnSelectedItems(ArrayList<ArrayList<String>> selected_addon, ArrayList<String> addon_sub_id_list, List<HomeResponsePojo.AddOnData> addon_data, boolean flag) {
        boolean done = true;
        for (int i = 0; i < selected_addon.size(); i++) {
            if (selected_addon.get(i).size() == 0 && addon_data.get(i).getRequired_status() == 1) {
                done = false;
                AppLog.getInstance().printToast(activity, "Please select atleast 1 option from " + addon_data.get(i).getAddon_cat_name());
                break;
            }
        }
        if (!done) {
            return null;
        }

        for (int i = 0; i < selected_addon.size(); i++) {
            if (selected_addon.get(i).size() == 0 && addon_data.get(i).getRequired_status() == 0) {
            } else {
                JSONArray jsonArray = new JSONArray();
                try {
                    for (int j = 0; j < selected_addon.get(i).size(); j++) {
                        // Entries are item indices as strings; a non-numeric entry throws
                        // NumberFormatException and an out-of-range index throws too, and this
                        // catch handles neither.
                        jsonArray.put(addon_data.get(i).getAddon_item_list().get(Integer.parseInt(selected_addon.get(i).get(j))).getAddon_item_id());
                    }
                    // addToCart passes false, so these keys are not added on that path.
                    if (flag) {
                        extraJsonArray.put("qty", quantity);
                        extraJsonArray.put("variant_uid", model.getVariant_data() == null ? "" : variant_uid);
                        extraJsonArray.put("food_item_id", model.getId());
                    }
                    extraJsonArray.put(addon_sub_id_list.get(i), jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return extraJsonArray.toString();
    }


}

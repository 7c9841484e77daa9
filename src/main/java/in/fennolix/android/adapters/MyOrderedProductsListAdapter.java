/*
 * Lists the products of one order in a RecyclerView. Each row shows the name with its variant, a
 * tappable addon summary, the quantity and a Picasso-loaded image, plus a rate button when the
 * order's status is 3. The constructor picks the order out of data by position and keeps its
 * product list, and binding reads both that list and the order's status. Tapping the addon text
 * builds a dialog of addon categories and items with prices scaled by quantity. Tapping rate opens
 * a RatingDialog for that product with the shared refresh listener. The API client is built once
 * at construction with the stored user token.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.my_orders.Datum;
import in.fennolix.android.model.my_orders.Product;
import in.fennolix.android.model.rating_model.RatingModel;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.views.RatingDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderedProductsListAdapter extends RecyclerView.Adapter<MyOrderedProductsListAdapter.MyViewHolder>  {
    /**
     * Product list of the chosen order, taken once in the constructor; it is the row source and
     * sets the row count.
     */
    List<Product> products;
    List<Datum> data;
    FragmentActivity activity;
    ApiInterface2 apiInterface;
    protected UserPreferences mPref;
    protected GlobalConstant mConstant;
    /**
     * Index of the order within data, not a row index; binding uses it to read that order's status
     * for every row.
     */
    int position;
    CommonRefreshListener commonRefreshListener;


    /**
     * data must hold an entry at position, or data.get throws IndexOutOfBoundsException before any
     * field after activity, data and the listener is set.
     */
    public MyOrderedProductsListAdapter(FragmentActivity activity, List<Datum> data, int position, CommonRefreshListener commonRefreshListener) {
        this.activity = activity;
        this.data = data;
        this.commonRefreshListener = commonRefreshListener;
        this.products = data.get(position).getProducts();
        this.position = position;
        mConstant=new GlobalConstant();
        mPref=new UserPreferences();
        // Preferences are initialised with the activity before the token is read on the next
        // lines; reading earlier would have no backing store.
        mPref.preferencesInitialize(activity);
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_ordered_products_items_list, viewGroup, false);
        return new MyOrderedProductsListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The name is set first and then extended only when a variant exists, e.g. name "Pizza"
        // with variant "Large" shows "Pizza, Large".
        myViewHolder.productName1.setText(products.get(i).getProduct_name());
        if(products.get(i).getVariant_name()!=null){
            myViewHolder.productName1.setText(myViewHolder.productName1.getText().toString()+", "+products.get(i).getVariant_name());
        }

        // Visibility is set in both branches because holders are recycled; without the GONE branch
        // a row with no addons could keep the VISIBLE label of an earlier row.
        if (products.get(i).getAddon_data() == null) {
            myViewHolder.productattributes.setVisibility(View.GONE);
        } else {
            myViewHolder.productattributes.setVisibility(View.VISIBLE);
            // The count is the number of addon categories in the list, not of single items, e.g.
            // two categories shows "View 2 more addons".
            myViewHolder.productattributes.setText("View " + products.get(i).getAddon_data().size() + " more addons");
            myViewHolder.productattributes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads products at the bound index when tapped and passes the
                    // product quantity so the dialog can scale item prices.
                    showAddons(products.get(i).getAddon_data(), products.get(i).getQuantity());
                }
            });

        }
        myViewHolder.productQuantity.setText("Quantity : " + products.get(i).getQuantity());


        // Rating is offered only for orders with status 3
        if (data.get(position).getOrder_status() == 3) {
            // Both branches set the panel's visibility so a recycled row from a rated-status order
            // does not keep showing it for another status.
            myViewHolder.rating_panel.setVisibility(View.VISIBLE);
            myViewHolder.rate_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the product's id, image URL and name under the keys "id",
                    // "image" and "name", and is shown through the activity's fragment manager.
                    RatingDialog ratingDialog = RatingDialog.getInstance(activity, commonRefreshListener);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", products.get(i).getId());
                    bundle.putString("image", products.get(i).getPrimary_image());
                    bundle.putString("name", products.get(i).getProduct_name());
                    ratingDialog.setArguments(bundle);
                    ratingDialog.show(activity.getSupportFragmentManager(), "dialog");
                }
            });
        } else {
            myViewHolder.rating_panel.setVisibility(View.GONE);
        }
        // Any exception from logging the path or starting the Picasso load falls back to the
        // default image, which is also the placeholder while loading.
        try {
            Log.d("image",products.get(i).getPrimary_image());
            Picasso.with(activity).load(products.get(i).getPrimary_image())
                    .placeholder(R.drawable.defaultimage).into(myViewHolder.productImage1);
        } catch (Exception e) {
            myViewHolder.productImage1.setImageResource(R.drawable.defaultimage);

        }
    }

    private void init_Rating(MyViewHolder myViewHolder, int i, String id) {

    }


    @Override
    public int getItemCount() {
        // One row per product of the single chosen order.
        return products.size();
    }

    /**
     * Caches the row's views once per holder so binding does not repeat the findViewById lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage1;
        TextView productName1, productattributes, productQuantity, productPrice;
        LinearLayout rating_panel;
        TextView rate_product;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            productImage1 = itemView.findViewById(R.id.productImage1);
            productName1 = itemView.findViewById(R.id.productName1);
            productattributes = itemView.findViewById(R.id.productattributes);
            productQuantity = itemView.findViewById(R.id.productQuantity);
            productPrice = itemView.findViewById(R.id.productPrice);
            rate_product = itemView.findViewById(R.id.rate_product);
            rating_panel = itemView.findViewById(R.id.rating_panel);
        }
    }

    private void sendRatingToServer(String productid, float rating, int position) {
        Call<RatingModel> ratingModelCall = apiInterface.addRatingStar(productid, rating);
        ratingModelCall.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                RatingModel ratingModel = response.body();
                int statusCode = response.code();
                if (statusCode == 200) {
                    AppLog.getInstance().printToast(activity, ratingModel.getMessage());
                    commonRefreshListener.onRefresh();
                } else {
                    statusCode = response.code();
                    if (statusCode == 401) {
                        mPref.clearUserPref("user_table");
                        mPref.clearUserPref("booking_table");
                        mPref.clearUserPref("search_table");
                        mPref.clearUserPref("session_table");
                    } else {
                        AppLog.getInstance().printToast(activity, "Something went wrong please try again");
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private void setRatingStarColor(RatingBar rating_bar, float rating) {
        int setColor;
        if (rating > 2) {
            setColor = this.activity.getResources().getColor(R.color.progress_green);
        } else if (rating > 1) {
            setColor = this.activity.getResources().getColor(R.color.progress_yellow);

        } else {
            setColor = this.activity.getResources().getColor(R.color.progress_red);

        }
        Drawable drawable = ((LayerDrawable) rating_bar.getProgressDrawable()).getDrawable(2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(drawable, setColor);
        } else {
            drawable.setColorFilter(setColor, PorterDuff.Mode.SRC_IN);
        }

    }


    /**
     * Builds a modal list of the given addon categories, one section per category holding one row
     * per item, then shows it with a close icon.
     */
    private void showAddons(List<Product.AddonData> data, int quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogSlideAnim);
        // Not cancelable, so back presses and outside touches leave it open and only the close
        // icon dismisses it.
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent_view = inflater.inflate(R.layout.dialog_addons, null);
        builder.setView(parent_view);
        ImageView close = parent_view.findViewById(R.id.close);
        LinearLayout addon_panel = parent_view.findViewById(R.id.addon_panel);
        for (int i = 0; i < data.size(); i++) {
            LayoutInflater addons = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = addons.inflate(R.layout.addons_layout_for_dialog, null);
            TextView type = view.findViewById(R.id.type);
            LinearLayout addon_layout = view.findViewById(R.id.addon_layout);
            type.setText(data.get(i).getAddon_cat_name());
            // Each item row repeats the product quantity, because an addon is counted once per
            // unit ordered.
            for (int j = 0; j < data.get(i).getAddon_item_list().size(); j++) {
                View view_addon_item = addons.inflate(R.layout.addons_item_layout_for_dialog, null);
                TextView type_tv = view_addon_item.findViewById(R.id.type_tv);
                TextView quantity_tv = view_addon_item.findViewById(R.id.quantity_tv);
                TextView price_tv = view_addon_item.findViewById(R.id.price_tv);
                type_tv.setText(data.get(i).getAddon_item_list().get(j).getAddonitem_name());
                quantity_tv.setText(quantity + "");
                // The item price string is parsed as a double and multiplied by quantity, e.g.
                // quantity 2 and price "45.5" shows "91.0"; a non-numeric price throws
                // NumberFormatException here.
                price_tv.setText((quantity * Double.parseDouble(data.get(i).getAddon_item_list().get(j).getAddonitem_price())) + "");
                addon_layout.addView(view_addon_item);
            }
            // The category section is added only after all its item rows, so each section is
            // complete when placed in the panel.
            addon_panel.addView(view);

        }
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The close icon lives in parent_view, which is the dialog's content, so the listener can
        // be attached after show and still dismisses this dialog instance.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }

}

/*
 * Shows each product of one order as a row with its name and variant, image, quantity, an addons
 * link and, when the order status equals 3, a rating bar. Changing a row's rating recolours the
 * stars, posts the rating to the API and then calls the refresh listener on success. A
 * cancellation form dialog sets the shared reason and comment fields; cancelOrderedItem reads the
 * comment field, so that dialog must have been built first. The reason field is cleared again
 * whenever the form is dismissed or cancelled.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.MyOrderedProductsDetailFragment;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.my_orders.Product;
import in.fennolix.android.model.order_detail.CancelOrderResponse;
import in.fennolix.android.model.order_detail.OrderDetailResponse;
import in.fennolix.android.model.rating_model.RatingModel;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.views.RatingDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailOrderedProductsListAdapter extends RecyclerView.Adapter<DetailOrderedProductsListAdapter.MyViewHoder> {
    List<Product> products;
    /**
     * Set each time showDialog builds the cancellation form; cancelOrderedItem later reads the
     * comment text from here.
     */
    TextView cancelItem;
    TextView selectReason;
    EditText comment;
    Context mContext;
    OrderDetailResponse data;
    ApiInterface2 apiInterface;
    GlobalConstant mConstant;
    CommonRefreshListener commonRefreshListener;
    MyOrderedProductsDetailFragment myOrderedProductsDetailFragment;
    protected UserPreferences mPref;
    /**
     * Holds the title of the chosen cancellation reason; null means no reason is chosen yet, which
     * blocks submission.
     */
    String reason=null;

    public DetailOrderedProductsListAdapter(MyOrderedProductsDetailFragment fragment, Context context, ApiInterface2 apiInterface, GlobalConstant mConstant, OrderDetailResponse data, CommonRefreshListener commonRefreshListener) {
        this.mContext=context;
        this.data=data;
        this.apiInterface=apiInterface;
        this.mConstant=mConstant;
        this.commonRefreshListener=commonRefreshListener;
        myOrderedProductsDetailFragment=fragment;
        // Binding and the item count both index this list, so the response must carry a non-null
        // item list.
        products=data.getItem_list();

        // Initialised here so the 401 handlers can clear the stored user, booking, search and
        // session tables.
        mPref = new UserPreferences();
        mPref.preferencesInitialize(context);
    }

    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_ordered_products_item_list,parent,false);
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoder holder, final int position) {
           // The variant is appended after a comma, e.g. "Shirt" with variant "M" shows "Shirt,
           // M".
           holder.productName1.setText(products.get(position).getProduct_name());
           if(products.get(position).getVariant_name()!=null)
               holder.productName1.setText(holder.productName1.getText().toString()+", "+products.get(position).getVariant_name());

           // Without addon data the link is hidden; otherwise its text counts the addon entries,
           // e.g. two entries give "View 2 more addons".
           if(products.get(position).getAddon_data()==null){
               holder.productattributes.setVisibility(View.GONE);

           }
           else {
               holder.productattributes.setVisibility(View.VISIBLE);
               holder.productattributes.setText("View " + products.get(position).getAddon_data().size() + " more addons");
               holder.productattributes.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // Reads the list at the bound position and passes the product quantity,
                       // which scales each addon price in the dialog.
                       showAddons(products.get(position).getAddon_data(), products.get(position).getQuantity());
                   }
               });
           }

           // If anything in this block throws, the row falls back to the default image and no
           // image click is set.
           try {
               Log.d("image",products.get(position).getPrimary_image());
               Picasso.with(mContext).load(products.get(position).getPrimary_image()).placeholder(R.drawable.defaultimage).into(holder.productImage1);
               holder.productImage1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // Opens the product detail screen for this product id; the cast requires
                       // the context to be a MainActivity.
                       Fragment fragment = new ProductDetail();
                       Bundle args = new Bundle();
                       args.putString("product_id", products.get(position).getId());

                       fragment.setArguments(args);
                       ((MainActivity) mContext).loadFragment(fragment, true);
                   }
               });
           } catch (Exception e) {
               holder.productImage1.setImageResource(R.drawable.defaultimage);
           }
           holder.productQuantity.setText("Quantity : "+products.get(position).getQuantity());

           // Rating is offered only for orders whose status equals 3; other rows hide the whole
           // panel.
           if(data.getOrder_status()!=3){
               holder.rating_panel.setVisibility(View.GONE);
           }
           else {
               holder.rating_panel.setVisibility(View.VISIBLE);
               holder.rating_bar.setOnRatingBarChangeListener(null);
               if(products.get(position).getRating_data()!=null){
                    // The previous row's listener is removed above, so setting the stored rating
                    // here sends nothing to the server.
                    holder.rating_bar.setRating(products.get(position).getRating_data().getRating());
                   // The stars take the colour matching the stored rating, using the same
                   // thresholds as live changes.
                   setRatingStarColor(holder.rating_bar,products.get(position).getRating_data().getRating());

               }

               // The listener is attached only after the stored rating is set, so just later
               // changes reach the server.
               init_Rating(holder,position,products.get(position).getId());
               holder.rate_product.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // The dialog gets the product id, image and name as arguments and shares
                       // the refresh listener for reloading after a rating.
                       RatingDialog ratingDialog=RatingDialog.getInstance(mContext,commonRefreshListener);
                       Bundle args=new Bundle();
                       args.putString("id",products.get(position).getId());
                       args.putString("image",products.get(position).getPrimary_image());
                       args.putString("name",products.get(position).getProduct_name());
                       ratingDialog.setArguments(args);
                       ratingDialog.show(myOrderedProductsDetailFragment.getFragmentManager(),"dialog");
                   }
               });

           }
    }

    /**
     * Attaches the listener that handles every later change to this row's rating bar.
     */
    private void init_Rating(final MyViewHoder holder, final int position, final String product_id) {
        holder.rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // a rating below one star is not allowed
                if(rating<1) {
                    // Setting one star calls this listener again with 1, which then colours the
                    // stars red and sends a rating of 1.
                    holder.rating_bar.setRating(1f);
                    return;
                }

                setRatingStarColor(ratingBar,rating);

                sendRatingToServer(product_id,rating,holder,position);

            }
        });
    }

    /**
     * Above 2 stars is green, above 1 up to 2 is yellow, otherwise red; e.g. 2.5 gives green, 2
     * gives yellow, 1 gives red.
     */
    private void setRatingStarColor(RatingBar ratingBar, float rating) {
        int color;
        if(rating>2){
            color=mContext.getResources().getColor(R.color.progress_green);
        }
        else if(rating>1){
            color=mContext.getResources().getColor(R.color.progress_yellow);
        }
        else {
            color=mContext.getResources().getColor(R.color.progress_red);
        }


            // The progress drawable must be a layer list; layer 2 is the filled-stars layer of a
            // standard rating bar.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            Drawable drawable = stars.getDrawable(2);


        // From API 21 the drawable is tinted through DrawableCompat; older versions use a
        // source-in colour filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Lollipop or newer
            DrawableCompat.setTint(drawable, color);
        }
        else {
            // older
            drawable.setColorFilter( color, PorterDuff.Mode.SRC_IN);
        }


    }

    private void sendRatingToServer(String product_id, float rating, final MyViewHoder holder, final int position) {
        // The call runs asynchronously and its result arrives in one of the two callbacks below.
        apiInterface.addRatingStar(product_id,rating).enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                RatingModel ratingModel=response.body();
                // On 200 the server message is shown and the refresh listener reloads the order;
                // the body is read only in this branch.
                if(response.code()==200){
                    AppLog.getInstance().printToast(mContext,ratingModel.getMessage());
                    commonRefreshListener.onRefresh();
                }
                else if(response.code()==401){
                    // A 401 clears the four stored preference tables but stays on the current
                    // screen.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                }
                else {
                    AppLog.getInstance().printToast(mContext,"Something went wrong please try again");
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                // A network or conversion failure is logged and reported as a connection error.
                Log.e("error",t.toString());
                AppLog.getInstance().printToast(mContext,mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Builds one section per addon category, each with a row per addon item showing its name, the
     * order quantity and the price times that quantity.
     */
    private void showAddons(List<Product.AddonData> addons_list, int quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.DialogSlideAnim);
        // Back presses and outside touches do not close it; only the close icon does.
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        final View dialogView = inflater.inflate(R.layout.dialog_addons, null);
        builder.setView(dialogView);

        ImageView close = dialogView.findViewById(R.id.close);
        LinearLayout addon_parent_layout = dialogView.findViewById(R.id.addon_panel);


        for(int k=0;k<addons_list.size();k++){
            LayoutInflater inflater1 = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            View addon_panel = inflater1.inflate(R.layout.addons_layout_for_dialog, null);
            TextView type = addon_panel.findViewById(R.id.type);
            LinearLayout addon_layout = addon_panel.findViewById(R.id.addon_layout);
            type.setText(addons_list.get(k).getAddon_cat_name());

            for(int l=0;l<addons_list.get(k).getAddon_item_list().size();l++){
                View addon_item_panel = inflater1.inflate(R.layout.addons_item_layout_for_dialog, null);

                TextView type_tv = addon_item_panel.findViewById(R.id.type_tv);
                TextView quantity_tv = addon_item_panel.findViewById(R.id.quantity_tv);
                TextView price_tv = addon_item_panel.findViewById(R.id.price_tv);


                type_tv.setText(addons_list.get(k).getAddon_item_list().get(l).getAddonitem_name());
                quantity_tv.setText(quantity+"");
                // The price arrives as a string; e.g. "30.5" with quantity 2 shows "61.0", and a
                // non-numeric price throws here.
                double price=Double.parseDouble(addons_list.get(k).getAddon_item_list().get(l).getAddonitem_price());
                price_tv.setText((quantity*price)+"");
                addon_layout.addView(addon_item_panel);

            }

            addon_parent_layout.addView(addon_panel);
        }

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }



    @Override
    public int getItemCount() {
        // One row per product in the order's item list.
        return products.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not repeat the lookups.
     */
    class MyViewHoder extends RecyclerView.ViewHolder{
        TextView productName1,productQuantity,productstatus,cancelOrder,productattributes,productPrice,cancelOrder1,trackorder,rate_product;
        ImageView productImage1;
        RatingBar rating_bar;
        LinearLayout rating_panel;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            productName1=itemView.findViewById(R.id.productName1);
            productattributes=itemView.findViewById(R.id.productattributes);
            productQuantity=itemView.findViewById(R.id.productQuantity);
            productstatus=itemView.findViewById(R.id.productstatus);
            cancelOrder=itemView.findViewById(R.id.cancelOrder);
            productPrice=itemView.findViewById(R.id.productPrice);
            productImage1=itemView.findViewById(R.id.productImage1);
            cancelOrder1=itemView.findViewById(R.id.cancelOrder1);
            rate_product=itemView.findViewById(R.id.rate_product);
            rating_panel=itemView.findViewById(R.id.rating_panel);
            rating_bar=itemView.findViewById(R.id.rating_bar);
        }
    }

    /**
     * Builds the cancellation form for one item, fills it from that item and wires the reason
     * popup, the close icon and the submit button.
     */
    private void showDialog(final List<in.fennolix.android.model.order_detail.Product> products, final OrderDetailResponse data, final int position, final MyViewHoder holder){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.CustomScreenDialogStyle);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        final View dialogView = inflater.inflate(R.layout.cancel_item_form, null);
        builder.setView(dialogView);

            ImageView productImage1 = dialogView.findViewById(R.id.productImage1);
            TextView productName1 = dialogView.findViewById(R.id.productName1);
            TextView productattributes = dialogView.findViewById(R.id.productattributes);
            TextView productQuantity = dialogView.findViewById(R.id.productQuantity);
            selectReason = dialogView.findViewById(R.id.selectReason);
            ImageView close = dialogView.findViewById(R.id.close);
            comment=dialogView.findViewById(R.id.comment);
            cancelItem=dialogView.findViewById(R.id.cancelItem);


            try {
                Log.d("image",products.get(position).getPrimary_image());
                Picasso.with(mContext).load(products.get(position).getPrimary_image()).placeholder(R.drawable.defaultimage).into(productImage1);
            } catch (Exception e) {
                productImage1.setImageResource(R.drawable.defaultimage);
            }


            productName1.setText(products.get(position).getProduct_name());

            // The attributes line is shown when the item has a colour or a variant, and hidden
            // when it has neither.
            if (products.get(position).getColor_name() != null || products.get(position).getVariant_name()!= null) {
                productattributes.setVisibility(View.VISIBLE);
                if(products.get(position).getColor_name()!=null)
                    productattributes.setText(products.get(position).getColor_name());
                if(products.get(position).getVariant_name()!=null)
                productattributes.setText(holder.productattributes.getText().toString()+", "+products.get(position).getVariant_name());
            } else {
                productattributes.setVisibility(View.GONE);
            }

           // The row's own attributes text is updated the same way from the item's colour and
           // variant.
           if(products.get(position).getColor_name()!=null || products.get(position).getVariant_name()!=null){
               holder.productattributes.setVisibility(View.VISIBLE);
               if(products.get(position).getColor_name()!=null)
                   holder.productattributes.setText(products.get(position).getColor_name());
               if(products.get(position).getVariant_name()!=null)
                   holder.productattributes.setText(holder.productattributes.getText().toString()+", "+products.get(position).getVariant_name());

           }
           else
            holder.productattributes.setVisibility(View.GONE);

            productQuantity.setText("Quantity : " + products.get(position).getQuantity());

            // The dialog is shown before the listeners are wired, so the shared fields must
            // already point at this dialog's views.
            final android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });


        selectReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(selectReason);
            }
        });

        cancelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submission needs a non-blank comment and a chosen reason; the call is made
                    // with the reason before dismissal clears it.
                    if (isValidate(comment)) {
                        if(reason==null){
                            AppLog.getInstance().printToast(mContext,"Please select cancellation reason.");
                        }
                        else {
                            cancelOrderedItem(products, data, position, holder, reason);
                            alertDialog.dismiss();
                        }

                    }
                }
            });

            // Both dismissal and cancellation reset the reason so the next form starts with none
            // selected.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    reason=null;
                }
            });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    reason=null;
                }
            });
    }


    /**
     * Whitespace-only text counts as empty, e.g. "  " returns false, marks the field with an error
     * and focuses it.
     */
    public static boolean isValidate(EditText E_id) {
        if (E_id.getText().toString().trim().length() > 0) {
            return true;
        } else {
            E_id.setError("Please Fill This");
            E_id.requestFocus();
            return false;
        }

    }


    /**
     * Sends the order id, the item's u_product_id, the reason and the trimmed comment; the context
     * must be an Activity for the progress dialog.
     */
    public void cancelOrderedItem(final List<in.fennolix.android.model.order_detail.Product> products, OrderDetailResponse data, final int position, final MyViewHoder holder,String reason) {

        final SweetAlertDialog pDialog;
        pDialog = Dialogs.showProgressDialog((Activity) mContext, "Loading...");
        apiInterface.cancelOrder(data.getOrder_id(),products.get(position).getU_product_id(),reason,comment.getText().toString().trim()).enqueue(new Callback<CancelOrderResponse>() {

            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                // The progress dialog is dismissed first in both callbacks, whatever the outcome.
                pDialog.dismissWithAnimation();

                CancelOrderResponse loginData = response.body();
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, loginData.getMessage());
                    // On success the row shows "Cancellation Requested" and is made non-clickable.
                    holder.cancelOrder.setVisibility(View.VISIBLE);
                    holder.cancelOrder.setText("Cancellation Requested");
                    holder.cancelOrder.setClickable(false);
                }
                else if(response.code() == 202){
                    AppLog.getInstance().printToast(mContext, loginData.getMessage());
                }
                else if (response.code() == 401) {
                    // A 401 clears the stored tables, opens the login screen and finishes every
                    // activity in this task.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext, Login.class);
                    ((Activity) mContext).finishAffinity();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong please try again");
                }

            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                pDialog.dismissWithAnimation();
                Log.e("error",t.toString());
                AppLog.getInstance().
                        printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));

            }
        });
    }



    /**
     * Inflates the reasons menu; choosing an item writes its title both to the given text view and
     * to the shared reason field.
     */
    public void showPopup(final TextView textView){
        PopupMenu popup = new PopupMenu(mContext,textView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.cancellation_reasons_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                textView.setText(item.getTitle());
                reason=item.getTitle().toString();
                return true;
            }
        });
        popup.show();

    }
}

/*
 * Runs Butter Knife's binding first, which fills the annotated summary views and throws if one is
 * missing. It then looks up the remaining row views by id; those plain lookups give null for any
 * id the inflated row lacks. The fields are package-visible so that Butter Knife can assign them
 * and code in this package can fill them directly.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import in.fennolix.android.R;

import java.util.List;

/**
 * Holds the views of one cart row (cart_list_items): the item itself and the payment summary
 * that only the last row shows. The summary block, the credit checkbox and the six summary
 * texts are bound by Butter Knife; the rest is looked up directly. The context is not kept.
 */
public class CartListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.totalAmount)
    LinearLayout totalAmount;
    @BindView(R.id.credit_cb)
    CheckBox credit_cb;
    /**
     * txtPrice, price, delivery, tax, amountPayable, txtTax, in this order.
     */
    @BindViews({R.id.txtPrice, R.id.price, R.id.delivery, R.id.tax, R.id.amountPayable, R.id.txtTax})
    List<TextView> textViews;

    RelativeLayout relativeLayout1;
    /**
     * The product picture and the minus, plus and delete icons of the row.
     */
    ImageView image1, minus, plus, delete;
    /**
     * Text views for the product line and its quantity, and for the coupon, referral, credit,
     * subtotal and savings lines of the summary.
     */
    TextView productName1, price1, actualPrice1, attributes, stock_status, quantity, number,
            coupon_name_txt, coupon_change_txt, addon, txtcoupon, couponvalue, disscount,
            txtreferal, referalvalue, txtcredit, creditvalue, subtotal, total_saved_amout, txtGurantee;
    LinearLayout quantity_panel, coupon_applied_panel;
    CardView personal_detail_card;
    Button apply_coupon_btn;
    EditText txt_messsage;

    public CartListViewHolder(Context context, View itemView) {
        super(itemView);
        // Binds against itemView; without this call totalAmount, credit_cb and textViews stay null
        // while the fields below still fill.
        ButterKnife.bind(this, itemView);
        // Unlike the Butter Knife bindings, findViewById returns null rather than throwing when
        // the id is missing from this layout. A renamed id therefore shows up only later, as a
        // NullPointerException where the field is used.
        relativeLayout1 = itemView.findViewById(R.id.relativeLayout1);
        image1 = itemView.findViewById(R.id.image1);
        productName1 = itemView.findViewById(R.id.productName1);
        price1 = itemView.findViewById(R.id.price1);
        actualPrice1 = itemView.findViewById(R.id.actualPrice1);
        attributes = itemView.findViewById(R.id.attributes);
        stock_status = itemView.findViewById(R.id.stock_status);
        quantity_panel = itemView.findViewById(R.id.quantity_panel);
        minus = itemView.findViewById(R.id.minus);
        quantity = itemView.findViewById(R.id.quantity);
        plus = itemView.findViewById(R.id.plus);
        delete = itemView.findViewById(R.id.delete);
        personal_detail_card = itemView.findViewById(R.id.personal_detail_card);
        number = itemView.findViewById(R.id.number);
        apply_coupon_btn = itemView.findViewById(R.id.apply_coupon_btn);
        coupon_applied_panel = itemView.findViewById(R.id.coupon_applied_panel);
        coupon_name_txt = itemView.findViewById(R.id.coupon_name_txt);
        coupon_change_txt = itemView.findViewById(R.id.coupon_change_txt);
        txt_messsage = itemView.findViewById(R.id.txt_messsage);
        addon = itemView.findViewById(R.id.addon);
        txtcoupon = itemView.findViewById(R.id.txtcoupon);
        couponvalue = itemView.findViewById(R.id.couponvalue);
        disscount = itemView.findViewById(R.id.disscount);
        txtreferal = itemView.findViewById(R.id.txtreferal);
        referalvalue = itemView.findViewById(R.id.referalvalue);
        txtcredit = itemView.findViewById(R.id.txtcredit);
        creditvalue = itemView.findViewById(R.id.creditvalue);
        subtotal = itemView.findViewById(R.id.subtotal);
        total_saved_amout = itemView.findViewById(R.id.total_saved_amout);
        txtGurantee = itemView.findViewById(R.id.txtGurantee);
    }
}

/*
 * Caches the child views of a product card, looked up once by id when the holder is created.
 * Binding code can then set them on each reuse without searching the view tree again. It covers
 * the image and the delete, add, plus and minus icons, the name, price, quantity, actual price,
 * discount and stock texts, three progress bars and the quantity containers. The context argument
 * is not kept.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

public class HomeProductsViewHolder extends RecyclerView.ViewHolder {
    ImageView image, delete, add_item, plus, minus, icon;
    TextView productName, price, productQuantity, actualPrice, discountPercentage, quantity_tv, stock_msg;
    CardView cardView;
    ProgressBar progress_bar, add_progressbar, update_progressbar;
    RelativeLayout quantity_panel;
    LinearLayout quantityLayout;

    public HomeProductsViewHolder(Context context, View itemView) {
        super(itemView);

        // Each lookup returns null if the inflated layout lacks that id, so the layout must define
        // all of them before callers touch the fields.
        image = itemView.findViewById(R.id.productImage);
        delete = itemView.findViewById(R.id.delete);
        productName = itemView.findViewById(R.id.productName);
        add_item = itemView.findViewById(R.id.add_item);
        plus = itemView.findViewById(R.id.plus);
        minus = itemView.findViewById(R.id.minus);
        price = itemView.findViewById(R.id.price);
        productQuantity = itemView.findViewById(R.id.productQuantity);
        actualPrice = itemView.findViewById(R.id.actualPrice);
        discountPercentage = itemView.findViewById(R.id.discountPercentage);
        cardView = itemView.findViewById(R.id.cardView);
        progress_bar = itemView.findViewById(R.id.progress_bar);
        add_progressbar = itemView.findViewById(R.id.add_progressbar);
        update_progressbar = itemView.findViewById(R.id.update_progressbar);
        quantity_tv = itemView.findViewById(R.id.quantity_tv);
        stock_msg = itemView.findViewById(R.id.stock_msg);
        icon = itemView.findViewById(R.id.icon);
        quantity_panel = itemView.findViewById(R.id.quantity_panel);
        quantityLayout = itemView.findViewById(R.id.quantityLayout);


    }
}

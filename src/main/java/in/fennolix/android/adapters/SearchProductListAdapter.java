/*
 * Shows search results as product cards with the primary image and item name. It reuses
 * HomeProductsViewHolder and the home product row layout. Images load through Picasso with a
 * default placeholder.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class SearchProductListAdapter extends RecyclerView.Adapter<HomeProductsViewHolder>{

    Context context;
    List<HomeResponsePojo.ProductData> productList;

    public SearchProductListAdapter(Context context,List<HomeResponsePojo.ProductData> productList){

        this.context = context;
        this.productList = productList;
    }

    @Override
    public HomeProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the layout params of the row's root element are not
        // applied when the view is created.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_products_list_items,null);
        return new HomeProductsViewHolder(context,itemView);
    }

    @Override
    public void onBindViewHolder(HomeProductsViewHolder holder, int position) {

        // The card is made visible on every bind, since the shared holder's card may start hidden.
        holder.cardView.setVisibility(View.VISIBLE);
        Picasso.with(context)
                .load(productList.get(position).getPrimary_image())
                .placeholder(R.drawable.defaultimage)// shown while the image loads
                .into(holder.image);
        holder.productName.setText(productList.get(position).getItem_name());
    }

    /**
     * Integer percentage off, truncated toward zero. For example, mrp 999 and price 799 give
     * 200*100/999 = 20. An mrp of 0 throws ArithmeticException.
     */
    private int getPercentage(int mrp, int price){

        int discount = (mrp - price)*100/mrp;
        return  discount;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}

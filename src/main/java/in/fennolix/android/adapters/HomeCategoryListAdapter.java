/*
 * Lists categories as cards, loading each category icon through Picasso with a default image and
 * showing the category name. Tapping either the card or the name text opens a ProductListFragment
 * for that category in the hosting MainActivity. Both click paths build the same arguments.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.model.CatDatum;

import java.util.List;

public class HomeCategoryListAdapter extends RecyclerView.Adapter<HomeCategoryListAdapter.MyViewHolder> {

    /**
     * Used for Picasso and also cast to MainActivity on click, so it must be that activity or a
     * click throws ClassCastException.
     */
    Context context;
    List<CatDatum> cat_data;

    public HomeCategoryListAdapter(Context context, List<CatDatum> cat_data) {
        this.context = context;
        this.cat_data = cat_data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The placeholder stays in the image view until the icon URL loads.
        Picasso.with(context)
                .load(cat_data.get(position).getCategory_icon())
                .placeholder(R.drawable.defaultimage)
                .into(holder.subcategoryiv);
        holder.txtsubcategory.setText(cat_data.get(position).getCategory_name());
    }

    @Override
    public int getItemCount() {
        return cat_data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView subcategoryiv;
        TextView txtsubcategory, txtsubcategoryProducts;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            subcategoryiv = itemView.findViewById(R.id.subcategoryiv);
            txtsubcategory = itemView.findViewById(R.id.txtsubcategory);
            cardView = itemView.findViewById(R.id.cardView);

            // Listeners are attached once per holder and read the position at click time. A
            // recycled holder therefore opens the category it currently shows, not the one it was
            // created for.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductListFragment mhomefragment = new ProductListFragment();
                    Bundle bundle = new Bundle();
                    // The product list receives type "category", the category name and its id as a
                    // string, so id 12 becomes "12".
                    bundle.putString("type", "category");
                    bundle.putString("name", cat_data.get(getPosition()).getCategory_name());
                    bundle.putString("openid", String.valueOf(cat_data.get(getPosition()).getId()));
                    mhomefragment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(mhomefragment, true);
                }
            });

            // The name text repeats the card's action, so a tap that lands on the text opens the
            // same category.
            txtsubcategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductListFragment mhomefragment = new ProductListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "category");
                    bundle.putString("name", cat_data.get(getPosition()).getCategory_name());
                    bundle.putString("openid", String.valueOf(cat_data.get(getPosition()).getId()));
                    mhomefragment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(mhomefragment, true);
                }
            });
        }
    }
}

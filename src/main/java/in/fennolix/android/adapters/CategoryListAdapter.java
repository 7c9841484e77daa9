/*
 * Renders home-screen category tiles with a Picasso image and name. A tap on the card or on the
 * name opens ProductListFragment, passing type "category" plus the category's name and id (as
 * "openid"). Both click handlers build identical arguments. The context must be a MainActivity for
 * navigation to work.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.model.CategoriesPojo;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {

    /**
     * Cast to MainActivity on click, so only that activity can host this adapter.
     */
    Context context;
    List<CategoriesPojo.Datum> categoryListResponses;

    public CategoryListAdapter(Context context, List<CategoriesPojo.Datum> categoryListResponses) {
        this.context = context;
        this.categoryListResponses = categoryListResponses;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_category_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        Picasso.with(context).load(categoryListResponses.get(i).getCategory_icon()).placeholder(R.drawable.defaultimage).into(myViewHolder.subcategoryiv);
        myViewHolder.txtsubcategory.setText(categoryListResponses.get(i).getCategory_name());
    }

    @Override
    public int getItemCount() {
        return categoryListResponses.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsubcategoryProducts, txtsubcategory;
        ImageView subcategoryiv;
        /**
         * The tile container; clicks are attached here rather than to the whole item view.
         */
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            subcategoryiv = itemView.findViewById(R.id.subcategoryiv);
            txtsubcategory = itemView.findViewById(R.id.txtsubcategory);
            cardView = itemView.findViewById(R.id.cardView);

            // Arguments are read by the holder's current position at tap time, so a tap maps to
            // whatever category now occupies that row.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment frgment = new ProductListFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "category");
                    bundle.putString("name", categoryListResponses.get(getPosition()).getCategory_name());
                    // The category id travels under the key "openid" alongside type "category",
                    // which the receiving fragment presumably uses to tell categories from other
                    // sources.
                    bundle.putString("openid", categoryListResponses.get(getPosition()).getId());
                    frgment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(frgment, true);

                }
            });
            // The name has its own handler with the same arguments as the card, so tapping the
            // text opens the same list; change both together if the arguments change.
            txtsubcategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment frgment = new ProductListFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "category");
                    bundle.putString("name", categoryListResponses.get(getPosition()).getCategory_name());
                    bundle.putString("openid", categoryListResponses.get(getPosition()).getId());
                    frgment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(frgment, true);

                }
            });
        }
    }
}

/*
 * Shows subcategories as tiles with a name and an image. Tapping a tile opens ProductListFragment
 * with type "subcategory" and the tile's name and id. The click handler casts the activity, so it
 * must be a MainActivity.
 */
package in.fennolix.android.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.mvvm_model.SubCategoryResponse;

import java.util.List;

public class ProductListSubCategoriesAdapter extends RecyclerView.Adapter<CategoriesViewHolder> {
    FragmentActivity activity;
    List<SubCategoryResponse.Datum> subcategories;

    public ProductListSubCategoriesAdapter(FragmentActivity activity, List<SubCategoryResponse.Datum> subCategories) {
        this.activity = activity;
        this.subcategories = subCategories;
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied; the
        // holder also receives the activity.
        View view = LayoutInflater.from(activity).inflate(R.layout.homw_category_list_items, null);
        return new CategoriesViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(CategoriesViewHolder holder, final int position) {
        holder.name.setText(subcategories.get(position).getSubcategoryName());
        String image = subcategories.get(position).getSubcategoryImage();
        // Only spaces are encoded, e.g. "a b.png" becomes "a%20b.png"; other characters pass
        // through unchanged.
        String s = image.replaceAll(" ", "%20");
        // The placeholder covers a recycled tile's old image until the new one loads.
        Picasso.with(activity).load(s).placeholder(R.drawable.defaultimage)
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "subcategory");
                bundle.putString("name", subcategories.get(position).getSubcategoryName());
                // The id is passed as a string under "openid", the key ProductListFragment also
                // receives from the offers list.
                bundle.putString("openid", subcategories.get(position).getId());
                fragment.setArguments(bundle);

                ((MainActivity) activity).loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }
}

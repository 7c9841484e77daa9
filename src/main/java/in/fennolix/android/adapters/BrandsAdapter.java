/*
 * Shows brands as rows with a Picasso-loaded image and a name. Tapping a row opens
 * ProductListFragment with that brand's id and name as string arguments. Rows reuse the
 * sub-category layout and its view ids.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.model.BrandsResponse;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.MyViewHolder> {

    /**
     * Must be a MainActivity, because the click handler casts it to call loadFragment; any other
     * Context fails with ClassCastException on the first tap.
     */
    private Context context;
    private List<BrandsResponse.Datum> list;

    public BrandsAdapter(Context context, List<BrandsResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_category_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // The placeholder drawable shows while the image loads and stays if loading fails.
        Picasso.with(context).load(list.get(i).getBrandImage()).placeholder(R.drawable.defaultimage).into(myViewHolder.subcategoryiv);
        myViewHolder.txtsubcategory.setText(list.get(i).getBrandName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsubcategoryProducts, txtsubcategory;
        ImageView subcategoryiv;

        public MyViewHolder(View itemView) {
            super(itemView);
            subcategoryiv = itemView.findViewById(R.id.subcategoryiv);
            txtsubcategory = itemView.findViewById(R.id.txtsubcategory);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The brand is looked up by the holder's current position at click time, not
                    // by the position it was bound at.
                    Fragment frgment = new ProductListFragment();

                    Bundle bundle = new Bundle();
                    // Prefixing "" turns the id into a String whatever type getId returns, so the
                    // fragment reads it with getString.
                    bundle.putString("brand_id", "" + list.get(getPosition()).getId());
                    bundle.putString("brand_name", list.get(getPosition()).getBrandName());
                    frgment.setArguments(bundle);
                    ((MainActivity) context).loadFragment(frgment, true);

                }
            });
        }
    }
}

/*
 * Lists category names from a CategoriesPojo as plain text rows. Tapping a row opens
 * ProductListFragment with type "category", the category name and its id as "openid". The activity
 * passed in must be a MainActivity for the navigation cast to succeed.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.model.CategoriesPojo;

import java.util.List;

public class Category_Search_Screen_Adapter extends RecyclerView.Adapter<Category_Search_Screen_Adapter.MyViewHolder> {
    /**
     * Kept alongside mList; the click handler reads body.getData() again rather than mList.
     */
    CategoriesPojo body;
    Activity activity;
    List<CategoriesPojo.Datum> mList;
    public Category_Search_Screen_Adapter(Activity activity, CategoriesPojo body) {
        this.activity = activity;
        this.body = body;
        // Captured once at construction; row count and labels come from this list, while clicks
        // read body.getData(). Both must hold the same entries for a tapped position to match its
        // label.
        mList = body.getData();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.txtSearchcategory.setText(mList.get(i).getCategory_name());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSearchcategory;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSearchcategory = itemView.findViewById(R.id.txtSearchcategory);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position at tap time to pick the category whose
                    // arguments are passed on.
                    Fragment frgment = new ProductListFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "category");
                    bundle.putString("name", body.getData().get(getPosition()).getCategory_name());
                    bundle.putString("openid", body.getData().get(getPosition()).getId());
                    frgment.setArguments(bundle);
                    ((MainActivity) activity).loadFragment(frgment, true);

                }
            });

        }
    }
}

/*
 * Shows product specifications as title and value rows in a RecyclerView, one row per entry. The
 * list passed in is read directly for both the row count and the contents.
 */
package in.fennolix.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.product_detail.Specification;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.MyViewHolder> {


    MainActivity mActivity;
    List<Specification> specifications;


    public SpecificationAdapter(MainActivity mActivity, List<Specification> specifications) {
        this.mActivity = mActivity;
        this.specifications = specifications;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated against the parent with attachToRoot false, so the row keeps its layout params
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.specification_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Each bind sets both texts, so a recycled row never shows the previous row's title or
        // value.
        myViewHolder.txtTitle.setText(specifications.get(i).getSpecificationTitle());
        myViewHolder.txtvalue.setText(specifications.get(i).getSpecificationValue());

    }

    @Override
    public int getItemCount() {
        return specifications.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle,txtvalue;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding only assigns text.
            txtTitle=itemView.findViewById(R.id.txtTitle);
            txtvalue=itemView.findViewById(R.id.txtvalue);
        }
    }
}

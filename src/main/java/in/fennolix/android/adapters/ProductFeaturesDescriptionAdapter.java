/*
 * Shows a product's features, one row per feature with its title, description and an image loaded
 * by Picasso. The default image is shown until the image loads. Rows only display data: no click
 * handling or selection.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.model.product_detail.Feature;
import in.fennolix.android.utils.AppLog;

import java.util.List;

public class ProductFeaturesDescriptionAdapter extends RecyclerView.Adapter<ProductFeaturesDescriptionAdapter.MyViewHolder> {
    boolean checker = false;
    private Activity mActivity;
    private List<Feature> features;

    public ProductFeaturesDescriptionAdapter(Activity mActivity, List<Feature> features) {
        this.mActivity = mActivity;
        this.features = features;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params from XML are
        // applied and RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.features_description_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.title_tv.setText(features.get(position).getFeatureTitle());
        holder.description_tv.setText(features.get(position).getFeatureDescription());
        // Recycled rows get the placeholder first, so an older feature's image is replaced until
        // the new one loads.
        Picasso.with(mActivity).load(features.get(position).getFeatureImage())
                .placeholder(R.drawable.defaultimage)
                .into(holder.image);

        // Logs each bound position through AppLog.
        AppLog.getInstance().printLog(mActivity, position + "");

    }


    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Finds the row's views once per inflation for reuse across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv, description_tv;
        ImageView image;
        RelativeLayout image_panel;

        public MyViewHolder(View view) {
            super(view);
            title_tv = view.findViewById(R.id.title_tv);
            description_tv = view.findViewById(R.id.description_tv);
            image = view.findViewById(R.id.image);
            image_panel = view.findViewById(R.id.image_panel);
        }
    }
}

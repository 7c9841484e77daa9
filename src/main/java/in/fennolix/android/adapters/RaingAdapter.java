/*
 * Shows a list of reviews. Each row gets the user name, the rating text and its icon tinted by
 * score, the comment, and a strip of thumbnails loaded with Picasso. Tapping a thumbnail opens a
 * zoom dialog through the hosting activity's fragment manager, so the context passed in must be a
 * MainActivity. The number of rows comes from the size argument rather than from the list itself.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.DetailViewPagerFragment;
import in.fennolix.android.model.product_detail.ReviewData;

import java.util.List;

public class RaingAdapter extends RecyclerView.Adapter<RaingAdapter.MyViewHolder> {
    private Context context;
    List<ReviewData> review_data;
    /**
     * Returned by getItemCount. A value larger than review_data.size() makes onBindViewHolder
     * throw IndexOutOfBoundsException for the extra positions.
     */
    int size;


    public RaingAdapter(Context context, List<ReviewData> review_data, int size) {

        this.context = context;
        this.review_data = review_data;
        this.size = size;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rating_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {


        int color;

        // The rating string is parsed as a float at each check, so a non-numeric rating throws
        // NumberFormatException. Above 2 is green, above 1 up to 2 is yellow, and 1 or below is
        // red. For example, "2.5" is green, "2.0" is yellow and "1" is red.
        if (Float.parseFloat(review_data.get(i).getRating()) > 2) {
            color = context.getResources().getColor(R.color.progress_green);
        } else if (Float.parseFloat(review_data.get(i).getRating()) > 1) {
            color = context.getResources().getColor(R.color.progress_yellow);

        } else {
            color = context.getResources().getColor(R.color.progress_red);

        }

        myViewHolder.username.setText(review_data.get(i).getUsername());
        myViewHolder.rating.setText(review_data.get(i).getRating());
        // The same color also tints compound drawable index 2 (order left, top, right, bottom).
        // The layout must supply that drawable, or the tint call hits null.
        myViewHolder.rating.setTextColor(color);
        (myViewHolder.rating.getCompoundDrawables()[2]).setTint(color);
        myViewHolder.comment.setText(review_data.get(i).getComment());

        // a recycled holder still carries the previous review's images
        myViewHolder.images_panel.removeAllViews();
        for (int j = 0; j < review_data.get(i).getImages().size(); j++) {

            // Inflated without a parent; the view is attached to images_panel with addView at the
            // end of the loop.
            View view = LayoutInflater.from(context).inflate(R.layout.product_rating_image_model, null, false);
            ImageView imageView = view.findViewById(R.id.product_image);

            Picasso.with(context)
                    .load(review_data.get(i).getImages().get(j))
                    .placeholder(R.drawable.defaultimage)// shown while the image loads
                    .into(imageView);

            // j is copied into a final local so each listener keeps the index of its own image.
            // The click then opens the zoom dialog at that index over this review's full image
            // list.
            final int finalI = j;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullSize(finalI, review_data.get(i).getImages());
                }
            });

            myViewHolder.images_panel.addView(view);
        }


    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * The cast throws ClassCastException if the adapter was built with a Context that is not a
     * MainActivity. The dialog is shown with an empty tag.
     */
    private void showFullSize(int position, List<String> productImg) {

        MainActivity mActivity = (MainActivity) context;
        FragmentManager fm = mActivity.getSupportFragmentManager();
        DetailViewPagerFragment.ZoominPagerFragment mDialogFragment = new DetailViewPagerFragment.ZoominPagerFragment();
        mDialogFragment.newInstance(position, productImg);
        mDialogFragment.show(fm, "");
    }


    /**
     * These fields are filled by ButterKnife through the generated ViewBinding class when the
     * holder is constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.username)
        TextView username;

        @BindView(R.id.rating)
        TextView rating;

        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.images_panel)
        LinearLayout images_panel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

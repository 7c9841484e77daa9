/*
 * Lists offers as cards with an image, a description and a live countdown to each offer's end
 * time. Tapping a card opens ProductListFragment with type "offers" and the offer's name and id.
 * countDownStart posts a runnable on the adapter's one Handler. The runnable reschedules itself
 * every second and writes the remaining time, or hides the end-time view once the end has passed.
 * Each holder keeps its current runnable in timer. An attach-state listener on the end-time view
 * removes that runnable when the view leaves the window and posts it again on reattach.
 */
package in.fennolix.android.adapters;

import android.os.Bundle;
import android.os.Handler;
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
import in.fennolix.android.model.OffersResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OffersListAdapter extends RecyclerView.Adapter<OffersListAdapter.MyViewHolder> {
    MainActivity mActivity;
    /**
     * Shared by all rows; every countdown runnable is posted to and removed from this one Handler.
     */
    private Handler handler = new Handler();
    /**
     * Always the most recently created runnable; each holder tracks its own in its timer field.
     */
    private Runnable runnable;
    /**
     * End times must match this pattern exactly (24-hour hours); any other text fails to parse on
     * every tick.
     */
    private String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    List<OffersResponse.Datum> productList;

    public OffersListAdapter(MainActivity mActivity, List<OffersResponse.Datum> productList) {
        this.mActivity = mActivity;
        this.productList = productList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.offers_list_items, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Picasso.with(mActivity).load(productList.get(position).getOffer_mobile_image())
                .placeholder(R.drawable.defaultimage).error(R.drawable.defaultimage)
                .into(holder.image_one);
        holder.postTitle.setText(productList.get(position).getOffer_description());
        // Starts a new ticking runnable on every bind, replacing the one this holder was running;
        // only the last one is kept in the field.
        countDownStart(productList.get(position).getOffer_end_time(), holder);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "offers");
                bundle.putString("name", productList.get(position).getOffer_name());
                // The numeric id is turned into a string because the fragment reads openid as a
                // string.
                bundle.putString("openid", productList.get(position).getId() + "");
                fragment.setArguments(bundle);
                mActivity.loadFragment(fragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView postTitle;
        ImageView image_one;
        CardView cardView;
        TextView endtime;
        /**
         * The countdown bound to this holder; null until the first bind.
         */
        Runnable timer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            postTitle = itemView.findViewById(R.id.postTitle);
            image_one = itemView.findViewById(R.id.image_one);
            cardView = itemView.findViewById(R.id.cardView);
            endtime = itemView.findViewById(R.id.endtime);
            endtime.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps just one queued copy, and posting restarts the
                    // display at once on reattach.
                    if (timer != null) {
                        handler.removeCallbacks(timer);
                        handler.post(timer);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops ticking while the row is off screen, so a detached view is not
                    // updated.
                    handler.removeCallbacks(timer);
                }
            });

        }

    }

    // Updates the remaining offer time every second until the end date is reached
    private void countDownStart(final String enddate, final MyViewHolder holder) {
        holder.endtime.setVisibility(View.VISIBLE);
        // Cancels this holder's previous countdown before it is replaced, so a recycled row does
        // not run two countdowns.
        handler.removeCallbacks(holder.timer);
        runnable = new Runnable() {
            public void run() {
                try {
                    // Rescheduled before parsing, so an exception caught below still leaves the
                    // tick running each second.
                    handler.postDelayed(this, 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date eventDate = dateFormat.parse(enddate);

                    Date currentDate = new Date();

                    // An end time equal to now still counts as not over and shows all zeros.
                    if (!currentDate.after(eventDate)) {

                        long diff = eventDate.getTime()
                                - currentDate.getTime();

                        // E.g. diff 90,061,000 ms gives 1 day, then 3,661,000 left: 1 hour, 1
                        // minute, 1 second.
                        long days = diff / (24 * 60 * 60 * 1000);

                        diff -= days * (24 * 60 * 60 * 1000);

                        long hours = diff / (60 * 60 * 1000) % 24;

                        diff -= hours * (60 * 60 * 1000);

                        long minutes = diff / (60 * 1000) % 60;

                        diff -= minutes * (60 * 1000);

                        long seconds = diff / 1000 % 60;


                        // Days are folded into hours, so the example shows "25h : 01m : 01s";
                        // hours can exceed two digits.
                        String diff1 = String.format("%02d", (hours + (days * 24))) + "h : " + String.format("%02d", minutes) + "m : " + String.format("%02d", seconds) + "s";
                        holder.endtime.setText("Offer ends in " + diff1);

                    } else {
                        // Removing this runnable also drops the tick queued at the top, so the
                        // countdown stops here.
                        holder.endtime.setVisibility(View.GONE);
                        handler.removeCallbacks(this);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.timer = runnable;
        // Zero delay, so the first text appears on the Handler's next pass, not a second later.
        handler.postDelayed(runnable, 0);
    }
}

/*
 * Shows home sections as one Home_Data_Panel row per Datum in the list. Each panel is given the
 * activity and a callback that refreshes the whole list.
 */
package in.fennolix.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataViewHolder> {

    FragmentActivity activity;
    List<HomeResponsePojo.Datum> list;

    public HomeDataAdapter(FragmentActivity activity, List<HomeResponsePojo.Datum> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public HomeDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the activity with no parent view, and the holder finds the panel
        // inside.
        View view = LayoutInflater.from(activity).inflate(R.layout.home_list_data_model, null);
        return new HomeDataViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(HomeDataViewHolder holder, int position) {
        // The panel can call onRefresh to rebind every row, not just its own, through
        // notifyDataSetChanged.
        holder.data_panel.initialize(activity, list.get(position), new CommonRefreshListener() {
            @Override
            public void onRefresh() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

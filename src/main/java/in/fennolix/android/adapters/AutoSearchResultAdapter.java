/*
 * Shows autocomplete suggestions as text-only rows and, on a tap, records the chosen text in a
 * shared recent-search list, saves that list in preferences and opens a SearchProducts fragment
 * for it. The adapter reads its rows from set, which it never changes. The click handler mutates
 * search_list in place, so the caller's list reference sees the new order. The host must be a
 * MainActivity, because navigation goes through its loadFragment.
 */
package in.fennolix.android.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.SearchProducts;
import in.fennolix.android.model.AutoCompleteSearchResponse;
import in.fennolix.android.preferences.UserPreferences;

import java.util.List;

public class AutoSearchResultAdapter extends RecyclerView.Adapter<AutoSearchResultAdapter.MyViewHolder> {

    /**
     * Suggestions to display; row positions index straight into this list.
     */
    List<AutoCompleteSearchResponse.Result> set;
    MainActivity context;
    GlobalConstant mConstant;
    /**
     * Recent searches owned by the caller; edited in place and then written back to preferences on
     * each click.
     */
    List<String> search_list;
    UserPreferences mPref;

    public AutoSearchResultAdapter(MainActivity context, List<AutoCompleteSearchResponse.Result> set, GlobalConstant mConstant, UserPreferences mPref, List<String> search_list) {
        this.set = set;
        this.context = context;
        this.mConstant = mConstant;
        this.mPref = mPref;
        this.search_list = search_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_result_model, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // Suggestion rows never show an image, so the icon is hidden on every bind, including when
        // a recycled holder is reused.
        myViewHolder.searchresultiv.setVisibility(View.GONE);
        myViewHolder.txtsearchresult.setText(set.get(i).getValue());
    }

    @Override
    public int getItemCount() {
        return set.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsearchresult;
        ImageView searchresultiv;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtsearchresult = itemView.findViewById(R.id.txtsearchresult);
            searchresultiv = itemView.findViewById(R.id.searchresultiv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    Fragment frgment = new SearchProducts();
                    frgment.setArguments(bundle);
                    // Uses the holder's current position to pick the tapped suggestion from set;
                    // the same value also becomes the search term below.
                    bundle.putString("text", set.get(getPosition()).getValue());
                    String search = set.get(getPosition()).getValue();

                    // Move an existing entry to the front, otherwise append the new search
                    for (int i = 0; i < search_list.size(); i++) {
                        // Matching ignores case, so "Milk" and "milk" count as one entry. The
                        // stored text takes the casing of the tapped suggestion. Example: list
                        // ["a","b"], search "B": at i=0 there is no match and it is not the last
                        // index; at i=1 the entry matches, so it is removed and "B" is inserted at
                        // 0, giving ["B","a"].
                        if (search_list.get(i).equalsIgnoreCase(search)) {
                            search_list.remove(i);
                            search_list.add(0,search);
                            break;
                        } else if (!search_list.get(i).equalsIgnoreCase(search) && i ==search_list.size()-1) {
                            search_list.add(search);
                            break;
                        }
                    }

                    // With an empty list the loop body never runs, so the first search is added
                    // here instead.
                    if (search_list.size()==0){
                        search_list.add(search);
                    }

                    mPref.saveSearchDataInPref("search_table", "search_key", search_list);
                    // Rebinds this adapter's rows; set itself is unchanged by the click.
                    notifyDataSetChanged();
                    context.loadFragment(frgment,true);

                }
            });
        }
    }
}

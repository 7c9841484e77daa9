/*
 * Lists saved search strings. Tapping one moves it to the front of the list, saves the reordered
 * list to preferences, refreshes the rows, and opens SearchProducts with the term under the key
 * "text". The adapter changes the list it was given in place, so the caller's list is reordered
 * too.
 */
package in.fennolix.android.adapters;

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
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.SearchProducts;
import in.fennolix.android.preferences.UserPreferences;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    List<String> set;
    MainActivity context;
    GlobalConstant mConstant;
    UserPreferences mPref;




    public SearchResultAdapter(MainActivity context, List<String> duplist, GlobalConstant mConstant, UserPreferences mPref) {
        this.set = duplist;
        this.context = context;
        this.mConstant = mConstant;
        this.mPref = mPref;

    }


    @NonNull
    @Override
    public SearchResultAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_result_model, viewGroup, false);
        return new SearchResultAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultAdapter.MyViewHolder holder, int pos){

        holder.txtsearchresult.setText(set.get(pos));






    }

    @Override
    public int getItemCount() {
        return set.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtsearchresult;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtsearchresult=itemView.findViewById(R.id.txtsearchresult);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle=new Bundle();
                    Fragment fragment=new SearchProducts();
                    // The arguments are set before the string is put in. This still works because
                    // the fragment holds the same Bundle object.
                    fragment.setArguments(bundle);
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the list, not its place at creation.
                    bundle.putString("text",set.get(getPosition()));

                    String text=set.get(getPosition());

                    // Removing and then inserting at 0 moves the tapped term to the front without
                    // changing the size. For example, tapping c in [a, b, c] gives [c, a, b].
                    set.remove(getPosition());
                    set.add(0,text);

                    // The new order is persisted before the fragment loads, so the next list built
                    // from preferences starts with this term.
                    mPref.saveSearchDataInPref("search_table","search_key",set);

                    // The whole list is refreshed because every row from 0 up to the tapped
                    // position has shifted.
                    notifyDataSetChanged();
                    context.loadFragment(fragment,true);

                }
            });

        }

    }

}

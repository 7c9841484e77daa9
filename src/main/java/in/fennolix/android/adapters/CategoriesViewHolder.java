/*
 * Looks up the tile's text and image once per holder, so binding a recycled row needs no further
 * view searches.
 */
package in.fennolix.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

/**
 * Holds the name and picture of one category tile (homw_category_list_items). The activity
 * argument is not used here.
 */
public class CategoriesViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    ImageView image;

    public CategoriesViewHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks the id, leaving the field null.
        name = itemView.findViewById(R.id.name);
        image = itemView.findViewById(R.id.image);
    }
}

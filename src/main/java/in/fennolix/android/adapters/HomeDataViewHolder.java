/*
 * Holds a home row's Home_Data_Panel, looked up once by id so HomeDataAdapter can initialize it on
 * every bind without searching the view again.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.Home_Data_Panel;

public class HomeDataViewHolder extends RecyclerView.ViewHolder {
    Home_Data_Panel data_panel;

    public HomeDataViewHolder(Context context, View itemView) {
        super(itemView);
        data_panel = (Home_Data_Panel) itemView.findViewById(R.id.data_panel);
    }
}

/*
 * Holds one order row's views: a date label, a nested RecyclerView for that order's products and a
 * view-details link, which ButterKnife fills from the item view.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fennolix.android.R;

public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.orderedProductsRecyclerView)
    RecyclerView orderedProductsRecyclerView;
    @BindView(R.id.viewOrderDetails)
    TextView viewOrderDetails;
    public MyOrdersViewHolder( Context context, View itemView) {
        super(itemView);
        // Binding fills the three annotated fields from itemView; until it runs they are null.
        ButterKnife.bind(this,itemView);
    }
}

/*
 * Lists point transactions. Each row shows a sign and an amount, colored red for deductions and
 * green otherwise, plus the reason and a date formatted by Config.parseDate. Rows are read
 * directly from the list given to the constructor.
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
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.ReferedPointsPojo;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.utils.Config;

import java.util.List;

public class ReferedPointsAdapter extends RecyclerView.Adapter<ReferedPointsAdapter.MyViewHolder> {
    List<ReferedPointsPojo.Data> set;
    MainActivity context;
    GlobalConstant mConstant;
    UserPreferences mPref;




    public ReferedPointsAdapter(MainActivity context, List<ReferedPointsPojo.Data> duplist, GlobalConstant mConstant, UserPreferences mPref) {
        this.set = duplist;
        this.context = context;
        this.mConstant = mConstant;
        this.mPref = mPref;

    }


    @NonNull
    @Override
    public ReferedPointsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refered_points_model, viewGroup, false);
        return new ReferedPointsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferedPointsAdapter.MyViewHolder holder, int pos){

        // The type is compared case-insensitively with "minus", so "MINUS" also counts as a
        // deduction. Any other value counts as a credit, and a null type throws
        // NullPointerException.
        if(set.get(pos).getType().equalsIgnoreCase("minus")){
          holder.type.setText("-");
            // The amount is shown as received; the sign lives only in the separate type view. Both
            // branches set text and color on every bind, so a recycled row never keeps the other
            // branch's color.
            holder.amount.setText(set.get(pos).getAmount());
            holder.type.setTextColor(context.getResources().getColor(R.color.progress_red));
            holder.amount.setTextColor(context.getResources().getColor(R.color.progress_red));

        }
        else {
            holder.type.setText("+");
            holder.amount.setText(set.get(pos).getAmount());
            holder.type.setTextColor(context.getResources().getColor(R.color.progress_green));
            holder.amount.setTextColor(context.getResources().getColor(R.color.progress_green));

        }


        holder.msg.setText(set.get(pos).getReason());
        // The raw date string goes through Config.parseDate before display; the output format is
        // decided there.
        holder.time_ago.setText(Config.parseDate(set.get(pos).getDate()));






    }

    @Override
    public int getItemCount() {
        // The count follows the list itself, so entries added to or removed from the caller's list
        // show up after a notify call.
        return set.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once per holder, so binding only sets text and colors.
         */
        TextView time_ago,msg,type,amount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            time_ago=itemView.findViewById(R.id.time_ago);
            msg=itemView.findViewById(R.id.msg);
            type=itemView.findViewById(R.id.type);
            amount=itemView.findViewById(R.id.amount);

        }

    }


}

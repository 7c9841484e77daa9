/*
 * Lists a product's key highlights, one text row per KeyHighlight showing its highlight value.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.model.product_detail.KeyHighlight;

import java.util.List;

public class KeyHighlightAdapter extends RecyclerView.Adapter<KeyHighlightAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * Highlights in display order. The row count is its size, so it must not be null, and an empty
     * list shows no rows.
     */
    List<KeyHighlight> key_highlight;

    public KeyHighlightAdapter(Activity mActivity, List<KeyHighlight> key_highlight) {
        this.mActivity = mActivity;
        this.key_highlight = key_highlight;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take its layout parameters
        // from the RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.key_highlight_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Only the text is set, so each bind fully replaces what a recycled row showed before.
        holder.txtkeyhighlight.setText(key_highlight.get(position).getHighlightValue());
    }

    @Override
    public int getItemCount() {
        return key_highlight.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtkeyhighlight;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtkeyhighlight = itemView.findViewById(R.id.txtkeyhighlight);
        }

    }
}

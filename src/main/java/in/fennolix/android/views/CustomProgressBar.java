/*
 * Compound view that inflates the model_progresbar layout into itself. Each constructor stores the
 * context and inflates the same layout, so the view behaves the same whether it is created in code
 * or from XML.
 */
package in.fennolix.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import in.fennolix.android.R;

public class CustomProgressBar extends LinearLayout {

    private View view;
    private Context context;

    public CustomProgressBar(Context context) {
        super(context);
        this.context = context;
        init_This();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init_This();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init_This();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init_This();
    }


    private void init_This() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this LinearLayout
        // itself.
        view = inflater.inflate(R.layout.model_progresbar, this);
    }
}

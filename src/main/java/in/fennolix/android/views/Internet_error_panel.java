package in.fennolix.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import in.fennolix.android.R;
import in.fennolix.android.callback.InternetRefreshCallback;

/**
 * The "no internet" panel the screens show when a request fails: a message and a retry button
 * that calls the screen's InternetRefreshCallback. The screens show and hide the panel
 * themselves.
 */
public class Internet_error_panel extends LinearLayout {

    private InternetRefreshCallback refreshCallback;

    public Internet_error_panel(Context context) {
        super(context);
        init_This(context);
    }

    public Internet_error_panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_This(context);
    }

    private void init_This(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.internet_error_panel, this);
        findViewById(R.id.internet_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The latest listener set wins; before any is set the button does nothing.
                if (refreshCallback != null) {
                    refreshCallback.onInternetrefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(InternetRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }
}

/*
 * Screen shown after an order is placed. It flags the product detail screen for refresh, shows the
 * order id from the launching intent, and sends the user back to MainActivity by button or back
 * press. Every exit path restarts MainActivity and calls finishAffinity, so the activities below
 * this one in the task are closed as well.
 */
package in.fennolix.android.paymentintegrationmethods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.ProductDetail;

public class OrderConfirmed extends AppCompatActivity {

    //region declaration
    String coins, order_id;
    @BindView(R.id.coins)
    TextView coins_tv;
    @BindView(R.id.order_id)
    TextView order_id_tv;
    @BindView(R.id.continueShopping)
    Button continueShopping;
    //endregion

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmed);

        ButterKnife.bind(this);

        // Static flag shared with ProductDetail, set here so that screen knows to reload after
        // this order.
        ProductDetail.NEED_TO_REFRESH = true;

        coins = getIntent().getStringExtra("coins");
        order_id = getIntent().getStringExtra("order_id");

        // A missing order_id extra is null here, and string concatenation shows it as the text
        // null.
        order_id_tv.setText("Order ID : " + order_id);
    }

    @OnClick({R.id.continueShopping, R.id.my_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueShopping:
                Home.NEED_TO_REFRESH = true;
                startActivity(new Intent(OrderConfirmed.this, MainActivity.class));
                finishAffinity();
                break;
            // Differs from continue shopping only by the show_orders extra passed to MainActivity.
            case R.id.my_order:
                Home.NEED_TO_REFRESH = true;
                Intent intent = new Intent(OrderConfirmed.this, MainActivity.class);
                intent.putExtra("show_orders", true);
                startActivity(intent);
                finishAffinity();
                break;
        }
    }

    /**
     * Unlike the two buttons, back does not set Home.NEED_TO_REFRESH before restarting
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(OrderConfirmed.this, MainActivity.class));
        finishAffinity();
    }

}

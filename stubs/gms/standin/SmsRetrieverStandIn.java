/*
 * Never broadcasts a timeout, unlike Play services, whose retriever does so after five minutes
 * without a matching SMS.
 */
package gms.standin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Play services' SmsRetriever client, which needs the Play services app on
 * the device. Without it (as under Robolectric) the served
 * SmsRetriever.getClient(context).startSmsRetriever() completes its Task with a failure, so the
 * sign-up screens, which send the OTP only from the success callback, never send it.
 * Starting the retriever only makes the device listen for one matching SMS, so this client's
 * startSmsRetriever() returns a served Task that has already succeeded. The SMS itself arrives,
 * as before, as the served SmsRetriever.SMS_RETRIEVED_ACTION broadcast, sent by whatever plays
 * the device; the OTP can always be typed in by hand.
 */
public class SmsRetrieverStandIn {

    private SmsRetrieverStandIn() {
    }

    /**
     * The context is taken for the served signature; listening needs none here.
     */
    public static SmsRetrieverStandIn getClient(Context context) {
        return new SmsRetrieverStandIn();
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}

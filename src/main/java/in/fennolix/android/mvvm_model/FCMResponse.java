package in.fennolix.android.mvvm_model;

/**
 * Answer of add_token (the device's push token). Nothing reads its body, so it maps no fields.
 */
public class FCMResponse {
}

package in.fennolix.android.model;

/**
 * Answer of checklogin. The callers read only the status code (200 registered, 202 new number),
 * never the body, so it maps no fields.
 */
public class CheckLoginResponse {
}

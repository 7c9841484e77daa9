/*
 * UploadedImagesAdapter calls onDelete after the server answers 200 to an image delete.
 */
package in.fennolix.android.callback;

public interface OnRatingImageDeleteCallback {
    void onDelete();
}

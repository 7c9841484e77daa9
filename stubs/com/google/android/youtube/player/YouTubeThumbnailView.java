package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the outside YouTube player API's thumbnail view (not served by any registry here).
 * The app only inflates it in fragment_image_preview_model and calls nothing on it, so it is a
 * plain ImageView.
 */
public class YouTubeThumbnailView extends ImageView {

    /**
     * The real view loads thumbnails through initialize; this stub has none.
     */
    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Full-screen dialog fragment that shows one image, loaded with Picasso from a path passed in its
 * arguments, over a transparent background with a close button. newInstance stores the path,
 * onCreateView loads it and wires the close button, and onResume widens the window and clears the
 * background behind the layout.
 */
package in.fennolix.android.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;

public class MenuBottomSheetDialog extends DialogFragment {
    /**
     * Read from the fragment arguments, so each instance keeps its own image across recreation.
     */
    private String imagePath;

    public static MenuBottomSheetDialog newInstance(String data) {
        MenuBottomSheetDialog dialog = new MenuBottomSheetDialog();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putString("imagePath", data);
        dialog.setArguments(args);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_content_dialog_model, container, false);
        // A transparent window background lets only the inflated layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView close_dialog=v.findViewById(R.id.close_dialog);
        ImageView menu_img=v.findViewById(R.id.menu_img);
        // Missing arguments leave the path null.
        imagePath = getArguments() != null ? getArguments().getString("imagePath") : null;
        Picasso.with(getContext())
                .load(imagePath)
                .placeholder(R.drawable.defaultimage) // optional
                .into(menu_img);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog directly, with no result reported to the caller.
                getDialog().dismiss();
            }
        });
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Make the dialog fill the whole screen
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wlp);
        // The fragment view's parent container is also cleared so no background shows around the
        // layout; this runs in onResume, when both the view and the dialog window exist.
        View parent = ((View)getView().getParent());
        parent.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }
}

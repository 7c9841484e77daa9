/*
 * Shows one slide of an image slider and, on tap, a full-screen dialog pager over the same list.
 * newInstance packs the page index, the URL list and a zoom flag into the arguments. onCreateView
 * shows a video panel for URLs that contain "youtube" and otherwise loads the image with Picasso.
 * Pages created without the zoom flag open ZoominPagerFragment, a full-screen dialog with its own
 * pager and indicator that starts at the tapped page.
 */
package in.fennolix.android.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.CircularViewPagerHandler;
import in.fennolix.android.adapters.DetailPageSliderPagerAdapter;
import in.fennolix.android.adapters.HomeBannersPagerAdapter;
import in.fennolix.android.databinding.FragmentImagePreviewModelBinding;
import in.fennolix.android.databinding.FragmentZoomInPagerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailViewPagerFragment extends Fragment {

    FragmentImagePreviewModelBinding mBinding;
    ZoominPagerFragment dialog;

    public static DetailViewPagerFragment newInstance(int image, ArrayList<String> images, boolean iszoomable) {
        Bundle args = new Bundle();
        // These key strings, including the "isZommable" spelling, must match the ones read in
        // onCreateView.
        args.putInt("position", image);
        args.putStringArrayList("imageList", images);
        args.putBoolean("isZommable", iszoomable);
        DetailViewPagerFragment fragment = new DetailViewPagerFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_preview_model, container, false);
        View view = mBinding.getRoot();
        // position must be a valid index into imageList, or get(position) throws
        // IndexOutOfBoundsException. The view tag lets code that holds the root view find its page
        // index.
        final int position = getArguments().getInt("position");
        final List<String> imagesList = getArguments().getStringArrayList("imageList");
        boolean isZoomable = getArguments().getBoolean("isZommable");
        view.setTag(position);
        ImageView imageView = view.findViewById(R.id.image_one);
        // This is a plain substring test, so short youtu.be links that lack "youtube" are treated
        // as images.
        if (imagesList.get(position).contains("youtube")) {
            imageView.setVisibility(View.GONE);
            mBinding.videoPanel.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            mBinding.videoPanel.setVisibility(View.GONE);
            Picasso.with(getActivity()).load(imagesList.get(position)).placeholder(R.drawable.defaultimage).into(imageView);
            // Only non-zoomable pages react to taps, and a tap opens the full-size pager at this
            // page's index.
            if (!isZoomable) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFullSize(position, imagesList);
                    }
                });
            }
        }
        return view;
    }

    public static String extractYTId(String ytUrl) {
        String vId = "error";
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(ytUrl);
        if (matcher.find()) {
            vId=matcher.group();
        }
        return vId;
    }

    private void showFullSize(int position,
                              List<String> imagesArray) {
        // The host activity must be MainActivity. The dialog is shown on that activity's fragment
        // manager, not on a child manager.
        FragmentManager mFragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
        dialog = new ZoominPagerFragment();
        // newInstance fills the fields and arguments of the dialog it is called on, and that same
        // instance is shown below.
        dialog.newInstance(position,
                imagesArray);
        dialog.show(mFragmentManager, "");
    }

    public static class ZoominPagerFragment extends DialogFragment {
        private ViewPager mPager;
        List<String> imagesList;
        int position;
        private ImageView close_dialog;
        FragmentZoomInPagerBinding mBinding;

        public ZoominPagerFragment() {
        }

        /**
         * The fields are set directly for immediate use. The list is also copied into an ArrayList
         * for the Bundle, because putStringArrayList takes that type; a null list stays null.
         */
        public ZoominPagerFragment newInstance(int image,
                                               List<String> images) {
            imagesList = images;
            position = image;
            Bundle args = new Bundle();
            args.putInt("position", image);
            args.putStringArrayList("imageList", images == null ? null : new ArrayList<String>(images));
            setArguments(args);
            ZoominPagerFragment frag = new ZoominPagerFragment();
            return frag;
        }

        public void closeDialog() {
            dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            // safety check
            if (dialog != null) {
                // A MATCH_PARENT window with a transparent background lets the pager fill the
                // screen with no dialog frame colour behind it.
                int width = WindowManager.LayoutParams.MATCH_PARENT;
                int height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_zoom_in_pager, container, false);
            mPager = mBinding.pager;
            close_dialog = mBinding.closeDialog;
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
            // The fields are null when the system recreates the dialog through the empty
            // constructor, so the copies saved in the arguments are read back in that case.
            if (imagesList == null && getArguments() != null) {
                imagesList = getArguments().getStringArrayList("imageList");
                position = getArguments().getInt("position");
            }
            init();
            return mBinding.getRoot();
        }

        private void init() {
            DetailPageSliderPagerAdapter mAdapter = new DetailPageSliderPagerAdapter(getChildFragmentManager(), imagesList, true);
            mPager.setAdapter(mAdapter);
            mBinding.indicator.setViewPager(mPager);
            // The later setCurrentItem(position) call decides which page ends up current, and the
            // page-change listener is attached only after both moves.
            mPager.setCurrentItem(mPager.getChildCount() * HomeBannersPagerAdapter.LOOPS_COUNT / 2, false);
            mPager.setCurrentItem(position);
            mPager.setOnPageChangeListener(new CircularViewPagerHandler(mPager));
        }
    }
}

/*
 * Shows one banner image, and when it is tapped opens either a product detail screen or a product
 * list, depending on the banner's type.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.Sliders;

public class PageFragment extends ParentFragment {
    String id,image,type,name;

    /**
     * Packs the banner's fields into the arguments bundle, which the framework keeps when it
     * recreates the fragment. The title is stored under the key "title" and read back into name.
     */
    public static PageFragment newInstance(Sliders.Banner banner) {
        Bundle args = new Bundle();
        args.putString("id",banner.getOpenid());
        args.putString("image",banner.getImage());
        args.putString("type",banner.getType());
        args.putString("title",banner.getTitle());
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so data reaches the
     * fragment only through the arguments set in newInstance.
     */
    public PageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id=getArguments().getString("id");
        image=getArguments().getString("image");
        type=getArguments().getString("type");
        name=getArguments().getString("title");
        View rootView = inflater.inflate(R.layout.fragment_page_one, container, false);
       final ImageView imageView = rootView.findViewById(R.id.image_one);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // The default image shows until Picasso finishes loading. Any exception thrown here is
            // swallowed and the view is still returned.
            Picasso.with(getActivity()).load(image).placeholder(R.drawable.defaultimage).into(imageView);

        } catch (Exception e) {

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;
                Bundle bundle = new Bundle();
                // A type of "product", in any letter case, opens ProductDetail for the banner's
                // id. Every other type opens ProductListFragment, passing the type, title and id
                // as type, name and openid.
                if(type.equalsIgnoreCase("product")){
                    fragment=new ProductDetail();
                    bundle.putString("product_id",id);

                }else {
                    fragment=new ProductListFragment();
                    bundle.putString("type",type);
                    bundle.putString("name",name);
                    bundle.putString("openid",id);

                }
                fragment.setArguments(bundle);
                ((MainActivity)getActivity()).loadFragment(fragment,true);
            }
        });
        return rootView;

    }


}

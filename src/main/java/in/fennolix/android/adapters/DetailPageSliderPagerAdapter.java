/*
 * Supplies one image fragment per entry in the list, passing its index, the whole list and the
 * zoom flag; the page count equals the list size.
 */
package in.fennolix.android.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.fennolix.android.fragments.DetailViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailPageSliderPagerAdapter extends FragmentStatePagerAdapter {

    public static int LOOPS_COUNT = 1000;

    private List<String> imagesList;
    private boolean isZoomable = false;

    public DetailPageSliderPagerAdapter(FragmentManager fragmentManager, List<String> imagesList, boolean isZoomable) {
        super(fragmentManager);
        this.imagesList = imagesList;
        this.isZoomable = isZoomable;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast requires the list passed in to be an ArrayList.
        return DetailViewPagerFragment.newInstance(position, (ArrayList<String>) imagesList, isZoomable);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }
}

/*
 * Supplies banner pages to a ViewPager, one PageFragment per Sliders.Banner in the list given at
 * construction.
 */
package in.fennolix.android.adapters;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.fennolix.android.fragments.PageFragment;
import in.fennolix.android.model.Sliders;

import java.util.List;

public class HomeBannersPagerAdapter extends FragmentStatePagerAdapter {

    public static int LOOPS_COUNT = 1000;
    private List<Sliders.Banner> sliderListResponsesData;

    public HomeBannersPagerAdapter(FragmentManager fm, List<Sliders.Banner> sliderListResponsesData) {
        super(fm);
        this.sliderListResponsesData = sliderListResponsesData;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null or empty list, a page with no banner is still built, so the fragment gets
        // null instead of an out-of-range lookup.
        if (sliderListResponsesData != null && sliderListResponsesData.size()>0) {
            return PageFragment.newInstance(sliderListResponsesData.get(position));
        } else {
            return PageFragment.newInstance(null);
        }
    }

    @Override
    public int getCount() {
        // The page count follows the list size directly, so the list must not be null.
        return sliderListResponsesData.size();
    }

    /**
     * The body is empty and the superclass is not called, so pages leaving the window are not
     * removed from the container by this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * Saved state is ignored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}

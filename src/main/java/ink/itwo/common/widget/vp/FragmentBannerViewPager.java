/*
 * Holds a list of fragments and shows them through a FragmentPagerAdapter built on the first
 * setData call. Building it needs the hosting FragmentActivity, which is found by unwrapping the
 * view's context. Later calls replace the list and ask the existing adapter to refresh. After a
 * non-empty update the pager jumps to the clamped index, and the listeners receive the count and
 * that index. Swipes report the pager position directly, which here is the data index.
 */
package ink.itwo.common.widget.vp;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager whose pages are the given fragments (hosted by the activity's fragment manager); it
 * reports the count and the selected page to its page listeners.
 */
public class FragmentBannerViewPager<T extends Fragment> extends ViewPager {
    private final List<T> data = new ArrayList<>();
    private final List<OnPageSelectedListener> pageSelectedListeners = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    public FragmentBannerViewPager(Context context) {
        this(context, null);
    }

    public FragmentBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (OnPageSelectedListener l : pageSelectedListeners) l.onPageSelected(position);
            }
        });
    }

    public void addOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListeners.add(listener);
    }

    public void setData(List<T> list, int index) {
        data.clear();
        if (list != null) data.addAll(list);
        if (mAdapter == null) {
            FragmentActivity activity = activity(getContext());
            // Without a FragmentActivity nothing is shown; the list is still stored, and the next
            // setData tries again.
            if (activity == null) return;
            // FragmentPagerAdapter names its fragments after the container's id, so the pager is
            // given a generated one when it has none.
            if (getId() == NO_ID) setId(generateViewId());
            mAdapter = new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return data.get(position);
                }

                @Override
                public long getItemId(int position) {
                    // Identity-based ids give a new fragment instance its own tag instead of
                    // reusing the fragment added earlier at that position.
                    return System.identityHashCode(data.get(position));
                }

                @Override
                public int getItemPosition(Object object) {
                    int i = data.indexOf(object);
                    // Fragments no longer in the list report POSITION_NONE and are removed on
                    // refresh; those still present move to their new index.
                    return i < 0 ? POSITION_NONE : i;
                }

                @Override
                public int getCount() {
                    return data.size();
                }
            };
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (data.isEmpty()) return;
        index = Math.max(0, Math.min(index, data.size() - 1));
        setCurrentItem(index, false);
        for (OnPageSelectedListener l : pageSelectedListeners) {
            l.setTotalCount(data.size());
            l.onPageSelected(index);
        }
    }

    private static FragmentActivity activity(Context context) {
        // Walks base contexts until a FragmentActivity turns up; returns null when the chain ends
        // without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

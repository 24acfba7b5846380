// Stand-in for Fragmentation (me.yokeyword:fragmentationx): only what this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A Fragment that calls onLazyInitView once, the first time it is visible to the user: resumed,
 * not hidden, its user-visible hint set (a ViewPager page that is current) and its parents
 * visible. This works for a fragment shown by a transaction, a page of a FragmentPagerAdapter
 * that sets user-visible hints, and one that only resumes the current page.
 */
public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /**
     * Called once when the fragment is first visible; the view exists by then.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyInit();
    }

    /**
     * Resumed, shown, hinted visible, and so is every parent fragment.
     */
    private boolean isVisibleToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (!f.isResumed() || f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    private void tryLazyInit() {
        if (getView() == null || !isVisibleToUser()) {
            return;
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        // Child fragments that were waiting for this fragment to become visible.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).tryLazyInit();
            }
        }
    }

    /**
     * Back press inside the fragment: pops its own back stack entry if there is one, else
     * behaves like the activity's back button.
     */
    public void onBackPressedSupport() {
        // The library's version returns a boolean and consumes nothing by default; this one pops
        // or presses back itself.
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}

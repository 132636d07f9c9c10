/*
 * Fragment with no ads that sets its top bar title from the app-name string resource in initData.
 * Views are looked up through a lazily created id-to-View cache. onDestroyView empties that cache,
 * so a recreated view never reads entries left from the previous hierarchy.
 */
package reader.ydyqv.book.fragment;

import android.view.View;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import reader.ydyqv.book.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    private HashMap viewCache;

    /**
     * Returns null while getView() is null. A null result from findViewById is stored but reads
     * back as null, so the search runs again on later calls.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    /**
     * The top bar is found through the cache, so this works only once getView() is non-null.
     */
    @Override // reader.ydyqv.book.base.BaseFragment
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(reader.ydyqv.book.R.id.testTopBar)).setTitle(org.litepal.R.string.app_name);
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base teardown drops references to the destroyed views.
        clearViewCache();
    }
}

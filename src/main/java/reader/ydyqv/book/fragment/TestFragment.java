package reader.ydyqv.book.fragment;

import android.view.View;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import reader.ydyqv.book.base.BaseFragment;

/**
 * Extends BaseFragment directly and sets only its top bar title.
 */
public final class TestFragment extends BaseFragment {
    private HashMap _$_findViewCache;

    /**
     * Caches views per id. Returns null while the fragment has no view. A missing id is stored as
     * null and looked up again each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(i);
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this._$_findViewCache.put(i, findViewById);
        }
        return findViewById;
    }

    public void clearViewCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected void initData() {
        QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) _$_findCachedViewById(reader.ydyqv.book.R.id.testTopBar);
        // The title string comes from org.litepal's R class, not this app's.
        qMUITopBarLayout.setTitle(org.litepal.R.string.app_name);
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected void initView() {
    }

    /**
     * Cached views die with the view hierarchy, so the cache is cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}

/*
 * Shows a three-page main screen: a bottom tab bar, a view pager holding one fragment per tab, and
 * a banner ad container. initContent builds the tabs first, then the pager, and links the two.
 * Tabs and pages pair by position, so the first tab, 首页, shows Tab2Frament and the second shows
 * HomeFrament. Ad work runs last and is skipped entirely when ads are suppressed.
 */
package reader.ydyqv.book;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reader.book.ad.AdActivity;
import reader.book.ad.AdConfig;
import reader.book.ad.AdManager;
import reader.ydyqv.book.base.BaseFragment;
import reader.ydyqv.book.fragment.HomeFrament;
import reader.ydyqv.book.fragment.SettingFragment;
import reader.ydyqv.book.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    /**
     * Filled in initViewPager; the adapter holds this same list, so its order fixes which page
     * each tab index opens.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        // Swaps the default window animation for a fade when this screen appears.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabSegment();
        initViewPager();
        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Order matters: index 0 here is shown by tab1, index 1 by tab2 and index 2 by tab3.
        fragments.add(new Tab2Frament());
        fragments.add(new HomeFrament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tab bar.
        viewPager.setSwipeable(false);
        // The false flag keeps the tabs built in initTabSegment instead of taking titles from the
        // adapter, so this must run after those tabs are added.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // One builder is reused for all three tabs; each build captures its current settings, so
        // typeface, text size and scale carry over and only the icons and text are reset between
        // builds.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // Normal and selected text both get 13sp converted to pixels, so the label size does not
        // change on selection.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        tabBuilder.setText("本地阅读器");
        QMUITab tab2 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        tabBuilder.setText("我的");
        QMUITab tab3 = tabBuilder.build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Refreshes the segment so the three added tabs are laid out and drawn.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        if (AdConfig.adSuppressed) {
            return;
        }
        // With adMode 2, a full-screen ad is also requested, hosted by this activity, before the
        // banner starts.
        if (AdConfig.adMode == 2){
            AdManager adManager = AdManager.getInstance();
            adManager.withActivity(this);
            adManager.loadFullScreenAd(false);
        }
        // Inherited from AdActivity; fills the bound banner container.
        showBannerWithInterval(bannerView);
    }

    private HashMap<Integer, Fragment> mFragments = new HashMap<>();

    /**
     * Serves the prebuilt fragments by position; the page count is the list size, so adding a
     * fragment also needs a matching tab.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}

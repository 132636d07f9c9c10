/*
 * Checks MainActivity's start state and tab switching. App.getContext() must be the Robolectric
 * application, the tab bar must hold three tabs with the given titles, and the QMUIViewPager must
 * open on page 0 and refuse a touch-down. So pages change only through the tabs, and selecting tab
 * 2 must move the pager there and leave a SettingFragment resumed.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import reader.ydyqv.book.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeTabsAndSwitchesByTab() {
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText());
        assertEquals("本地阅读器", tabs.getTab(1).getText());
        assertEquals("我的", tabs.getTab(2).getText());
        assertEquals(0, pager.getCurrentItem());
        // A pager that took swipes would claim the gesture here by returning true for ACTION_DOWN.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        tabs.selectTab(2);
        // Idling runs whatever the tab switch posted, so the pager position and the fragment's
        // resumed state can be checked after it.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment && f.isResumed()).findFirst().orElse(null));
    }
}

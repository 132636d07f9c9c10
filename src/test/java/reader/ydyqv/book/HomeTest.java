/*
 * Robolectric tests of MainActivity's second tab. openReaderTab selects tab index 1 on the
 * QMUITabSegment and drains the main looper, so that tab's views can be found before any lookup.
 * One test requires the motto text to start on one of the listed sayings and to cover all of them
 * over 200 clicks of the next-motto button. The other requires each of three buttons to start its
 * own activity once posted work has run.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import reader.ydyqv.book.activty.AddLocalBookActivity;
import reader.ydyqv.book.activty.AddNewBookActivity;
import reader.ydyqv.book.activty.MyBookActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The motto test compares this list as a set with what it saw, so it fails on an unlisted
     * saying as well as on a listed one that never appeared.
     */
    private static final List<String> SAYINGS = Arrays.asList("书籍是人类进步的阶梯。", "读书破万卷，下笔如有神。",
            "书犹药也，善读之可以医愚。", "读一本好书，就是和许多高尚的人谈话。", "黑发不知勤学早，白首方悔读书迟。",
            "书山有路勤为径，学海无涯苦作舟。", "腹有诗书气自华。", "读书之法，在循序而渐进，熟读而精思。");

    private static MainActivity openReaderTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void showsASayingFromTheDatabaseAndEveryOneInTurn() {
        MainActivity main = openReaderTab();
        TextView motto = main.findViewById(R.id.tv_motto);
        assertTrue(motto.getText().toString(), SAYINGS.contains(motto.getText().toString()));
        Set<String> shown = new HashSet<>();
        // Repeats don't matter because the set keeps one copy of each saying, and the order in
        // which sayings appear is not checked.
        for (int i = 0; i < 200; i++) {
            main.findViewById(R.id.btnNextMotto).performClick();
            shown.add(motto.getText().toString());
        }
        assertEquals(new HashSet<>(SAYINGS), shown);
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheAd() {
        MainActivity main = openReaderTab();
        int[] buttons = {R.id.btnAddNew, R.id.btnMyBook, R.id.btnAddLocal};
        Class<?>[] screens = {AddNewBookActivity.class, MyBookActivity.class, AddLocalBookActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own button's start; buttons[i] pairs with screens[i].
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

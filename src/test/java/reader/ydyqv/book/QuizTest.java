/*
 * Checks the quiz flow. Tapping an item in either grid on MainActivity's first page must start
 * DatiActivity with extras that pick a question. The test reads that question's title by building
 * DatiActivity from the captured intent. The second test builds DatiActivity straight from extras
 * and checks the result text after a right choice and then a wrong one.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nyeatu.diuaiu.okj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import reader.ydyqv.book.activty.DatiActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so the item
     * must already be laid out. The looper is idled so that work posted by the click runs before
     * the started intent is taken.
     */
    private static Intent tap(MainActivity main, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds a fresh DatiActivity from the intent, as the system would start it, and returns the
     * question title it shows.
     */
    private static String question(Intent intent) {
        DatiActivity dati = Robolectric.buildActivity(DatiActivity.class, intent).setup().get();
        return ((TextView) dati.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsOpenTheTappedQuestionAfterTheAd() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView books = main.findViewById(R.id.list1);
        RecyclerView characters = main.findViewById(R.id.list2);
        // Four items in two columns and ten in one column; the positions tapped below, 1 and 3,
        // must fall inside these counts.
        assertEquals(4, books.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) books.getLayoutManager()).getSpanCount());
        assertEquals(10, characters.getAdapter().getItemCount());
        assertEquals(1, ((GridLayoutManager) characters.getLayoutManager()).getSpanCount());

        Intent book = tap(main, books, 1);
        assertEquals(DatiActivity.class.getName(), book.getComponent().getClassName());
        // The default of 0 differs from the expected 1, so a missing model extra fails this check
        // instead of passing by accident.
        assertEquals(1, book.getIntExtra("model", 0));
        assertEquals("关于鱼人二代的描述错误的是？", question(book));

        Intent character = tap(main, characters, 3);
        assertEquals(2, character.getIntExtra("type", 0));
        // Here the default and the expected value are both -1, so an item from the second grid
        // must carry no model extra or carry -1.
        assertEquals(-1, character.getIntExtra("model", -1));
        assertEquals("关于《牧神记》角色描述错误的是？", question(character));
    }

    @Test
    public void choosingAnOptionSaysRightOrNamesTheAnswer() {
        // With model 1 and pos 1, B is the expected right answer. The same screen must accept a
        // second choice after the first, and the result text is replaced rather than appended, so
        // picking A then names B.
        Intent intent = new Intent().putExtra("model", 1).putExtra("pos", 1);
        DatiActivity dati = Robolectric.buildActivity(DatiActivity.class, intent).setup().get();
        TextView result = dati.findViewById(R.id.result);
        dati.findViewById(R.id.optionB).performClick();
        assertEquals("回答正确！", result.getText().toString());
        dati.findViewById(R.id.optionA).performClick();
        assertEquals("回答错误，正确答案是 B", result.getText().toString());
    }
}

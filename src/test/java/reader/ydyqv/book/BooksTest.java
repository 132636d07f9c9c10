/*
 * Robolectric tests of the book flows: importing a .txt file, writing a new book, validating both
 * forms, listing the shelf and opening books by type. Files go under the emulated external storage
 * and rows go through LitePal; each test creates the files and rows it needs and expects to start
 * with none. Activities are driven by clicks, the intents they start are read back through
 * shadows, and results are fed in with receiveResult instead of launching the target.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import reader.ydyqv.book.activty.AddLocalBookActivity;
import reader.ydyqv.book.activty.AddNewBookActivity;
import reader.ydyqv.book.activty.CheckFileActivity;
import reader.ydyqv.book.activty.MyBookActivity;
import reader.ydyqv.book.activty.TurnBookActivity;
import reader.ydyqv.book.activty.WriteActivity;
import reader.ydyqv.book.entity.BookModel;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    /**
     * Writes UTF-8 text to a path relative to external storage, creating missing folders, and
     * returns the file so tests can compare its absolute path.
     */
    private static File textFile(String relativePath, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Registers this package for its uid, then sets the manage_external_storage op to mode for
     * that uid and package, so the activity's access check sees the chosen mode.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Clicks the top bar's right button and returns the latest toast text; if the click shows no
     * toast, an earlier one is returned.
     */
    private static String saveToast(Activity activity) {
        activity.findViewById(R.id.topbar_right_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the cover control, asserts that it asked for content with ACTION_GET_CONTENT, and
     * answers with a fixed file URI as if an image had been picked.
     */
    private static void pickCover(Activity activity, int coverId) {
        activity.findViewById(coverId).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/cover.png")));
    }

    /**
     * Opens TurnBookActivity with the given intent and returns the body text it shows.
     */
    private static String shownText(Intent intent) {
        Activity reader = Robolectric.buildActivity(TurnBookActivity.class, intent).setup().get();
        return ((TextView) reader.findViewById(R.id.text)).getText().toString();
    }

    /**
     * Saves a row with just name and type, so LitePal fills in id.
     */
    private static BookModel book(String name, int type) {
        BookModel book = new BookModel();
        book.name = name;
        book.type = type;
        book.save();
        return book;
    }

    @Test
    public void savingChecksEachFieldInOrder() {
        // Each step fills one more field and expects the next message, which pins the check order:
        // name, file, cover for the import form; name, cover, description, category for the
        // written-book form. No failed save may leave a row.
        AddLocalBookActivity local = Robolectric.setupActivity(AddLocalBookActivity.class);
        assertEquals("书籍名称不能为空", saveToast(local));
        type(local, R.id.inputst, "斗罗");
        assertEquals("书籍不能为空", saveToast(local));
        // The path is set on the activity's model through getBook rather than through the chooser.
        local.getBook().path = "/sdcard/a.txt";
        assertEquals("书籍封面不能为空", saveToast(local));

        AddNewBookActivity written = Robolectric.setupActivity(AddNewBookActivity.class);
        assertEquals("书籍名称不能为空", saveToast(written));
        type(written, R.id.edit1, "我的书");
        assertEquals("书籍封面不能为空", saveToast(written));
        pickCover(written, R.id.coverButton);
        assertEquals("书籍简介不能为空", saveToast(written));
        type(written, R.id.edit2, "简介");
        assertEquals("书籍分类不能为空", saveToast(written));
        assertEquals(0, LitePal.findAll(BookModel.class).size());
    }

    @Test
    public void fileChoiceListsTextFilesAndReturnsTheTappedOne() throws Exception {
        // Only long.txt, two folders deep, should be listed; cover.jpg shows that other extensions
        // are skipped.
        File book = textFile("novels/sub/long.txt", "text");
        textFile("novels/cover.jpg", "not a book");
        CheckFileActivity chooser = Robolectric.setupActivity(CheckFileActivity.class);
        ListView list = chooser.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("long.txt", list.getAdapter().getItem(0));
        // Tapping row 0 must return RESULT_OK with the file name as title and the absolute path as
        // path.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("long.txt", shadowOf(chooser).getResultIntent().getStringExtra("title"));
        assertEquals(book.getAbsolutePath(), shadowOf(chooser).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void importSavesALocalBookAndOpensTheShelf() throws Exception {
        File file = textFile("book.txt", "第一章");
        AddLocalBookActivity local = Robolectric.setupActivity(AddLocalBookActivity.class);
        type(local, R.id.inputst, "本地书");
        // With all-files access denied, tapping the file button must open the settings screen for
        // that permission instead of the chooser.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        local.findViewById(R.id.bookFile).performClick();
        Intent settings = shadowOf(local).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());

        // With access granted, the same tap starts CheckFileActivity for a result, and the faked
        // result must put the file name on the button.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        local.findViewById(R.id.bookFile).performClick();
        Intent choose = shadowOf(local).getNextStartedActivityForResult().intent;
        assertEquals(CheckFileActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(local).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("title", "book.txt").putExtra("path", file.getAbsolutePath()));
        assertEquals("book.txt", ((TextView) local.findViewById(R.id.bookFile)).getText().toString());
        pickCover(local, R.id.coverImage);
        local.findViewById(R.id.topbar_right_btn).performClick();

        // A full save must leave one type 1 row holding name, path and cover URI, and must start
        // the shelf screen.
        List<BookModel> books = LitePal.findAll(BookModel.class);
        assertEquals(1, books.size());
        assertEquals("本地书", books.get(0).name);
        assertEquals(1, books.get(0).type);
        assertEquals(file.getAbsolutePath(), books.get(0).path);
        assertEquals("file:///sdcard/cover.png", books.get(0).imgPath);
        assertEquals(MyBookActivity.class.getName(), shadowOf(local).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shelfShowsEveryBookOrTheEmptyViewAndOpensByType() throws Exception {
        // With no rows the adapter reports one item, the empty view, whose first child shows the
        // empty-shelf text.
        MyBookActivity empty = Robolectric.setupActivity(MyBookActivity.class);
        RecyclerView none = empty.findViewById(R.id.rv);
        assertEquals(1, none.getAdapter().getItemCount());
        assertEquals("暂无书籍", ((TextView) ((ViewGroup) none.getChildAt(0)).getChildAt(0)).getText().toString());

        // The local book needs a real file because tapping it opens the reader, whose shown text
        // is compared.
        BookModel local = book("本地书", 1);
        local.path = textFile("shelf.txt", "正文").getAbsolutePath();
        local.save();
        BookModel written = book("写的书", 2);
        MyBookActivity shelf = Robolectric.setupActivity(MyBookActivity.class);
        RecyclerView rv = shelf.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 0 is the type 1 book, which opens the reader on its file; position 1, the type
        // 2 book, opens WriteActivity with that row's id.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("正文", shownText(shadowOf(shelf).getNextStartedActivity()));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent write = shadowOf(shelf).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(written.id, write.getLongExtra("id", 0));
    }

    @Test
    public void readerShowsTheNameAndTheFileText() throws Exception {
        File file = textFile("read.txt", "第一章 开始");
        Activity shelf = Robolectric.setupActivity(Activity.class);
        // start is called from a plain Activity and the intent it starts is replayed into
        // TurnBookActivity, so the extras start writes are the ones the reader reads.
        TurnBookActivity.start(shelf, "读的书", file.getAbsolutePath(), 3L);
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        TurnBookActivity reader = Robolectric.buildActivity(TurnBookActivity.class, intent).setup().get();
        // The name extra becomes the top bar title and the file's whole text the body.
        assertEquals("读的书", ((QMUITopBarLayout) reader.findViewById(R.id.topBar)).getTopBar().getTitle());
        assertEquals("第一章 开始", ((TextView) reader.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void writtenBookKeepsItsTextAndEditsTheSameRow() {
        // A complete written-book form saves one type 2 row, with the edit3 text in part and the
        // edit2 text in describe, then opens WriteActivity.
        AddNewBookActivity form = Robolectric.setupActivity(AddNewBookActivity.class);
        type(form, R.id.edit1, "我的书");
        pickCover(form, R.id.coverButton);
        type(form, R.id.edit2, "简介");
        type(form, R.id.edit3, "玄幻");
        form.findViewById(R.id.topbar_right_btn).performClick();
        BookModel saved = LitePal.findAll(BookModel.class).get(0);
        assertEquals(2, saved.type);
        assertEquals("玄幻", saved.part);
        assertEquals("简介", saved.describe);
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), open.getComponent().getClassName());

        // The intent from the form is used as it is; the typed text is saved, and a second
        // WriteActivity opened by id must show it.
        WriteActivity writer = Robolectric.buildActivity(WriteActivity.class, open).setup().get();
        type(writer, R.id.input, "从前有座山");
        writer.findViewById(R.id.topbar_right_btn).performClick();
        Intent again = new Intent().putExtra("id", saved.id);
        WriteActivity reopened = Robolectric.buildActivity(WriteActivity.class, again).setup().get();
        assertEquals("从前有座山", ((EditText) reopened.findViewById(R.id.input)).getText().toString());

        // Opening the form with the id loads that row for editing; renaming and saving must update
        // it, leaving one row that keeps the written content.
        AddNewBookActivity edit = Robolectric.buildActivity(AddNewBookActivity.class, again).setup().get();
        assertEquals("我的书", ((EditText) edit.findViewById(R.id.edit1)).getText().toString());
        type(edit, R.id.edit1, "改名的书");
        edit.findViewById(R.id.topbar_right_btn).performClick();
        List<BookModel> books = LitePal.findAll(BookModel.class);
        assertEquals(1, books.size());
        assertEquals("改名的书", books.get(0).name);
        assertEquals("从前有座山", books.get(0).content);
    }
}

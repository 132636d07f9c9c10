/*
 * Loads one BookModel row into an editor titled with the book's name, and writes the edited text
 * back to that same row each time save is pressed.
 */
package reader.ydyqv.book.activty;

import android.widget.EditText;
import android.widget.Toast;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.BookModel;

/**
 * Writes the text of the book with "id", or without it of the written book saved last (the largest
 * parentId).
 */
public class WriteActivity extends AdActivity {
    /**
     * The loaded row; saving sets content on this object and saves it, so LitePal updates the
     * existing row instead of adding one.
     */
    private BookModel book;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("id")) {
            book = LitePal.find(BookModel.class, getIntent().getLongExtra("id", 0L));
        } else {
            for (BookModel model : LitePal.findAll(BookModel.class)) {
                // Without an id, the type 2 row with the largest parentId wins and ties keep the
                // first seen: parentIds 3, 7, 7 select the first row with 7.
                if (model.type == 2 && (book == null || model.parentId > book.parentId)) {
                    book = model;
                }
            }
        }
        EditText input = findViewById(R.id.input);
        input.setText(book.content);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(book.name);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> {
            // Only content is replaced; name and the other fields keep the values that were
            // loaded.
            book.content = input.getText().toString();
            book.save();
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        });
    }
}

/*
 * Started through start with name, path and id extras, this screen shows the name as its title and
 * loads the whole file into one text view.
 */
package reader.ydyqv.book.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import reader.book.ad.AdActivity;

/**
 * Reads an imported book: its name in the top bar and the text of the file at its path.
 */
public class TurnBookActivity extends AdActivity {

    public static void start(Context context, String name, String path, long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("name", name).putExtra("path", path).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("name"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String text;
        try {
            // The whole file is read at once and decoded as UTF-8; bytes that are not valid UTF-8
            // become replacement characters rather than an error.
            text = new String(Files.readAllBytes(new File(getIntent().getStringExtra("path")).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure, such as a missing or unreadable file, shows a fixed message in place
            // of the text and keeps the screen open.
            text = "书籍文件无法读取";
        }
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}

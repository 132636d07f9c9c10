/*
 * Walks all of external storage for files whose names end in .txt in any letter case and lists
 * their names. Tapping a row sends back that file's name as title and its absolute path as path,
 * then closes the screen.
 */
package reader.ydyqv.book.activty;

import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import reader.book.ad.AdActivity;

/**
 * Lists the .txt files on external storage; a tap returns the file's "title" and "path".
 */
public class CheckFileActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_file;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("选择书籍文件");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // files and names are filled in the same order, so a tapped row index picks the matching
        // file from files.
        List<File> files = new ArrayList<>();
        findTextFiles(Environment.getExternalStorageDirectory(), files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("title", files.get(position).getName())
                    .putExtra("path", files.get(position).getAbsolutePath()));
            finish();
        });
    }

    /**
     * Depth-first: adds matching files to found in the order listFiles gives them, descending into
     * each subfolder as it is met.
     */
    private static void findTextFiles(File folder, List<File> found) {
        File[] children = folder.listFiles();
        // listFiles gives null for a folder it cannot list, which ends only that branch, not the
        // whole scan.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findTextFiles(child, found);
            } else if (child.getName().toLowerCase().endsWith(".txt")) {
                found.add(child);
            }
        }
    }
}

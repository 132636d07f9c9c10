/*
 * Reads quote strings from a SQLite file bundled in assets. openDatabase copies assets/data.db
 * into the app database directory on first use and opens that copy. loadQuotes reads the content
 * column of every mingyanmodel row in cursor order and closes both cursor and database before
 * returning.
 */
package reader.ydyqv.book.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import reader.ydyqv.book.App;

public class DatabaseLoader {
    public static List<String> loadQuotes() {
        DatabaseLoader loader = new DatabaseLoader();
        SQLiteDatabase database = loader.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from mingyanmodel", null);
        List<String> quotes = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // 获取column对应index下的值
                String s = cursor.getString(cursor.getColumnIndex("content"));
                // Drops everything up to and including the first dot, so "12.Text" becomes "Text";
                // later dots stay.
                if(s.contains(".")) {
                    s = s.substring(s.indexOf(".") + 1);
                }
                quotes.add(s);
            } while (cursor.moveToNext());
        }
        // The database is closed here, so every call reopens it through openDatabase.
        cursor.close();
        database.close();
        return quotes;
    }

    /**
     * 将assets目录下的db文件复制到数据库目录并打开
     *
     */
    public SQLiteDatabase openDatabase(Context context){
        String path = context.getDatabasePath("data.db").getParent();
        String filename = path + "/" + "data" + ".db";

        File file = new File(filename);

        // Only the file's existence is checked, not its contents or version.
        if (file.exists()){
            Log.i("test","存在数据库");
            //文件存在即为之前从assets目录复制过来的文件，不必重复进行复制
            SQLiteDatabase database =
                    SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        }

        File pathStr = new File(path);
        Log.i("test","pathStr="+pathStr);
        // mkdir creates just the last directory level; its result is only logged and the copy is
        // tried either way.
        boolean created = pathStr.mkdir();
        Log.i("test",created?"创建成功":"创建失败");

        try (InputStream is = context.getAssets().open("data.db");
             FileOutputStream fos = new FileOutputStream(file)) {
            Log.i("test",""+is);
            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1024-byte chunks; the loop stops once read returns -1 at end of stream.
            while ((count = is.read(buffer)) > 0){
                fos.write(buffer,0,count);
            }
            fos.flush();
            fos.close();
            is.close();
            // The second call finds the copied file and returns through the open branch above.
            return openDatabase(context);
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy would be opened as the database next time.
            file.delete();
        }
        // Reached only after a failed copy, so callers get null instead of a database.
        return null;
    }
}

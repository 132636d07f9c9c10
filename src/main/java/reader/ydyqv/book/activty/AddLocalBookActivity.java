/*
 * Collects a name, a book file and a cover image, then stores them as a new local book. Tapping
 * the cover opens an image picker whose result previews the image and sets imgPath on the pending
 * book. Tapping the file label first requests the storage permission and then starts
 * CheckFileActivity; its result sets the label and the book's path. Save checks the name, the file
 * and the cover in that order and shows a toast for the first one missing. When all three are
 * present it saves the book with type 1, opens MyBookActivity and closes this screen. All
 * callbacks share the single book field and the view cache.
 */
package reader.ydyqv.book.activty;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.param.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.util.permission.PermissionRequester;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.entity.BookModel;

public final class AddLocalBookActivity extends AdActivity {
    /**
     * Maps boxed view ids to views; created on first use by findCachedView.
     */
    private HashMap viewCache;


    /**
     * Returns the same pending instance that the picker callbacks write into, so changes through
     * it change what Save stores.
     */
    public final BookModel getBook() {
        return this.book;
    }

    /**
     * Null until initView registers the file launcher; the permission callback reads it through
     * this getter.
     */
    public final ActivityResultLauncher<Intent> getStartFileLauncher() {
        return this.startFileLauncher;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    @Override
    protected void initView() {

        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar)).setTitle("书籍添加");
        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar))
                .addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                    // Nothing is saved unless every check passes, and each failed tap shows only
                    // one toast.
                    public final void onClick(View it) {
                        EditText nameInput = (EditText) AddLocalBookActivity.this.findCachedView(reader.ydyqv.book.R.id.inputst);
                        Editable nameText = nameInput.getText();
                        boolean empty;
                        // A null or zero-length name counts as empty; a name of only spaces
                        // passes.
                        if (nameText != null && nameText.length() != 0) {
                            empty = false;
                        } else {
                            empty = true;
                        }

                        if (empty) {
                            Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            // path is set only by the file-pick callback, so this fails until a
                            // file has been chosen.
                            CharSequence value = AddLocalBookActivity.this.getBook().path;
                            if (value != null && value.length() != 0) {
                                empty = false;
                            } else {
                                empty = true;
                            }

                            if (empty) {
                                Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍不能为空", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                // imgPath is set only when the image picker reports a pick.
                                value = AddLocalBookActivity.this.getBook().imgPath;
                                if (value != null && value.length() != 0) {
                                    empty = false;
                                } else {
                                    empty = true;
                                }

                                if (empty) {
                                    Toast toast = Toast.makeText(AddLocalBookActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                                    toast.show();
                                } else {
                                    BookModel model = AddLocalBookActivity.this.getBook();
                                    EditText input = (EditText) AddLocalBookActivity.this.findCachedView(reader.ydyqv.book.R.id.inputst);
                                    // The name is read from the input at save time, so edits made
                                    // after the other picks are kept.
                                    model.name = input.getText().toString();
                                    // AddNewBookActivity stores type 2, so this value separates
                                    // books added here from books written in the app.
                                    AddLocalBookActivity.this.getBook().type = 1;
                                    AddLocalBookActivity.this.getBook().save();

                                    // Starts MyBookActivity with no extras before closing this
                                    // screen.
                                    AnkoInternals.internalStartActivity(AddLocalBookActivity.this, MyBookActivity.class, new Pair[0]);
                                    AddLocalBookActivity.this.finish();
                                }
                            }
                        }
                    }
                });

        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AddLocalBookActivity.this.finish();
            }
        });

        ((ImageView) this.findCachedView(reader.ydyqv.book.R.id.coverImage)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Reads the launcher at tap time, because it is assigned only further down in
                // initView.
                ActivityResultLauncher launcher = AddLocalBookActivity.getPickImageLauncher(AddLocalBookActivity.this);

                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    // Limits the picker to images and to a single selection.
                    parameter.image();
                    parameter.max(1);
                    launcher.launch(parameter);
                }

            }
        });

        pickImageLauncher = this.registerForActivityResult(new MediaPickerContract(),
                new ActivityResultCallback<MediaPickerResult>() {
                    @Override
                    public final void onActivityResult(MediaPickerResult result) {
                        // A cancelled pick leaves the preview and imgPath unchanged.
                        if (result.isPicked()) {
                            Glide.with(AddLocalBookActivity.getBaseActivity(AddLocalBookActivity.this)).load(result.getPath())
                                    .into((ImageView) AddLocalBookActivity.this.findCachedView(reader.ydyqv.book.R.id.coverImage));

                            // Only the path is stored; the image itself is read again from this
                            // path whenever it is shown.
                            AddLocalBookActivity.this.getBook().imgPath = result.getPath();
                        }

                    }
                });
        this.startFileLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public final void onActivityResult(ActivityResult it) {
                        // A cancelled pick leaves the label and the path unchanged.
                        if (it.getResultCode() == Activity.RESULT_OK) {
                            ((TextView) AddLocalBookActivity.this.findCachedView(reader.ydyqv.book.R.id.bookFile)).setText(
                                    it.getData() != null ? it.getData().getStringExtra("title") : null);
                            BookModel model = AddLocalBookActivity.this.getBook();
                            Intent data = it.getData();
                            // A result with no data intent sets path to null, which Save then
                            // rejects as a missing file.
                            model.path = data != null ? data.getStringExtra("path") : null;
                        }

                    }
                });
        ((TextView) this.findCachedView(reader.ydyqv.book.R.id.bookFile)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BaseActivity baseActivity = getBaseActivity(AddLocalBookActivity.this);
                // The file picker opens only in onGranted. A denial does nothing, so the label
                // stays unchanged.
                PermissionRequester.request(baseActivity, "选择本地书籍文件", new PermissionRequester.Callback() {
                    public void onDenied() {
                    }

                    public void onGranted() {
                        ActivityResultLauncher<Intent> launcher = AddLocalBookActivity.this.getStartFileLauncher();
                        if (launcher != null) {
                            // The callback registered above reads the "title" and "path" extras
                            // from CheckFileActivity's RESULT_OK intent.
                            launcher.launch(new Intent(AddLocalBookActivity.getBaseActivity(AddLocalBookActivity.this), CheckFileActivity.class));
                        }

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }



    /**
     * Starts as a new, unsaved model and is filled field by field until Save.
     */
    private BookModel book = new BookModel();

    private ActivityResultLauncher<MediaPickerParameter> pickImageLauncher;
    private ActivityResultLauncher<Intent> startFileLauncher;

    /**
     * Returns the target's inherited activity field, which is used as the context for Glide and
     * for the permission request.
     */
    public static final BaseActivity getBaseActivity(AddLocalBookActivity target) {
        return target.activity;
    }

    public static final ActivityResultLauncher getPickImageLauncher(AddLocalBookActivity target) {
        return target.pickImageLauncher;
    }



    /**
     * Looks the id up in the cache and calls findViewById only on a miss. A miss that returns null
     * is stored as null, so that id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}

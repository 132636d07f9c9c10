/*
 * Creates a self-written book or edits an existing one. Tapping the cover button opens an image
 * picker whose result previews the image and sets imgPath. When the intent carries an "id" extra,
 * the book with that id is loaded from LitePal and its fields fill the form. Save checks the name,
 * the cover, edit2 and edit3 in that order and shows a toast for the first one missing. When all
 * are present it copies the inputs into the model, sets type 2 and a time-based parentId, saves,
 * opens WriteActivity and finishes. The click handlers read the book through getBook at click
 * time, so they act on whichever model is current.
 */
package reader.ydyqv.book.activty;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.param.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.base.BaseActivity;
import reader.ydyqv.book.entity.BookModel;

public final class AddNewBookActivity extends AdActivity {
    /**
     * Maps boxed view ids to views; created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Returns the current model. After an "id" load this is the loaded record, not the instance
     * created at field initialisation.
     */
    public final BookModel getBook() {
        return this.book;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_addxs;
    }

    @Override
    protected void initView() {
        ((QMUIAlphaImageButton) this.findCachedView(reader.ydyqv.book.R.id.coverButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Reads the launcher at tap time, because it is registered only further down in
                // initView.
                ActivityResultLauncher launcher = AddNewBookActivity.getPickImageLauncher(AddNewBookActivity.this);
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.image();
                    parameter.max(1);
                    launcher.launch(parameter);
                }

            }
        });

        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AddNewBookActivity.this.finish();
            }
        });

        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar)).setTitle("自己写书");
        ((QMUITopBarLayout) this.findCachedView(reader.ydyqv.book.R.id.topBar)).addRightTextButton("保存", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each check reuses this flag. The first failing check shows its toast and skips
                // the rest, so nothing is saved.
                boolean empty;

                EditText input = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit1);
                Editable text = input.getText();
                // A null or zero-length text counts as empty; text of only spaces passes.
                if (text != null && text.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (empty) {
                    Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // When a book is loaded for editing, its stored imgPath already satisfies this
                    // check without a new pick.
                    CharSequence imgPath = AddNewBookActivity.this.getBook().imgPath;
                    if (imgPath != null && imgPath.length() != 0) {
                        empty = false;
                    } else {
                        empty = true;
                    }

                    if (empty) {
                        Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        input = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit2);
                        text = input.getText();
                        if (text != null && text.length() != 0) {
                            empty = false;
                        } else {
                            empty = true;
                        }

                        if (empty) {
                            Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍简介不能为空", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            input = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit3);
                            text = input.getText();
                            if (text != null && text.length() != 0) {
                                empty = false;
                            } else {
                                empty = true;
                            }

                            if (empty) {
                                Toast toast = Toast.makeText(AddNewBookActivity.this, "书籍分类不能为空", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                // The inputs map to fields as edit1 to name, edit3 to part and
                                // edit2 to describe. The load below fills them back in the same
                                // way.
                                BookModel model = AddNewBookActivity.this.getBook();
                                EditText field = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit1);
                                model.name = field.getText().toString();
                                model = AddNewBookActivity.this.getBook();
                                field = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit3);
                                model.part = field.getText().toString();
                                model = AddNewBookActivity.this.getBook();
                                field = (EditText) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.edit2);
                                model.describe = field.getText().toString();
                                AddNewBookActivity.this.getBook().type = 2;
                                // parentId is reset to the current time in milliseconds on every
                                // save, including when an existing book is edited.
                                AddNewBookActivity.this.getBook().parentId = System.currentTimeMillis();
                                AddNewBookActivity.this.getBook().save();
                                // Opens WriteActivity with no extras after the save.
                                AnkoInternals.internalStartActivity(AddNewBookActivity.this, WriteActivity.class, new Pair[0]);
                                AddNewBookActivity.this.finish();
                            }
                        }
                    }
                }

            }
        });
        this.pickImageLauncher = this.registerForActivityResult(new MediaPickerContract(),
                new ActivityResultCallback<MediaPickerResult>() {
                    @Override
                    public final void onActivityResult(MediaPickerResult result) {
                        // A cancelled pick keeps the current preview and imgPath.
                        if (result.isPicked()) {
                            Glide.with(AddNewBookActivity.getBaseActivity(AddNewBookActivity.this)).load(result.getPath())
                                    .into((QMUIAlphaImageButton) AddNewBookActivity.this.findCachedView(reader.ydyqv.book.R.id.coverButton));

                            AddNewBookActivity.this.getBook().imgPath = result.getPath();
                        }

                    }
                });

        // Runs after the listeners are set up. Because those listeners go through getBook when
        // clicked, replacing book here makes Save write to the loaded model.
        if (this.getIntent().hasExtra("id")) {
            // The 0L default applies only when the extra isn't a long, since hasExtra has already
            // confirmed the key exists.
            this.book = LitePal.find(BookModel.class, this.getIntent().getLongExtra("id", 0L));
            ((EditText) this.findCachedView(reader.ydyqv.book.R.id.edit1)).setText(this.book.name);
            ((EditText) this.findCachedView(reader.ydyqv.book.R.id.edit3)).setText(this.book.part);
            ((EditText) this.findCachedView(reader.ydyqv.book.R.id.edit2)).setText(this.book.describe);
            // Shows the stored cover from its path without changing imgPath.
            Glide.with(this.activity).load(this.book.imgPath).into((QMUIAlphaImageButton) this.findCachedView(reader.ydyqv.book.R.id.coverButton));
        }
    }



    private BookModel book = new BookModel();

    private ActivityResultLauncher<MediaPickerParameter> pickImageLauncher;

    /**
     * Returns the target's inherited activity field, which is used as the Glide context.
     */
    public static final BaseActivity getBaseActivity(AddNewBookActivity target) {
        return target.activity;
    }

    public static final ActivityResultLauncher getPickImageLauncher(AddNewBookActivity target) {
        return target.pickImageLauncher;
    }



    /**
     * Looks the id up in the cache and calls findViewById only on a miss. A stored null counts as
     * a miss and is looked up again.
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

/*
 * Binds each shelf BookModel to the item_book layout, showing its name and loading its cover from
 * imgPath.
 */
package reader.ydyqv.book.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nyeatu.diuaiu.okj.R;

import reader.ydyqv.book.entity.BookModel;

/**
 * The shelf: each book's cover and name.
 */
public class MyBookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public MyBookAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.title, item.name);
        // The bundled book_cover image stands in while the picture at imgPath is loading.
        Glide.with(getContext()).load(item.imgPath).placeholder(R.mipmap.book_cover)
                .into((ImageView) holder.getView(R.id.image));
    }
}

/*
 * Binds quiz questions to a row layout, putting the question text in the title view and loading
 * its picture into the image view.
 */
package reader.ydyqv.book.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nyeatu.diuaiu.okj.R;

import java.util.List;

import reader.ydyqv.book.entity.QueEntity;

/**
 * The book questions: each item shows the question's picture and its text.
 */
public class Tab2OneAdapter extends BaseQuickAdapter<QueEntity, BaseViewHolder> {

    public Tab2OneAdapter(List<QueEntity> data) {
        this(R.layout.item_tab2_one, data);
    }

    /**
     * Lets a subclass keep this binding with its own row layout, which must hold views with the
     * ids title and image.
     */
    protected Tab2OneAdapter(int layoutResId, List<QueEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueEntity item) {
        holder.setText(R.id.title, item.question);
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}

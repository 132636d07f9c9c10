/*
 * Reuses Tab2OneAdapter's binding of question text and picture with the item_tab2_two row layout
 * instead.
 */
package reader.ydyqv.book.entity;

import com.nyeatu.diuaiu.okj.R;

import java.util.List;

import reader.ydyqv.book.adapter.Tab2OneAdapter;

/**
 * The character questions, one a row.
 */
public class Tab2TwoAdapter extends Tab2OneAdapter {

    public Tab2TwoAdapter(List<QueEntity> data) {
        super(R.layout.item_tab2_two, data);
    }
}

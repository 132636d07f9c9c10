/*
 * Shows one quiz question, picked by position from one of two fixed lists, with its picture, its
 * text and four options labelled A to D. Tapping any option writes into the result view whether
 * that letter is the answer, naming the right letter when it is not. Every tap overwrites the
 * last, so the question can be tried again.
 */
package reader.ydyqv.book.activty;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.data.QuestionRepository;
import reader.ydyqv.book.entity.QueEntity;

/**
 * The question at "pos" of the book list (model=1) or of the character list (type=2); choosing an
 * option tells whether it is the answer.
 */
public class DatiActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("答题");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Any model other than 1, including a missing extra, selects the character list; pos
        // defaults to 0 and must lie within the chosen list.
        List<QueEntity> questions = getIntent().getIntExtra("model", 0) == 1
                ? QuestionRepository.getBookQuestions() : QuestionRepository.getCharacterQuestions();
        QueEntity entity = questions.get(getIntent().getIntExtra("pos", 0));
        Glide.with(this).load(entity.image).into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.title)).setText(entity.question);
        int[] ids = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
        String[] options = {entity.a, entity.b, entity.c, entity.d};
        TextView result = findViewById(R.id.result);
        for (int i = 0; i < ids.length; i++) {
            // i=2 gives letter C, paired with ids[2] and options[2], so view, text and checked
            // letter stay in step; each pass has its own letter for its listener to capture.
            String letter = String.valueOf((char) ('A' + i));
            TextView option = findViewById(ids[i]);
            option.setText(letter + ". " + options[i]);
            // The check is an exact string match, so answer must hold one capital letter A to D.
            option.setOnClickListener(v -> result.setText(letter.equals(entity.answer)
                    ? "回答正确！" : "回答错误，正确答案是 " + entity.answer));
        }
    }
}

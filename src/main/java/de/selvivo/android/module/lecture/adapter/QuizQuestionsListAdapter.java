/*
 * Supplies quiz questions to a list widget through the classic BaseAdapter contract. setQuestions
 * swaps in a new list and notifies observers. getCount reports that list's size, and getView
 * builds one row per question showing its title and an answer-state icon. The nested holder looks
 * up a row's title, status icon, start and end line views and index once, so a RecyclerView-based
 * list can reach them without repeated lookups.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Question;

import java.util.List;

public class QuizQuestionsListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private final Context context;
    private List<Question> questions;

    public QuizQuestionsListAdapter(Context context) {
        this.context = context;
    }

    public void setQuestions(List<Question> quizzes) {
        this.questions = quizzes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setQuestions is called, or after it is passed null, the count is zero and the
        // list shows no rows.
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // No null check here. This assumes setQuestions has supplied a list and that i lies within
        // it.
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids only stay tied to a question while the list is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the recycled view passed in is replaced rather
        // than reused.
        view = layoutInflater.inflate(R.layout.listitem_question, viewGroup, false);
        Question question = questions.get(i);

        ImageView questionStateIcon = view.findViewById(R.id.icon_question_status);
        // A state of 0 shows the wrong-answer icon and 1 shows the green check. Any other value
        // leaves the icon exactly as the row layout defines it.
        switch (question.getUserAnswerState()) {
            case 0:
                questionStateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wrong));
                break;
            case 1:
                questionStateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_green));
                break;
        }

        TextView questionText = view.findViewById(R.id.title);
        questionText.setText(question.getTitle());

        return view;
    }

    /**
     * Performs the five findViewById lookups once, when the holder is created, and exposes the
     * results through getters.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        protected TextView headline;
        private ImageView imageView;
        private View startLineView;
        private View endLineView;
        private TextView index;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            headline = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.icon_question_status);
            startLineView = itemView.findViewById(R.id.start);
            endLineView = itemView.findViewById(R.id.end);
            index = itemView.findViewById(R.id.index);
        }

        public TextView getHeadline() {
            return headline;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public View getStartLineView() {
            return startLineView;
        }

        public View getEndLineView() {
            return endLineView;
        }

        public TextView getIndex() {
            return index;
        }
    }
}

/*
 * Lists a lecture's questions as numbered rows with an answer-state icon and connecting lines, and
 * opens QuizActivity when a row is tapped. Each click sends the ids and QuizQuestion copies of the
 * whole list together with the tapped row's position. The activity thus receives every question in
 * the list while being flagged for a single question.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuizQuestionViewHolder> {

    List<Question> questionList;
    Context context;
    private final long lectureUid;

    public QuestionsAdapter(Context context, List<Question> questionList, long lectureUid) {
        this.context = context;
        this.questionList = questionList;
        this.lectureUid = lectureUid;
    }

    @Override
    public QuizQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_question, parent, false);

        return new QuizQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuizQuestionViewHolder holder, int position) {
        final Question question = questionList.get(position);
        holder.headline.setText(question.getTitle());
        // State 0 shows the wrong icon, 1 the check icon, and any other value the empty circle.
        switch (question.getUserAnswerState()) {
            case 0:
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wrong_circle));
            break;
            case 1:
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_circle));
            break;
            default:
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.empty_circle));
            break;
        }
        // The line above the first row and the line below the last row are hidden; a one-item list
        // hides both.
        holder.startLineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.endLineView.setVisibility(position == questionList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Numbering is 1-based: position 0 shows "1.".
        holder.index.setText(String.format("%d.", position + 1));
        holder.itemView.setOnClickListener(v -> {
            QuizOverview quizOverview = new QuizOverview();
            // The overview is built from the tapped question only, not from the whole list.
            quizOverview.update(question);
            Intent intent = new Intent(context, QuizActivity.class);
            ArrayList<Integer> ids = new ArrayList<>();
            for (Question q : questionList) {
                ids.add(q.getQuestionId());
            }
            intent.putExtra("question_ids_lis", ids);
            intent.putExtra("quiz_overview", quizOverview);
            intent.putExtra("param_quiz_single_question", true);
            // Read at click time rather than taken from the bound position, so it reflects where
            // the row sits when tapped.
            intent.putExtra("question_position", holder.getAdapterPosition());
            // The count is fixed at 1, matching the single-question flag, even though ids for the
            // whole list are sent.
            intent.putExtra("param_quiz_questions_count", 1);
            intent.putExtra("arg_lecture_uid", Lecture.getLuid(String.valueOf(lectureUid)));
            ArrayList<QuizQuestion> questions = new ArrayList<>();
            for (Question q : questionList) {
                questions.add(new QuizQuestion(q));
            }
            intent.putExtra("lecture_question", questions);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return questionList != null ? questionList.size() : 0;
    }
}

/*
 * Shows searched quiz questions in a RecyclerView that loads more items as the list is scrolled,
 * each row with an answer-state icon, a title and a running number. The base EndlessAdapter
 * supplies the list, the context and the loading listener that this class reads. The constructor
 * passes its arguments up to that base and then injects the application and the module mediator,
 * which the click handler uses. Tapping a locked question asks the mediator to unlock content.
 * Tapping any other question opens QuizActivity with a one-question quiz and logs a tracking
 * event.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.quiz.EndlessAdapter;
import de.selvivo.android.module.quiz.OnMoreDataRequired;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchQuestionsAdapter extends EndlessAdapter<Question, SearchQuestionsViewHolder> {

    @Inject
    SelvivoApplication application;
    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    /**
     * Injection runs after super, so the injected fields are still null while the base constructor
     * runs.
     */
    public SearchQuestionsAdapter(Context context, List<Question> itemsList, LinearLayoutManager layoutManager, OnMoreDataRequired onMoreDataRequired) {
        super(context, layoutManager, onMoreDataRequired, itemsList);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @NonNull
    @Override
    protected SearchQuestionsViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View itemHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_question, parent, false);
        return new SearchQuestionsViewHolder(itemHolder);
    }

    @Override
    protected void onBindItemHolder(@NonNull SearchQuestionsViewHolder holder, int position) {
        // Bind data to the views of the holder
        Question question = list.get(position);
        if (question != null) {
            // 1: answered correctly, 0: answered incorrectly, -2: locked
            switch (question.getUserAnswerState()) {
                case 1:
                    holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_circle));
                    break;
                case 0:
                    holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wrong_circle));
                    break;
                case -2:
                    holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.locked_questions));
                    break;
                // Any state besides 1, 0 and -2 falls through to the empty circle.
                default:
                    holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.empty_circle));
                    break;
            }

            holder.headline.setText(question.getTitle());
            // Numbering starts at one: position 0 shows "1." and position 4 shows "5.".
            holder.index.setText(String.format("%d.", position + 1));
        }

        // We want to hide the first line above all
        if (position == 0) {
            holder.startLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.startLineView.setVisibility(View.VISIBLE);
        }
        // Hide the last line once all data has been loaded
        if (position == list.size() - 1 && listener.hasFinishedLoadingData) {
            holder.endLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.endLineView.setVisibility(View.VISIBLE);
        }

        // The lambda captures this bind's question, so a holder that is bound again gets a new
        // listener for its new item.
        holder.itemView.setOnClickListener(view -> {

            List<Question> data = new ArrayList<>();

            data.add(question);

            // -2 is the locked state from the mapping above, so a locked question never opens the
            // quiz.
            if (question.getUserAnswerState() == -2) {

                // In subscription mode the unlock request carries view state 6 under the
                // free-trial key. Otherwise the request is sent without a bundle.
                if (WSConfig.isInSubscriptionMode() ) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 6);
                    moduleMediator.unlockContent(bundle);
                } else {
                    moduleMediator.unlockContent();
                }

            } else {
                Intent intent = new Intent(context, QuizActivity.class);

                Bundle bundle = new Bundle();

                // The overview, the id list and the one-item question list all describe the same
                // single question, matching the question count of 1 set below.
                QuizOverview quizOverview = new QuizOverview();
                quizOverview.update(question);

                List<Integer> ids = new ArrayList<>();
                ids.add(question.getQuestionId());
                // The cast holds because ArrayList implements Serializable.
                bundle.putSerializable("question_ids_lis", (Serializable) ids);
                bundle.putSerializable("quiz_overview", quizOverview);

                bundle.putSerializable("use_old_quiz", false);

                List<QuizQuestion> list = new ArrayList<>();
                list.add(new QuizQuestion(question));
                bundle.putSerializable("lecture_question", (Serializable) list);


                bundle.putBoolean("param_quiz_overview_available", true);
                bundle.putInt("param_quiz_questions_count", 1);
                bundle.putBoolean("param_quiz_single_question", true);
                bundle.putBoolean("answered_online", true);

                intent.putExtras(bundle);
                // The tracking event is sent only after the quiz activity is started. A question
                // with id 42 is logged with the label "[42] " followed by its title.
                context.startActivity(intent);

                //Track Events
                application.trackEvent(
                        "Search",
                        "Click on Question",
                        String.format("[%s] %s",
                                question.getQuestionId(), question.getTitle()));
            }
        });
    }

    /**
     * Nothing is released when a holder is recycled. The next bind overwrites the line visibility
     * and the click listener.
     */
    @Override
    protected void onItemRecycled(@NonNull SearchQuestionsViewHolder holder) {
        // Nothing here yet.
    }
}

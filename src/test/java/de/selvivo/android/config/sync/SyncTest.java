/*
 * Checks the sync that sends offline work to the server after a signed-in start. The first test
 * stores progress, a question answer, a note and a comment locally, runs the sync, and expects one
 * POST for each and the local records removed or marked synchronized. The second stores a pending
 * purchase and lets the sync verify it against a refusing server. It then expects the purchase to
 * stay pending and the failure status to be kept. Both tests wait for the course list before
 * touching the store.
 */
package de.selvivo.android.config.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import de.selvivo.android.SignedInTest;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;

import java.util.List;

public class SyncTest extends SignedInTest {

    @Test
    public void progressAnswersNotesAndCommentsMadeOfflineReachTheServerWhenTheSyncRuns() throws Exception {
        HomeActivity home = signIn();
        // Waiting for the course title lets the signed-in data arrive before Lecture.getLecture
        // below needs lecture l_1008.
        waitForText(home, "Medical Terminology");
        // Expected to leave progress for l_1008 at 60 seconds, which the sync must send as
        // lecture_id=l_1008 and second=60.
        watched("l_1008", 60);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Lecture lecture = Lecture.getLecture(r, "l_1008");
                Note note = new Note();
                note.setContent("Kardia means heart");
                // Marking the note and comment unsynchronized makes them pending for the sync; the
                // checks at the end count unsynchronized notes and comments and expect none.
                note.setSynchronized(false);
                lecture.getNotes().add(r.copyToRealmOrUpdate(note));
                Comment comment = new Comment();
                comment.setContent("Is pulmo Latin?");
                comment.setSynchronized(false);
                lecture.getComments().add(r.copyToRealmOrUpdate(comment));
                r.copyToRealmOrUpdate(answer(5004, 7));
            });
        }

        sync();
        // The wait ends only when each of the four POSTs has been counted exactly once.
        waitFor(() -> count("POST " + API + "player/progress") == 1 && count("POST " + API + "questions/save-answers.json") == 1
                && count("POST " + API + "lectures/l_1008/notes") == 1 && count("POST " + API + "lectures/l_1008/comments") == 1);
        settle();
        List<String> received = server.received();
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.contains("player/progress")
                && r.contains("lecture_id=l_1008") && r.contains("second=60")));
        assertTrue(received.stream().anyMatch(r -> r.contains("save-answers.json") && r.contains("\"questionId\":5004")
                && r.contains("\"answers\":[7]")));
        assertTrue(received.stream().anyMatch(r -> r.contains("/notes") && r.contains("Kardia means heart")));
        assertTrue(received.stream().anyMatch(r -> r.contains("/comments") && r.contains("Is pulmo Latin?")));
        try (Realm realm = Realm.getDefaultInstance()) {
            // refresh() brings this thread's Realm up to commits made elsewhere, such as by the
            // sync; without it, rows the sync removed could still be seen.
            realm.refresh();
            // Progress and answer records are expected to be deleted once sent, while notes and
            // comments stay and only lose their unsynchronized mark.
            assertEquals(0, realm.where(LearnProgress.class).findAll().size());
            assertEquals(0, realm.where(UserQuestionsData.class).findAll().size());
            assertEquals(0, realm.where(Note.class).equalTo("isSynchronized", false).findAll().size());
            assertEquals(0, realm.where(Comment.class).equalTo("isSynchronized", false).findAll().size());
        }
    }

    @Test
    public void aPurchaseWhoseVerificationFailedIsRetriedAndStaysUnpaid() throws Exception {
        HomeActivity home = signIn();
        waitForText(home, "Medical Terminology");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                PaymentUserData purchase = new PaymentUserData();
                purchase.setUserId("1");
                purchase.setProductId("course_102");
                purchase.setOrderId("GPA.1234");
                purchase.setToken("purchase-token");
                // The purchase is stored as PENDING, and the last store check expects it still
                // PENDING after the failed verification.
                purchase.saveStatus(PaymentStatus.PENDING);
                r.copyToRealmOrUpdate(purchase);
            });
        }

        // the billing library hands the sync its inventory once it is connected
        sync().onPaymentPreparationFinished(new Inventory());
        waitFor(() -> count("POST " + API + "purchase/verify.json") == 1);
        settle();
        String verify = server.received().stream().filter(r -> r.contains("purchase/verify.json")).findFirst().get();
        // The verify request must carry the product and order ids set above and a securityToken
        // field.
        assertTrue(verify, verify.contains("course_102") && verify.contains("GPA.1234") && verify.contains("securityToken="));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.refresh();
            assertEquals(PaymentStatus.PENDING, realm.where(PaymentUserData.class).findFirst().getStatus());
        }
        // The verification's failure status is kept in the default preferences; the default of -1
        // keeps a missing entry from passing as a status.
        assertEquals(403, PreferenceManager.getDefaultSharedPreferences(app())
                .getInt(AppSharedPreferences.FAILED_PAYMENT_STATUS_CODE, -1));
        // No user.json request is expected, so a failed verification does not reload the user.
        assertEquals(0, count("GET " + API + "user.json"));
    }

    /**
     * Builds an unmanaged answer record holding one question with a single chosen answer;
     * answer(5004, 7) must reach the server as "questionId":5004 and "answers":[7].
     */
    private static UserQuestionsData answer(int questionId, int answerId) {
        UserQuestion question = new UserQuestion();
        question.setQuestionId(questionId);
        // Milliseconds divided by 1000 give whole seconds, e.g. 1500 ms becomes 1 s, before the
        // cast to int.
        question.setTime((int) (System.currentTimeMillis() / 1000));
        RealmList<Integer> answers = new RealmList<>();
        answers.add(answerId);
        question.setAnswers(answers);
        UserQuestionsData data = new UserQuestionsData();
        RealmList<UserQuestion> questions = new RealmList<>();
        questions.add(question);
        data.setQuestions(questions);
        return data;
    }
}

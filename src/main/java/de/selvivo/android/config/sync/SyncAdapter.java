/*
 * Runs a background sync that pushes locally changed data to the server: learning progress, saved
 * quiz answers, notes, comments and failed in-app payments. Each outgoing request raises a shared
 * static counter, stopLight. Each SyncOperationFinished event from the EventBus, or each
 * save-answers callback, lowers it. onPerformSync starts a new round only when the counter is back
 * at zero. Notes and comments choose add, delete or edit from their server uid and deletion flag.
 * Failed payments are retried once a billing inventory arrives through
 * onPaymentPreparationFinished; local records are matched to store purchases and posted for
 * verification.
 */
package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.module.payment.controller.DeveloperPayload;
import de.selvivo.android.module.payment.controller.PaymentController;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyncAdapter extends AbstractThreadedSyncAdapter implements PaymentCommunicationService<SkuDetails> {

    private static final String LOG_TAG = SyncAdapter.class.getSimpleName();
    public static final String BASE_PATH = "";
    public static final String AUTHORITY = "de.selvivo.android.provider";
    /**
     * Built from AUTHORITY, giving the provider's root URI with a trailing slash.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");

    /**
     * Counts requests that have been started but have not yet reported completion. It is static,
     * so all adapter instances share it, and it is changed only through changeStopLight.
     */
    private static volatile int stopLight = 0;
    private Context context;

    /**
     * Synchronized on the class so that increments on the sync thread and decrements on event or
     * callback threads don't overwrite each other; volatile alone does not make += atomic.
     */
    private static synchronized void changeStopLight(int delta) {
        stopLight += delta;
    }

    /**
     * Set while a payment verification request is in flight, and triggerUserFailedPayments starts
     * no new retries while it is set; the verification callback resets it to null.
     */
    private PaymentVerificationService paymentVerificationService;
    /**
     * Billing inventory from the last onPaymentPreparationFinished. It stays null until that call
     * arrives, and while it is null the payment step does nothing.
     */
    private Inventory inventory;

    /**
     * Receives this adapter as its PaymentCommunicationService.
     */
    PaymentController controller;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        // Replaces the process-wide default handler, so uncaught exceptions on any thread, not
        // only the sync thread, go to AppExceptionHandler with AutoLoginActivity.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(context, AutoLoginActivity.class));
        controller = new PaymentController(this);
    }

    /**
     * Static, so it can run without an adapter instance. Each note with isSynchronized false leads
     * to at most one request. A uid of 0 means the note was never uploaded, so it is added with
     * its JSON and its lecture's uid. Otherwise the deletion flag takes priority over an edit.
     * Example: a note with uid 42 and forDeletion true sends only a delete for 42.
     */
    public static void triggerNotesSync(Context context) {
        Log.d(LOG_TAG, "Triggering notes sync");
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Note> notesList = realm.where(Note.class).equalTo("isSynchronized", false).findAll();
            Log.d(LOG_TAG, "List of notes size for sync = " + ((notesList != null) ? "" + notesList.size() : "0"));

            if (notesList != null && notesList.size() > 0) {
                for (Note note : notesList) {
                    Log.d(LOG_TAG, "NOTE:" + note.getUid());
                    if (note.getUid() == 0) {
                        changeStopLight(1);
                        Log.d(LOG_TAG, "Adding note: " + note.getContent());
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // Only @Expose fields are serialized. copyFromRealm detaches the note, so
                        // Gson reads a plain object that is independent of the Realm closed at the
                        // end of the try block.
                        String jsonString = gson.toJson(realm.copyFromRealm(note));
                        String lecture_ID = note.getLecture().getUId();

                        ApiService.startAddNoteAction(context, note.getId(), jsonString, lecture_ID);
                    } else {
                        if (note.isForDeletion()) {
                            Log.d(LOG_TAG, "Deleting note: " + note.getContent());
                            changeStopLight(1);
                            ApiService.startDeleteNoteAction(context, note.getUid());
                        }else {
                            if (!note.isSynchronized() && note.getUid() != 0) {
                                Log.d(LOG_TAG, "Editing note: " + note.getContent());
                                changeStopLight(1);
                                ApiService.startEditNoteAction(context, note.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers with the EventBus on the first run so that finish events can lower the counter.
     * While the counter is nonzero the whole run is skipped. For example, if two notes were added
     * last time and only one finished event came back, stopLight stays at 1 and this sync does
     * nothing. The steps run only for a logged-in user.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (stopLight == 0) {
            if (SelvivoApplication.getInstance().getLoggedInUser() != null) { // make sure that user is in fact logged in
                triggerLearnProgressSync();
                triggerQuizQuestionsAnswersSync();
                triggerNotesSync(context);
                triggerCommentsSync();
                // Uses the stored inventory, which stays null until billing preparation has
                // reported back.
                triggerUserFailedPayments(inventory);
            }
        }
    }

    /**
     * Each finished event lowers the counter by one. Every started request therefore needs exactly
     * one matching event; otherwise the counter never returns to zero and every later
     * onPerformSync is skipped.
     */
    @Subscribe
    public void onSyncOperationFinishedEvent(SyncOperationFinished syncOperationFinished) {
        Log.d(LOG_TAG, "Sync process finished.");
        changeStopLight(-1);
    }

    /**
     * Synchronized on this adapter. Uses the same add, delete or edit choice as notes, based on
     * the server uid and the deletion flag.
     */
    private synchronized void triggerCommentsSync() {
        Log.d(LOG_TAG, "Triggering comments sync");
        try (Realm realm = Realm.getDefaultInstance()) {

            List<Comment> commentsList = realm.where(Comment.class).equalTo("isSynchronized", false).findAll();
            Log.d(LOG_TAG, "List of comments size for sync = " + ((commentsList != null) ? "" + commentsList.size() : "0"));

            if (commentsList != null && commentsList.size() > 0) {
                for (Comment comment : commentsList) {
                    // this is a comment that is not synced up with server
                    if (comment.getUid() == 0) {
                        Log.d(LOG_TAG, "Adding comment:" + comment.getContent());
                        changeStopLight(1);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String jsonString = gson.toJson(realm.copyFromRealm(comment));
                        String lectureID = comment.getLecture().getUId();
                        // We use Android services to send data to the server
                        ApiService.startAddCommentAction(context, comment.getId(), jsonString, lectureID);

                    } else {
                        if (comment.isForDeletion()) {
                            Log.d(LOG_TAG, "Deleting comment: " + comment.getContent());
                            changeStopLight(1);
                            ApiService.startDeleteCommentAction(context, comment.getUid());
                        } else {
                            if (!comment.isSynchronized() && comment.getUid() != 0) {
                                changeStopLight(1);
                                Log.d(LOG_TAG, "Editing comment: " + comment.getContent());
                                ApiService.startEditCommentAction(context, comment.getId());
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends every stored UserQuestionsData record, not only unsynchronized ones, each as its own
     * SaveAnswersService request. Exam records go to a course-specific URL built from the course's
     * normalized title, and the rest go to the shared questions endpoint.
     */
    private void triggerQuizQuestionsAnswersSync() {
        Log.d(LOG_TAG, "Trigger quiz questions answers sync.");
        User user = SelvivoApplication.getInstance().getLoggedInUser();
        try (Realm realm = Realm.getDefaultInstance()) {
            if (user != null) {
                List<UserQuestionsData> userQuestionsDataList = realm.where(UserQuestionsData.class).findAll();
                if (userQuestionsDataList != null && userQuestionsDataList.size() > 0) {
                    for (UserQuestionsData userQuestionsData : userQuestionsDataList) {
                        // The id is copied out so the callback can look the record up again in its
                        // own Realm instance; this managed object belongs to the Realm that the
                        // try block closes.
                        String id = userQuestionsData.getId();
                        changeStopLight(1);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String jsonString = gson.toJson(realm.copyFromRealm(userQuestionsData));
                        new SaveAnswersService(item -> {
                            // A non-null result counts as success and deletes the local record, so
                            // it is not sent again. On null the record stays for the next sync. In
                            // both cases the counter is lowered, which balances the increment made
                            // before the request.
                            if (item != null) {
                                try (Realm r = Realm.getDefaultInstance()) {
                                    UserQuestionsData questionData = r.where(UserQuestionsData.class)
                                            .equalTo("id", id).findFirst();
                                    if (questionData != null) {
                                        r.executeTransaction(realm1 ->
                                                questionData.deleteFromRealm());
                                    }
                                }
                            }
                            Log.d(LOG_TAG, "Save answers finished");
                            changeStopLight(-1);
                        }, getContext(), userQuestionsData.isExam() ?
                                WSConfig.buildServiceURL("exam/%s/save-answers.json", userQuestionsData.getCourseNormalizedTitle()) :
                                "questions/save-answers.json", jsonString).execute();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the Realm first so that records written by other threads are visible. It then
     * starts one learn-progress request per stored record, passing only the record's id.
     */
    private void triggerLearnProgressSync() {
        Log.d(LOG_TAG, "Trigger learning progress sync.");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.refresh();
            List<LearnProgress> freshLearnProgresses = realm.where(LearnProgress.class).findAll();

            if (freshLearnProgresses != null && !freshLearnProgresses.isEmpty()) {
                for (LearnProgress learnProgress : freshLearnProgresses) {
                    Log.d(LOG_TAG, "Syncing learn progress.");
                    changeStopLight(1);
                    ApiService.startLearnProgressAction(context, learnProgress.getId());
                }
            }
        }
    }

    /**
     * Retries verification for payments stored with status 0. It does nothing without an inventory
     * or while a verification is already running. After a successful verification, the record for
     * that product is marked successful and the method calls itself again with the same inventory.
     * The stored service reference is reset after every callback, whether or not it succeeded.
     */
    private void triggerUserFailedPayments(Inventory giabInventory) {
        if (SelvivoApplication.getInstance().getLoggedInUser() != null) { // make sure that the user is logged in
            try (Realm realm = Realm.getDefaultInstance()) {
                List<PaymentUserData> paymentUserDataList = realm.where(PaymentUserData.class)
                        .equalTo("status", 0)
                        .findAll();
                Log.d(LOG_TAG, "Failed payments size : " + paymentUserDataList.size());
                if (!paymentUserDataList.isEmpty() && paymentVerificationService == null && giabInventory != null) {
                    // Only entries that already have a store order id, or can be given one, are
                    // returned.
                    List<PaymentUserData> userFailPaymentsList = getGooglePurchases(giabInventory, paymentUserDataList);
                    Log.d(LOG_TAG, "Updated Failed payments are:" + userFailPaymentsList.size());
                    for (PaymentUserData pud : userFailPaymentsList) {
                        if (pud.getOrderId() != null) {
                            String productId = pud.getProductId();
                            Map<String, Object> params = new PaymentUtils().getPaymentPostParameters(pud);
                            paymentVerificationService = new PaymentVerificationService(integer -> {
                                // A non-null result of zero or more counts as verified; null or a
                                // negative value leaves the record at status 0.
                                if (integer != null && integer >= 0) {
                                    try (Realm verificationRealm = Realm.getDefaultInstance()) {
                                        verificationRealm.executeTransaction(transactionRealm -> {
                                            PaymentUserData paymentUserData = verificationRealm.where(PaymentUserData.class)
                                                    .equalTo("productId", productId)
                                                    .findFirst();
                                            paymentUserData.saveStatus(PaymentStatus.SUCCESSFUL);
                                        });
                                        triggerUserFailedPayments(giabInventory);
                                    }
                                }
                                paymentVerificationService = null;
                            }, context);
                            paymentVerificationService.execute(params);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the failed payments that can be verified. These are the ones that already hold an
     * order id, plus those whose store purchase carries a developer payload naming the same user,
     * compared case-insensitively. The matched ones first get the purchase's order id and token
     * saved. Each payment not yet tracked is reported once as an analytics event and then flagged,
     * so later runs do not report it again.
     */
    public List<PaymentUserData> getGooglePurchases(Inventory inventory, List<PaymentUserData> failedPayments) {

        inventory.getAllPurchases();

        List<PaymentUserData> userFailPaymentsWithGoogleOrderList = new ArrayList<>();
        for (PaymentUserData pud : failedPayments) {
            //Track ga event
            if (!pud.isTrackedFailedPayment()) {
                Log.d(LOG_TAG, "GA Track failed payment. ProductID:" + pud.getProductId() + ". UserID:" + pud.getUserId());
                SelvivoApplication.getInstance().trackEvent("Error Types",
                        "Purchase Verify Error", pud.getProductId());
                Realm.getDefaultInstance().executeTransaction(realm -> {
                                            pud.setTrackedFailedPayment(true);
                                            realm.copyToRealmOrUpdate(pud);
                                        });
            }
            Log.d(LOG_TAG, "Failed payment. ProductID:" + pud.getProductId() + ". UserID:" + pud.getUserId());
            if (pud.getOrderId() != null) {
                userFailPaymentsWithGoogleOrderList.add(pud);
            } else {
                // The store is queried with the lower-cased product id, so a stored "Course_A" is
                // looked up as "course_a".
                Purchase purchase = inventory.getPurchase(pud.getProductId().toLowerCase());
                if (purchase != null) {
                    // The payload string is parsed as JSON into DeveloperPayload to read the
                    // buying user's id.
                    DeveloperPayload developerPayload = new Gson().fromJson(purchase.getDeveloperPayload(), DeveloperPayload.class);
                    Log.d(LOG_TAG, developerPayload.getUserId());
                    if (pud.getUserId().equalsIgnoreCase(developerPayload.getUserId())) {
                        Log.d(LOG_TAG, "Add:" + purchase.getSku() + "-" + purchase.getOrderId());
                        Realm.getDefaultInstance().executeTransaction(realm -> {
                            pud.setOrderId(purchase.getOrderId());
                            pud.setToken(purchase.getToken());
                            realm.copyToRealmOrUpdate(pud);
                        });
                        userFailPaymentsWithGoogleOrderList.add(pud);
                    }
                }
            }
        }

        return userFailPaymentsWithGoogleOrderList;
    }

    /**
     * Stores the inventory for later onPerformSync runs and retries the failed payments
     * immediately.
     */
    @Override
    public void onPaymentPreparationFinished(Inventory giabInventory) {
        // Inventory obtained, lets check for failed payments / subscriptions.
        this.inventory = giabInventory;
        triggerUserFailedPayments(inventory);
    }

    /**
     * Purchase results are not acted on here; the adapter only uses the inventory.
     */
    @Override
    public void onPurchaseFinishedListener(IabResult result, Purchase info, SkuDetails productDetails) {

    }
}

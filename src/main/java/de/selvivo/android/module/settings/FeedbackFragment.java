/*
 * Shows a text box where the user writes feedback and sends it as a support request through
 * ZendeskHelper. The send button starts disabled and is enabled only while the text is non-empty.
 * Sending checks connectivity, shows a progress view, hides the keyboard and submits. The callback
 * hides the progress view, tracks the outcome and clears the text on success, and it shows a toast
 * or error dialog only while the fragment is attached. The keyboard is hidden on pause and on taps
 * outside the box, and the scroll view moves to the bottom after taps on the box or configuration
 * changes.
 */
package de.selvivo.android.module.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.ZendeskHelper;

import javax.inject.Inject;

import zendesk.support.Request;

public class FeedbackFragment extends BaseAppFragment {

    /**
     * Set by the component injection in onCreateView and used for the connectivity check and
     * analytics tracking.
     */
    @Inject
    SelvivoApplication application;

    @BindView(R.id.feedback_scrollview)
    ScrollView feedbackScrollView;

    @BindView(R.id.progress)
    View waitingView;

    /**
     * Filled by ButterKnife.bind in onCreateView and null before then, which is why hideSoftInput
     * checks it.
     */
    @BindView(R.id.edit_text_feedback)
    EditText userFeedbackEditTextView;

    /**
     * Also null until binding, hence the check in enableUserFeedbackActionButton.
     */
    @BindView(R.id.action_feedback)
    Button actionFeedbackButton;

    private View rootView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view must exist before view binding below, since bind uses it as the source
        // view.
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        // Injection must run before application.trackView at the end of this method, or
        // application would still be null.
        app.component().inject(this);
        ButterKnife.bind(this, rootView);

        // Starts disabled because the box is empty, and the watcher below keeps the state in step
        // with its contents.
        actionFeedbackButton.setEnabled(false);
        actionFeedbackButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        View layout = rootView.findViewById(R.id.feedback_view);

        // Tapping the background layout outside the text box dismisses the keyboard.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftInput();
            }
        });
        userFeedbackEditTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole current text, so typing a single space enables the button and
                // deleting the last character disables it again.
                enableUserFeedbackActionButton(!s.toString().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // no-op
            }

            @Override
            public void afterTextChanged(Editable s) {
                //no-op

            }
        });

        userFeedbackEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollViewToBottom();
            }
        });

        actionFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUserFeedback();
            }
        });

        // Records a screen view named "Feedback" each time the view is created.
        application.trackView("Feedback");

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActionBar().setTitle(getString(R.string.label_feedback));
    }

    private void scrollViewToBottom() {

        // The 300 ms delay lets a pending layout change, such as the keyboard opening or a
        // rotation, finish before fullScroll measures the content.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the keyboard when the screen is left.
        hideSoftInput();
    }


    private void sendUserFeedback() {

        // Without a connection only a toast is shown, the progress view never appears and the
        // typed text is kept.
        if (!application.haveNetworkConnection()) {
            new UIMessagesHandler().showToastMessage(getActivity(), getString(R.string.no_internet_connection));
        } else {
            waitingView.setVisibility(View.VISIBLE);
            hideSoftInput();
            // The subject comes from a string resource and the body is the raw text of the box.
            // The trailing string is passed to the helper as given.
            ZendeskHelper.getInstance().createZendeskTicket(getString(R.string.zendesk_subject),
                    userFeedbackEditTextView.getText().toString(), new ZendeskCallback<Request>() {
                        @Override
                        public void onSuccess(Request request) {
                            // A screen left before the answer came shows no message.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), R.string.message_feedback_action_successful, Toast.LENGTH_LONG).show();
                            }
                            // Tracking and the view updates run whether or not the fragment is
                            // still attached.
                            application.trackEvent("Feedback Section", "Feedback sent", "Feedback sent: success");
                            waitingView.setVisibility(View.GONE);
                            // Clearing the text fires the watcher with empty text, which disables
                            // the send button again.
                            userFeedbackEditTextView.setText("");
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            if (isAdded()) {
                                uiMessagesHandler.setAlert(getActivity(), getString(R.string.title_error_dialog),
                                        getString(R.string.message_feedback_action_unsuccessful));
                            }
                            application.trackEvent("Feedback Section", "Feedback sent", "Feedback sent: error");
                            // On error the text is left in place so the user can send it again.
                            waitingView.setVisibility(View.GONE);
                        }
                    }, "dropbox_android");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation or another configuration change, the content is scrolled to the bottom
        // again through the same delayed scroll.
        scrollViewToBottom();
    }

    protected void enableUserFeedbackActionButton(boolean newState) {
        if (actionFeedbackButton != null) {
            actionFeedbackButton.setEnabled(newState);
        }

    }

    public void hideSoftInput() {

        // The window token of the text box identifies which window's keyboard to close.
        if (userFeedbackEditTextView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(userFeedbackEditTextView.getWindowToken(),
                    InputMethodManager.SHOW_FORCED);
        }
    }

}

/*
 * Overlays playback controls on an anchor view group and keeps them in step with an
 * IVideoPlayerControl: play/pause, fullscreen, a replay-backward button, a seek bar with elapsed
 * and remaining time, a speed cycle, a subtitle on/off button or language picker, a quality dialog
 * and a per-user quiz-popup switch. Callers must run setAnchorView, which inflates the layout and
 * finds the widgets, and setMediaPlayer, which creates the message handler, before show, hide or
 * the init and enable methods. show attaches this view to the anchor and drives two handler
 * messages. SHOW_PROGRESS refreshes the seek bar and times about once a second while playing, and
 * FADE_OUT detaches the overlay after a timeout. Subtitle language and quiz state are kept in
 * AppSharedPreferences, and the quality selection is written through Realm.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view containing the controls for a video player: play/pause, fullscreen,
 * seek bar, playback speed, subtitles, quality and quiz popup switches.
 * It keeps the controls in sync with the state of the player.
 * <p>
 * The controls are placed above the view specified with setAnchorView()
 * and disappear after a period of inactivity.
 */

public class VideoControllerView extends FrameLayout {

    private static final String LOG_TAG = VideoControllerView.class.getSimpleName();

    /**
     * Qualities offered by the quality dialog; set through updateMediaList, and it must be set
     * before the quality button is clicked.
     */
    private List<Media> mediaList;
    private IVideoPlayerControl mediaPlayerController;
    private ViewGroup anchorView;
    private View rootView;
    private ImageButton actionButton;
    private ImageButton fullscreenButton;
    private Button speedRateButton;
    private Button qualitySwitchButton;
    private Button subtitleSwitchButton;
    private Spinner subtitlesSpinner;
    private Button quizPopupButton;
    private ProgressBar buffer;
    private SeekBar seekBarProgress;
    private TextView endTimeTextView, currentTimeTextView;
    /**
     * True while this view is attached to anchorView. show checks it so the view is added once,
     * hide clears it, and the progress loop stops rescheduling once it is false.
     */
    private boolean isShowingOverlay;
    /**
     * When true, the no-argument show() does nothing; set from outside through setHiddenState, and
     * show(int) ignores it.
     */
    private boolean hideState;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
     * returns 0 without touching the widgets, so the player's position does not overwrite the
     * user's drag.
     */
    private boolean isSeekBarDragging;
    /**
     * Message codes for MessageHandler: FADE_OUT detaches the overlay, and SHOW_PROGRESS refreshes
     * the seek bar and the time labels.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int TIMEOUT_OVERLAY_MS = 5000;

    /**
     * Shared buffer behind formatter; stringForTime empties it before each use because Formatter
     * appends to it.
     */
    StringBuilder formatBuilder;
    private Formatter formatter;

    AppSharedPreferences appSharedPreferences;
    private Handler messagesHandler;

    /**
     * Used by getSpeed: runs of digits and dots, e.g. "1.25" in "1.25x".
     */
    private final String PATTERN_NUMBER = "[0-9.]+";
    /**
     * Used by updateQualitySwitch: lazily captures the text inside the first pair of parentheses,
     * e.g. "720p" from "HD (720p)".
     */
    private final String PATTERN_QUALITY = "\\((.*?)\\)";
    /**
     * Speed labels compared against the rate button's text; the player_rate_* string resources
     * must render exactly like these for the speed cycle to advance.
     */
    private final String SPEED_1 = "1x";
    private final String SPEED_1_25 = "1.25x";
    private final String SPEED_1_50 = "1.5x";
    private final String SPEED_1_75 = "1.75x";
    private final String SPEED_2 = "2x";
    /**
     * Seconds passed to replayBackward and shown as the replay button's label.
     */
    private final int REPLAY_BACKWARD = 15;

    SelvivoApplication application;

    public VideoControllerView(Context context, SelvivoApplication application, AppSharedPreferences appSharedPreferences) {
        super(context);

        this.application = application;
        this.appSharedPreferences = appSharedPreferences;
    }

    /**
     * Set the view that acts as the anchor for the control view.
     * This can for example be a VideoView, or your Activity's main view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    public void setAnchorView(ViewGroup view) {
        anchorView = view;
        // Drops the previously inflated layout so this frame holds only one control layout per
        // anchor.
        removeAllViews();
        // we need to recreate the layout on new anchor view
        // so player will re-layout accordingly
        View videoControllerView = makeVideoControllerView();
        addView(videoControllerView);
    }

    /**
     * Create the view that holds the widgets that control playback.
     * Derived classes can override this to create their own.
     *
     * @return The controller view.
     */
    protected View makeVideoControllerView() {
        LayoutInflater factory =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // anchorView is passed only so the root gets layout params generated for that parent;
        // false keeps it from being attached there, since setAnchorView adds it to this frame
        // instead.
        rootView = factory.inflate(R.layout.media_controller, anchorView, false);

        // Widgets are looked up and wired here, so rootView and every widget field stay null until
        // setAnchorView has run.
        initControllerView(rootView);

        return rootView;
    }

    private void initControllerView(View v) {
        actionButton = v.findViewById(R.id.pause);
        actionButton.setOnClickListener(pauseListener);

        fullscreenButton = v.findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(fullscreenListener);

        seekBarProgress = v.findViewById(R.id.controller_seekbar);
        seekBarProgress.setOnSeekBarChangeListener(seekListener);
        // The seek bar works in thousandths of the duration (0 to 1000); setProgress and
        // onProgressChanged convert to and from milliseconds.
        seekBarProgress.setMax(1000);

        endTimeTextView = v.findViewById(R.id.time);
        currentTimeTextView = v.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        buffer = v.findViewById(R.id.progressbar_buffer);

        quizPopupButton = v.findViewById(R.id.action_switch_quiz_popup_state);
        // Toggles the per-user quiz flag. It reads the stored state with default false, writes the
        // opposite, recolors the button (application color means on), shows a toast and tracks the
        // event. showQuizPopupButton reads with default true and writes true when the key is
        // absent, so once it has run the two defaults cannot disagree.
        quizPopupButton.setOnClickListener(view -> {
                    User user = application.getLoggedInUser();
                    boolean status = appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false);
                    if (status) {
                        quizPopupButton.setTextColor(getResources().getColor(R.color.background_white));
                        appSharedPreferences.writePreference(Constants.GetQuizActiveState(user.getUId()), false);

                        Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_off), Toast.LENGTH_SHORT).show();
                        application.trackEvent("Quiz Questions", "Deactivate In-Video quiz questions", "");
                    } else {
                        quizPopupButton.setTextColor(getResources().getColor(R.color.application));
                        appSharedPreferences.writePreference(Constants.GetQuizActiveState(user.getUId()), true);

                        Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_on), Toast.LENGTH_SHORT).show();
                        application.trackEvent("Quiz Questions", "Activate In-Video quiz questions", "");
                    }
                }
        );

        qualitySwitchButton = v.findViewById(R.id.action_quality_change);

        // Tapping the control layout outside its clickable widgets dismisses the overlay at once.
        v.setOnClickListener(view -> {
            hide();
        });

        View backwardButton = v.findViewById(R.id.action_replay_backward);
        TextView textView = v.findViewById(R.id.title_replay_backward);
        textView.setText(String.valueOf(REPLAY_BACKWARD));
        // Jumps back REPLAY_BACKWARD seconds and restarts the five-second fade timer.
        backwardButton.setOnClickListener(view -> {
            mediaPlayerController.replayBackward(REPLAY_BACKWARD);
            show(TIMEOUT_OVERLAY_MS);
        });
    }

    public void setMediaPlayer(IVideoPlayerControl controller) {
        mediaPlayerController = controller;
        if (mediaPlayerController != null) {
            // The handler is only created for a non-null controller. show, hide and the seek
            // listener use messagesHandler, so this must run before them. The no-argument Handler
            // constructor binds to the calling thread's Looper, so call this on the UI thread.
            messagesHandler = new MessageHandler(this);
        }
    }

    /**
     * Only swaps the icon; it does not call the controller.
     */
    public void setPlayingMode(boolean isPlaying) {
        if (isPlaying) {
            actionButton.setImageResource(R.drawable.ic_pause);
        } else {
            actionButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Wires the speed button once: the null check makes repeat calls no-ops. When the player
     * reports speed disabled, the button is left at its layout visibility.
     */
    public void initPlayerSpeedButton() {
        if (mediaPlayerController.isPlayerSpeedEnabled()) {

            if (speedRateButton == null) {
                speedRateButton = rootView.findViewById(R.id.action_player_rate);
                speedRateButton.setVisibility(VISIBLE);

                // each click moves on to the next playback speed
                speedRateButton.setOnClickListener(view ->
                {
                    // The cycle runs 1x → 1.25x → 1.5x → 1.75x → 2x → 1x, each step setting the
                    // matching float rate. Text matching none of the labels leaves the rate
                    // unchanged, but the event below is still tracked.
                    switch (speedRateButton.getText().toString()) {
                        case SPEED_1:
                            speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                            mediaPlayerController.setSpeedRate(1.25f);
                            break;
                        case SPEED_1_25:
                            speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                            mediaPlayerController.setSpeedRate(1.5f);
                            break;
                        case SPEED_1_50:
                            speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                            mediaPlayerController.setSpeedRate(1.75f);
                            break;
                        case SPEED_1_75:
                            speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                            mediaPlayerController.setSpeedRate(2.0f);
                            break;
                        case SPEED_2:
                            speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                            mediaPlayerController.setSpeedRate(1.0f);
                            break;
                    }

                    application.trackEvent("Player", "VLC Player: Playback Speed Change", "");
                });
            }
        }
    }

    /**
     * Builds the subtitle UI once, guarded by the null button. More than one caption gives a
     * spinner where position 0 is off and position p selects caption p-1; otherwise a single
     * on/off button uses caption 0. When the controller disables subtitles, both widgets are
     * hidden on every call.
     */
    public void initSubtitlesSwitch() {
        if (mediaPlayerController.isSubtitlesSwitchEnabled()) {

            if (subtitleSwitchButton == null) {

                String lang = appSharedPreferences.getSubtitleLanguage();
                // Subtitles start on whenever a language is stored: "de" gives true, no stored
                // value gives false.
                boolean showSubs = !TextUtils.equals(lang, null);

                subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
                subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);

                List<Caption> subs = mediaPlayerController.getSubtitles();
                // A null list or one with at most one caption falls through to the single on/off
                // button.
                if (subs != null && mediaPlayerController.getSubtitles().size() > 1) {
                    subtitleSwitchButton.setVisibility(GONE);
                    subtitlesSpinner.setVisibility(VISIBLE);

                    CcSpinnerAdapter adapter = new CcSpinnerAdapter(getContext(), mediaPlayerController.getSubtitles());
                    String settingsLang = appSharedPreferences.getSubtitleLanguage();

                    subtitlesSpinner.setAdapter(adapter);

                    // position 0 of the spinner means "subtitles off"
                    int selection;
                    if (settingsLang == null) {
                        selection = 0;
                    } else {
                        // The spinner index is the caption index plus 1 because of the off entry.
                        // With captions [de, en, fr], a stored "fr" gives 2 + 1 = 3, and a stored
                        // "es" falls back to English, 1 + 1 = 2. With no match and no English, -1
                        // + 1 = 0, which means off.
                        selection = getSubtitlePosition(mediaPlayerController.getSubtitles(), settingsLang) + 1;
                    }

                    // Called before the listener is attached and before the computed selection is
                    // applied below.
                    subtitlesSpinner.setSelection(Integer.MIN_VALUE, false);
                    subtitlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                            // The spinner position goes to the player unchanged as the subtitle
                            // index, so the controller receives 1-based caption positions, with 0
                            // meaning off.
                            mediaPlayerController.showSubtitles(position != 0, position);

                            TextView spinnerText = (TextView) view;
                            // The closed spinner always shows the generic multiple-subtitles
                            // label; on or off is shown only by color and tint.
                            spinnerText.setText(R.string.player_subtitles_multiple);

                            if (position != 0) {
                                spinnerText.setTextColor(getResources().getColor(R.color.application));

                                // setBackgroundTintList exists only from API 21 (Lollipop), hence
                                // the version check.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources()
                                            .getColorStateList(R.color.application));
                                }

                                // Stores the language of caption p-1 so that the next init selects
                                // it again through getSubtitlePosition.
                                appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles().get(position - 1).getLanguageCode());
                            } else {
                                spinnerText.setTextColor(getResources().getColor(R.color.background_white));
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources()
                                            .getColorStateList(R.color.background_white));
                                }

                                appSharedPreferences.setSubtitleLanguage(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });

                    // Applies the stored choice and tells the player directly, so the player
                    // matches the spinner without waiting for the listener.
                    subtitlesSpinner.setSelection(selection);
                    mediaPlayerController.showSubtitles((selection) != 0, (selection));

                } else {
                    subtitlesSpinner.setVisibility(GONE);
                    subtitleSwitchButton.setVisibility(VISIBLE);

                    if (showSubs) {
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                    } else {
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.background_white));
                    }
                    // Single-caption mode always passes index 1, matching the spinner's 1-based
                    // index for the first caption.
                    mediaPlayerController.showSubtitles(showSubs, 1);

                    subtitleSwitchButton.setOnClickListener(view ->
                    {
                        // "on" is the new state. The player tells whether subtitles are shown: the
                        // stored language never reads null once the device language is stored.
                        boolean on = !mediaPlayerController.areSubtitlesShown();

                        if (on) {
                            // Turning on reads caption 0's language, so this branch expects at
                            // least one caption.
                            appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles().get(0).getLanguageCode());
                        } else {
                            appSharedPreferences.setSubtitleLanguage(null);
                        }

                        if (on) {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                            Toast.makeText(getContext(), R.string.player_subtitles_on_message, Toast.LENGTH_LONG).show();
                        } else {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.background_white));
                            Toast.makeText(getContext(), R.string.player_subtitles_off_message, Toast.LENGTH_LONG).show();
                        }
                        mediaPlayerController.showSubtitles(on, 1);
                    });
                }

            }
        } else {
            // Looked up again on each call, so even without the init above both subtitle widgets
            // end up hidden.
            subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
            subtitleSwitchButton.setVisibility(GONE);

            subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);
            subtitlesSpinner.setVisibility(GONE);
        }
    }

    /**
     * Finds the subtitle with the given language, falling back to the first English one.
     *
     * @return index of the subtitle or -1 if none matches
     */
    public int getSubtitlePosition(List<Caption> subtitles, String language) {
        // The first "en" is recorded as a fallback only while index is still -1, and an exact
        // match overwrites it and stops the scan. For [en, fr] with "fr": i=0 sets 0, and i=1
        // matches and returns 1. A null language never matches, so it yields the English fallback
        // or -1.
        int index = -1;

        for (int i = 0; i < subtitles.size(); i++) {
            Caption sub = subtitles.get(i);
            if (sub.getLanguageCode().equals("en") && index == -1) {
                index = i;
            }
            if (sub.getLanguageCode().equals(language)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * The button is shown and wired only when the controller allows quality switching; otherwise
     * it keeps its layout visibility.
     */
    public void enableQualitiesSwitch() {
        if (mediaPlayerController.isQualitySwitchEnabled()) {
            qualitySwitchButton.setVisibility(VISIBLE);

            qualitySwitchButton.setOnClickListener(view -> {
                showQualitySwitchOptions();
            });
        }
    }

    public void updateMediaList(List<Media> mediaList) {
        // Keeps the list for the dialog and refreshes the button label from its selected entry.
        this.mediaList = mediaList;

        updateQualitySwitch(mediaList);
    }

    /**
     * Reads the current rate back from the button label, and gives 1.0 when the speed button was
     * never initialized.
     */
    public float getRate() {
        if (speedRateButton != null) {
            return getSpeed(speedRateButton.getText().toString());
        } else {
            return 1.0f;
        }
    }

    /**
     * Sets the button and player speed from a label, also accepting "1.0x" and "2.0x". It needs
     * initPlayerSpeedButton to have found the button. Unknown labels change nothing but still
     * track the event.
     */
    public void setRate(String rateButtonText) {
        Log.d(LOG_TAG, "rateButtonText" + rateButtonText);
        switch (rateButtonText) {
            case "1.0x":
            case SPEED_1:
                speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                mediaPlayerController.setSpeedRate(1.0f);
                break;
            case SPEED_1_25:
                speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                mediaPlayerController.setSpeedRate(1.25f);
                break;
            case SPEED_1_50:
                speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                mediaPlayerController.setSpeedRate(1.5f);
                break;
            case SPEED_1_75:
                speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                mediaPlayerController.setSpeedRate(1.75f);
                break;
            case "2.0x":
            case SPEED_2:
                speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                mediaPlayerController.setSpeedRate(2.0f);
                break;
        }

        application.trackEvent("Player", "VLC Player: Playback Speed Change", "");
    }

    /**
     * Every numeric run is parsed and the last one kept: "1.75x" gives 1.75, and text without
     * digits keeps 1.0.
     */
    private float getSpeed(String rateText) {
        Pattern pattern = Pattern.compile(PATTERN_NUMBER);
        Matcher matcher = pattern.matcher(rateText);

        float result = 1.0f;

        while (matcher.find()) {
            String speed = matcher.group();
            result = Float.valueOf(speed);
        }
        return result;
    }

    /**
     * Each selected entry overwrites the label, so if several are selected the last wins; with
     * none selected the text is unchanged.
     */
    private void updateQualitySwitch(List<Media> mediaList) {
        for (Media media : mediaList) {
            if (media.isSelected()) {
                Pattern pattern = Pattern.compile(PATTERN_QUALITY);
                Matcher matcher = pattern.matcher(media.getLabel());

                // show only the text in parentheses of the label, if any
                if (matcher.find()) {
                    qualitySwitchButton.setText(matcher.group(1));
                } else {
                    qualitySwitchButton.setText(media.getLabel());
                }
            }
        }
    }

    public void hideQualitySwitchButton() {
        qualitySwitchButton.setVisibility(GONE);
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 5 seconds of inactivity.
     */
    public void show() {
        // While the hide state is set, this overload does nothing; show(int) bypasses the check.
        if (!isHideState()) {
            show(TIMEOUT_OVERLAY_MS);
        }
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     *
     * @param timeoutMs The timeout in milliseconds. Use 0 to show
     *                  the controller until hide() is called.
     */
    public void show(int timeoutMs) {
        try {
            // Adding a view that already has a parent throws IllegalStateException, so the flag
            // limits addView to once. setProgress fills the widgets before the view appears.
            if (!isShowingOverlay) {
                setProgress();
                anchorView.addView(this);
                isShowingOverlay = true;
            }

            // Starts the progress loop at once on every call. A pending FADE_OUT is replaced, so
            // the timer restarts from now. With 0, no fade is scheduled, and one already queued by
            // an earlier call stays in place.
            messagesHandler.sendEmptyMessage(SHOW_PROGRESS);
            Message msg = messagesHandler.obtainMessage(FADE_OUT);
            if (timeoutMs != 0) {
                messagesHandler.removeMessages(FADE_OUT);
                messagesHandler.sendMessageDelayed(msg, timeoutMs);
            }
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        }
    }

    /**
     * Detaches the overlay and stops the progress loop; a pending FADE_OUT is not removed and just
     * calls hide again later. isShowingOverlay is cleared even when removal fails, so the next
     * show re-adds the view.
     */
    public void hide() {
        try {
            anchorView.removeView(this);
            messagesHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Media controller is already removed.", e);
        }
        isShowingOverlay = false;
    }

    private static class MessageHandler extends Handler {
        private final VideoControllerView view;

        MessageHandler(VideoControllerView view) {
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after setMediaPlayer(null) are ignored.
            if (view == null || view.mediaPlayerController == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    try {
                        pos = view.setProgress();
                        // Reschedules only while the overlay is showing, no drag is under way and
                        // the player is playing, so pausing ends the loop until the next show or
                        // seek release. The delay lands on the next whole second: pos 12345 gives
                        // 1000 - 345 = 655 ms, so the next update comes at about 13000.
                        if (!view.isSeekBarDragging && view.isShowingOverlay && view.mediaPlayerController.isPlaying()) {
                            msg = obtainMessage(SHOW_PROGRESS);
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                    } catch (Exception e) {
                        Log.d(LOG_TAG, "Can not updateCourseChildren progressView");
                    }
                    break;
            }
        }
    }

    /**
     * String time by user friendly
     *
     * @param timeMs The time need to friendly in ms
     * @return time visible in player
     */
    private String stringForTime(int timeMs) {
        // 3725000 ms gives 3725 s → 1 h, 2 min, 5 s → "1:02:05", and 65000 gives "01:05". Any
        // negative input, such as the remaining time when the position runs past the duration,
        // gives "00:00".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        if (minutes < 0 || seconds < 0) {
            return "00:00";
        }
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Update seek bar progress
     *
     * @return position in ms
     */
    public int setProgress() {
        // Returns 0 without reading the player while dragging or with no controller.
        if (mediaPlayerController == null || isSeekBarDragging) {
            return 0;
        }
        int position = 0;
        try {
            position = mediaPlayerController.getCurrentPosition();
            int duration = mediaPlayerController.getDuration();
            if (seekBarProgress != null && duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBarProgress.setProgress((int) pos);
            }

            if (endTimeTextView != null) {
                // Remaining time with a minus sign: 120000 - 30000 gives "-01:30".
                endTimeTextView.setText("-" + stringForTime(duration - position));
            }
            if (currentTimeTextView != null)
                currentTimeTextView.setText(stringForTime(position));
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", e);
        }
        return position;
    }

    public void showQuizPopupButton() {
        User user = application.getLoggedInUser();
        int colorResId;
        // Default true: a user with no stored value gets the quiz turned on, and that value is
        // written back.
        boolean status = appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), true);
        if (status) {
            appSharedPreferences.writePreference(Constants.GetQuizActiveState(user.getUId()), true);
            colorResId = getResources().getColor(R.color.application);
        } else {
            colorResId = getResources().getColor(R.color.background_white);
        }
        quizPopupButton.setVisibility(VISIBLE);
        quizPopupButton.setTextColor(colorResId);
    }

    public void hidePlayerState() {
        actionButton.setVisibility(GONE);
    }

    public void updateBufferProgressBar(int bufferValue) {
        if (buffer != null) {
            buffer.setProgress(bufferValue);
        }
    }

    public void showPlayerState() {
        actionButton.setVisibility(VISIBLE);
    }

    /**
     * Reflects the controller's current fullscreen state. The fullscreen listener only toggles the
     * player, so the icon changes only when this is called.
     */
    public void updateFullScreen() {
        if (mediaPlayerController.isFullScreen()) {
            fullscreenButton.setImageResource(R.drawable.ic_video_contract);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_video_expand);
        }
    }

    public void setHiddenState(boolean state) {
        hideState = state;
    }

    public boolean isHideState() {
        return hideState;
    }

    /**
     * Each control click also restarts the fade timer, so the overlay stays up while the user
     * interacts.
     */
    private final View.OnClickListener pauseListener = view -> {
        doPauseResume();
        show(TIMEOUT_OVERLAY_MS);
    };

    private final View.OnClickListener fullscreenListener = view -> {
        doToggleFullscreen();
        show(TIMEOUT_OVERLAY_MS);
    };

    private void doPauseResume() {
        // Decides from the player's state, not from the icon shown.
        if (mediaPlayerController.isPlaying()) {
            mediaPlayerController.pause();
        } else {
            mediaPlayerController.play();
        }
    }

    private void doToggleFullscreen() {
        mediaPlayerController.toggleFullScreen();
    }

    /**
     * Builds a single-choice list from the mediaList labels and pre-checks the last selected
     * entry, or index 0 if none is selected.
     */
    private void showQualitySwitchOptions() {
        List<CharSequence> items = new ArrayList<>();
        int checkedIndex = 0;

        for (int i = 0; i < mediaList.size(); i++) {
            items.add(mediaList.get(i).getLabel());

            if (mediaList.get(i).isSelected()) {
                checkedIndex = i;
            }
        }

        CharSequence[] arrayItems = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            arrayItems[i] = items.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.title_video_quality));

        builder.setSingleChoiceItems(arrayItems, checkedIndex, (dialog, position) -> {
            dialog.dismiss();
            // Reads the checked row from the dialog's list view. Picking the quality that is
            // already selected only dismisses the dialog.
            Media chosen = mediaList.get(((AlertDialog) dialog).getListView().getCheckedItemPosition());

            if (!chosen.isSelected()) {
                mediaPlayerController.switchQualityTo(chosen);

                // The selection flags change inside a Realm write transaction on the default
                // instance, which try-with-resources closes. The label is updated before tracking,
                // so the event carries the new quality.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        for (Media media : mediaList) {
                            media.setSelected(false);
                        }
                        chosen.setSelected(true);
                    });
                }

                updateQualitySwitch(mediaList);

                application.trackEvent("Video Quality Change", qualitySwitchButton.getText().toString(), "");
            }
        });

        builder.setPositiveButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        // The position to seek to on release: the player's position when the touch starts, then
        // the last position set by a user drag.
        private long playerPosition;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A one-hour timeout keeps the overlay up during the drag; on release,
            // show(TIMEOUT_OVERLAY_MS) replaces it.
            show(3600000);

            isSeekBarDragging = true;
            if (mediaPlayerController != null) {
                playerPosition = mediaPlayerController.getCurrentPosition();
            }
            // stop progress updates while the user drags the seek bar
            messagesHandler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mediaPlayerController == null || !fromUser) {
                // We're not interested in programmatically generated changes to the progress bar's position.
                return;
            }

            // Progress 250 with duration 120000 gives 30000 ms; the long cast keeps duration *
            // progress from overflowing int.
            playerPosition = ((long) mediaPlayerController.getDuration() * progress) / 1000L;
            currentTimeTextView.setText(stringForTime((int) playerPosition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Cleared before SHOW_PROGRESS is sent, because setProgress returns 0 while dragging
            // and would skip the refresh. A tap without moving seeks to the position captured when
            // the touch started.
            isSeekBarDragging = false;
            if (mediaPlayerController != null) {
                mediaPlayerController.seekTo((int) playerPosition);

                messagesHandler.sendEmptyMessage(SHOW_PROGRESS);
            }

            show(TIMEOUT_OVERLAY_MS);
        }
    };
}

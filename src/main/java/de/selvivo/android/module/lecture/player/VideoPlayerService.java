/*
 * A started and bound Android service that plays lectures through a player chosen at run time,
 * keeps the playback state and audio focus, and shows a foreground notification with controls. An
 * INITIALIZE start intent picks the IPlayerControl implementation through PlayerFactory, and most
 * IPlayerControl methods here forward to it. Commands arrive three ways: start intents in
 * onStartCommand, broadcasts caught by serviceReceiver (notification buttons, noisy audio, sleep
 * and call intents), and direct calls from clients bound through LocalBinder. play and pause
 * change mediaPlayerState, post a MediaPlayerEvent on the default EventBus and refresh the
 * notification. Many forwarding methods dereference playerControl without a null check, so
 * INITIALIZE must run before them.
 */
package de.selvivo.android.module.lecture.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.module.lecture.player.audio.AudioFocusHelper;
import de.selvivo.android.module.lecture.player.audio.IAudioFocusable;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerService extends Service implements IAudioFocusable, IPlayerControl {

    /**
     * TOGGLE_PLAYBACK and STOP serve both as start-intent actions and as broadcast actions; the
     * notification buttons send them as broadcasts, which serviceReceiver handles.
     */
    public static final String INITIALIZE = "de.selvivo.android.musicplayer.action.INITIALIZE";
    public static final String ACTION_URL = "de.selvivo.android.musicplayer.action.URL";
    public static final String ACTION_PLAY = "de.selvivo.android.musicplayer.action.PLAY";
    public static final String ACTION_PAUSE = "de.selvivo.android.musicplayer.action.PAUSE";
    public static final String ACTION_STOP = "de.selvivo.android.musicplayer.action.STOP";
    public static final String ACTION_TOGGLE_PLAYBACK = "de.selvivo.android.musicplayer.action.TOGGLE_PLAYBACK";
    public static final String ACTION_ACTION_HEADSET_PLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_PLUGGED";
    public static final String ACTION_ACTION_HEADSET_UNPLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_UNPLUGGED";
    public static final String ACTION_RELEASE_PLAYER = "de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER";
    private AudioFocusHelper mAudioFocusHelper;
    static final String LOG_TAG = VideoPlayerService.class.getSimpleName();
    /**
     * A resource id is used as a fixed int id; startForeground and notify both use it, so each
     * notify replaces the foreground notification instead of adding one.
     */
    private final int NOTIFICATION_ID = R.string.app_name;
    private NotificationManager notificationManager;
    /**
     * True from setUpAsForeground until removeNotification; updateNotificationControls returns
     * early while it is false.
     */
    private boolean isBackground;
    /**
     * Set only when an incoming-call broadcast pauses a playing player, so call-ended resumes only
     * playback the call stopped; pause() clears it.
     */
    private boolean isPlayerInterrupted;
    private RemoteViews remoteViews;
    private static final String CHANNEL_ID = "SelvivoChannelId";
    /**
     * Returned by onBind for every bind.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * In-process binder; clients cast the IBinder they receive and call getService to reach this
     * instance directly.
     */
    public class LocalBinder extends Binder {

        public VideoPlayerService getService() {
            // Return this service instance so clients can call public methods
            return VideoPlayerService.this;
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O (API 26); earlier versions post without
        // a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        // Low importance plus a null sound keeps the frequent play/pause re-posts silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        // mute notification
        channel.setSound(null, null);
        channel.setDescription(description);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onCreate() {
        // The channel must exist before setUpAsForeground builds a notification with CHANNEL_ID.
        createNotificationChannel();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
        // Sets the handler for uncaught exceptions on every thread of the process, not just this
        // service.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this, AutoLoginActivity.class));
        IntentFilter filter = new IntentFilter();
        // Priority only affects ordered broadcasts; with the highest value this receiver gets them
        // before lower-priority receivers.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(VideoPlayerService.ACTION_TOGGLE_PLAYBACK);
        filter.addAction(VideoPlayerService.ACTION_STOP);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // App-specific actions, matched by their literal strings in serviceReceiver.
        filter.addAction("de.selvivo.android.SleepIntent");
        filter.addAction("de.selvivo.android.IncomingCallIntent");
        filter.addAction("de.selvivo.android.CallEndedIntent");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        registerReceiver(serviceReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(serviceReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action, and actions not listed below, are ignored.
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();
            switch (action) {
                case INITIALIZE:
                    Log.d(LOG_TAG, "INITIALIZE");
                    PlayerFactory playerFactory = new PlayerFactory();
                    // The "player" extra must be the exact name of a PlayerInstance constant;
                    // Enum.valueOf throws IllegalArgumentException for an unknown name and
                    // NullPointerException when the extra is missing.
                    playerControl = playerFactory.createPlayer(PlayerInstance.valueOf(intent.getStringExtra("player")));
                    createMediaPlayer(this);
                    // Preparing is accepted by neither processPlayRequest nor processPauseRequest,
                    // so a toggle in this state changes nothing until play() is called directly.
                    mediaPlayerState = State.Preparing;
                    break;
                case ACTION_URL:
                    Log.d(LOG_TAG, "ACTION_URL");
                    processAddRequest(intent);
                    break;
                case ACTION_TOGGLE_PLAYBACK:
                    processTogglePlaybackRequest();
                    break;
                case ACTION_PAUSE:
                    processPauseRequest();
                    break;
                case ACTION_STOP:
                    Log.d(LOG_TAG, "ACTION_STOP");
                    // force=true stops even from Preparing or Stopped; the STOP event is posted
                    // after the player is released.
                    processStopRequest(true);
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                    break;
                case ACTION_RELEASE_PLAYER:
                    Log.d(LOG_TAG, "ACTION_RELEASE_PLAYER");
                    // Releases the player and ends the service; unlike a stop, mediaPlayerState
                    // and audioFocus keep their values.
                    releaseMediaPlayer();
                    stopSelf();
                    break;
                case ACTION_ACTION_HEADSET_UNPLUGGED:
                    processHeadsetPlugRequest();
                    break;
            }
        }
        return START_NOT_STICKY; // Means we started the service, but don't want it to
        // restart in case it's killed.
    }

    /**
     * Processes a request to play or pause the media player.
     */
    public void processTogglePlaybackRequest() {
        // Paused or Stopped goes to processPlayRequest, which resumes only from Paused, so a
        // toggle from Stopped does nothing; any other state goes to the pause branch, which acts
        // only in Playing.
        if (mediaPlayerState == State.Paused || mediaPlayerState == State.Stopped) {
            processPlayRequest();
        } else {
            pauseReason = PauseReason.UserRequest;
            processPauseRequest();
        }
    }

    /**
     * Only a Playing player is paused; every other state is left unchanged.
     */
    void processPauseRequest() {
        if (mediaPlayerState == State.Playing) {
            pause();
        }
    }

    /**
     * Used for headset unplug and becoming-noisy broadcasts; pauses only active playback.
     */
    public void processHeadsetPlugRequest() {
        if (mediaPlayerState == State.Playing) {
            processPauseRequest();
        }
    }

    /**
     * Non-forced stop, used by the sleep timeout: it acts only from Playing or Paused.
     */
    void processStopRequest() {
        processStopRequest(false);
    }

    void processStopRequest(boolean force) {
        if (mediaPlayerState == State.Playing || mediaPlayerState == State.Paused || force) {
            // The state is set first, so toggles and play requests arriving later see Stopped.
            mediaPlayerState = State.Stopped;

            // release the player
            releaseMediaPlayer();

            // service is no longer necessary
            giveUpAudioFocus();
            // A service that is both started and bound stays alive after stopSelf until the last
            // client unbinds.
            stopSelf();
        }
    }

    /**
     * Resumes playback if the player is paused.
     */
    void processPlayRequest() {
        // The media player is paused. Resume playback
        if (mediaPlayerState == State.Paused) {
            play();
        }
    }

    void giveUpAudioFocus() {
        // audioFocus changes only when focus was held and the helper reports that abandoning
        // succeeded.
        if ((audioFocus == AudioFocus.Focused) && (mAudioFocusHelper != null) && mAudioFocusHelper.abandonFocus()) {
            audioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    private void updateNotificationControls() {
        if (!isBackground) {
            return;
        }
        // The play button is shown while Paused and the pause button otherwise; only audio-only
        // media gets them, because setUpAsForeground hides both for video.
        if (remoteViews != null && hasAudioOnly()) {
            boolean pause = mediaPlayerState == State.Paused;
            remoteViews.setViewVisibility(R.id.play, pause ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.pause, pause ? View.GONE : View.VISIBLE);
        }
        if (mNotification != null) {
            // Re-posting under the same id is what makes changed RemoteViews visible in the shade.
            notificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    private void releaseMediaPlayer() {
        // Null-safe, so a stop before INITIALIZE does nothing here.
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    // media player functionality

    private enum State {
        Retrieving,
        // the MediaRetriever is retrieving music
        Stopped,
        // media player is stopped and not prepared to play
        Preparing,    // media player is preparing.
        Playing,     // playback active (media player ready!). (but the media player may actually be paused in this state if we don't have audio focus. But we stay in this state so that we know we have to resume playback once we get focus back)
        Paused
        // playback paused (media player ready!)
    }

    /**
     * tryToGetAudioFocus sets Focused, onLostAudioFocus sets one of the NoFocus values, and
     * giveUpAudioFocus sets NoFocusNoDuck.
     */
    private enum AudioFocus {
        NoFocusNoDuck,
        // we don't have audio focus, and can't duck
        NoFocusCanDuck,
        // we don't have focus, but can play at a low volume ("ducking")
        Focused       // we have full audio focus
    }

    /**
     * Starts Stopped; INITIALIZE sets Preparing, play() Playing, pause() Paused,
     * processStopRequest Stopped.
     */
    private State mediaPlayerState = State.Stopped;

    /**
     * Lets onGainedAudioFocus resume only pauses that were caused by losing focus.
     */
    private enum PauseReason {
        UserRequest,
        // paused by user request
        FocusLoss,      // paused because of audio focus loss
    }

    private PauseReason pauseReason = PauseReason.UserRequest;
    /**
     * Null until INITIALIZE; the receiver and the null-checked getters handle null, while the
     * other forwarding methods require it to be set.
     */
    private IPlayerControl playerControl;
    private AudioFocus audioFocus = AudioFocus.NoFocusNoDuck;
    private Notification mNotification = null;
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Broadcasts before INITIALIZE are dropped entirely, call intents included.
            if (playerControl == null) {
                Log.w(LOG_TAG, "Intent received, but player controller is not loaded, skipping.");
                return;
            }
            // Call intents are handled before the call-state check below, so they take effect
            // while a call is ringing or active.
            if (action.equalsIgnoreCase("de.selvivo.android.IncomingCallIntent")) {
                Log.d(LOG_TAG, "INCOMING_CALL_INTENT:PAUSE");
                if (isPlaying()) {
                    pause();
                    // Set after pause(), because pause() clears this flag.
                    isPlayerInterrupted = true;
                }
            }
            if (action.equalsIgnoreCase("de.selvivo.android.CallEndedIntent")) {
                Log.d(LOG_TAG, "INCOMING_CALL_INTENT:PLAY");
                // Resumes only if the incoming call paused it; a user pause during the call clears
                // the flag through pause(), so the call ending does not restart playback.
                if (!isPlaying() && isPlayerInterrupted) {
                    play();
                    isPlayerInterrupted = false;
                }
            }
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                final int callState = telephonyManager.getCallState();
                // Every other action (toggle, stop, noisy, sleep) is ignored while the phone is
                // ringing or in a call.
                if (callState != TelephonyManager.CALL_STATE_IDLE) {
                    return;
                }
            }

            // Strings are first mapped to codes; call intents and any unmatched action get -1 and
            // reach no handler below.
            final int action_code;
            switch (action) {
                case ACTION_TOGGLE_PLAYBACK:
                    action_code = 0;
                    break;
                case ACTION_STOP:
                    action_code = 1;
                    break;
                case ACTION_ACTION_HEADSET_UNPLUGGED:
                    action_code = 2;
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    action_code = 3;
                    break;
                case "de.selvivo.android.SleepIntent":
                    action_code = 4;
                    break;
                default:
                    action_code = -1;
                    break;
            }
            switch (action_code) {
                case 0:
                    processTogglePlaybackRequest();
                    break;
                case 1:
                    Log.d(LOG_TAG, "ACTION_STOP");
                    processStopRequest(true);
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                    break;
                case 2:
                // Unplugging and becoming-noisy share the same pause-if-playing handling.
                case 3:
                    processHeadsetPlugRequest();
                    break;
                case 4: // sleep timeout
                    // Unlike case 1, this stop is not forced and posts no STOP event; from
                    // Preparing or Stopped it does nothing.
                    processStopRequest();
                    break;
            }
        }
    };

    @Override
    public void play() {
        Log.d(LOG_TAG, "play");
        // The state is set before the player starts and the event is posted before focus is
        // requested; requires playerControl to be set.
        mediaPlayerState = State.Playing;
        playerControl.play();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAY);
        tryToGetAudioFocus();
        updateNotificationControls();
    }

    @Override
    public void pause() {
        // Resets the flag and the reason on every pause; callers that need other values set them
        // afterwards, as the call receiver and onLostAudioFocus do.
        isPlayerInterrupted = false;
        pauseReason = PauseReason.UserRequest;
        mediaPlayerState = State.Paused;
        playerControl.pause();
        updateNotificationControls();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PAUSED);
    }

    @Override
    public int getDuration() {
        // Returns 0 when no player exists, as getCurrentPosition does.
        return playerControl != null ? playerControl.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return playerControl != null ? playerControl.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int i) {
        if (playerControl != null) {
            playerControl.seekTo(i);
        }
    }

    @Override
    public boolean isPlaying() {
        return playerControl != null && playerControl.isPlaying();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return playerControl != null && playerControl.isMediaPlayerPrepared();
    }

    @Override
    public void setSpeedRate(float rate) {
        if (playerControl != null) {
            playerControl.setSpeedRate(rate);
        }
    }

    @Override
    public void releasePlayer() {
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        // No null check: called only from INITIALIZE, right after playerControl is assigned.
        playerControl.createMediaPlayer(context);
    }

    @Override
    public void playMedia(String url, List<Caption> subtitles) {
        if (playerControl != null) {
            playerControl.playMedia(url, subtitles);
        }
    }

    @Override
    public void replayMedia() {
        playerControl.replayMedia();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    void processAddRequest(Intent intent) {
        // user wants to play a lecture directly
        tryToGetAudioFocus();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            final String url = extras.getString("URL");
            final String uid = extras.getString("arg_lecture_uid");
            boolean hasSubtitlesSourceError = extras.getBoolean("hasSubtitlesSourceError", false);
            // The Realm instance is opened on this thread and closed in finally, even if loading
            // or playMedia throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                Lecture lecture = Lecture.getLecture(realm, uid);
                RealmList<Caption> captions = lecture.getCaptions();
                // copyFromRealm makes unmanaged copies, so the captions stay usable after the
                // Realm is closed; when the subtitle source had an error, the player gets null
                // instead.
                List<Caption> subtitles = hasSubtitlesSourceError ? null : realm.copyFromRealm(captions);
                playMedia(url, subtitles);
            } finally {
                realm.close();
            }
        }
    }

    void tryToGetAudioFocus() {
        // Requests focus only when not already held; audioFocus stays unchanged if the helper
        // refuses.
        if (audioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
            audioFocus = AudioFocus.Focused;
        }
    }

    /**
     * Called by AudioFocusHelper when we regain audio focus.
     */
    @Override
    public void onGainedAudioFocus() {
        Log.d(LOG_TAG, "onGainedAudioFocus:" + audioFocus);

        // restart media player with new focus settings
        if (mediaPlayerState == State.Paused && audioFocus == AudioFocus.NoFocusCanDuck && pauseReason == PauseReason.FocusLoss) {
            play();
            audioFocus = AudioFocus.Focused;
        }
    }

    public State getPlayerState() {
        return mediaPlayerState;
    }

    /**
     * Called by AudioFocusHelper when we lose audio focus.
     */
    @Override
    public void onLostAudioFocus(boolean canDuck) {
        Log.d(LOG_TAG, "onLostAudioFocus:" + canDuck + "-" + audioFocus);
        // Both branches record the loss, whether or not anything is playing.
        audioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;

        // pause media player with new focus settings
        if (isPlaying()) {
            pause();
            // Set after pause(), which resets the reason to UserRequest.
            pauseReason = PauseReason.FocusLoss;
            updateNotificationControls();
        }
    }

    public void setUpAsForeground(String text, Class<?> activityClass) {
        // Set first so the updateNotificationControls call below updates the new remoteViews;
        // mNotification still holds the previous notification at that point, or null on the first
        // call.
        isBackground = true;
        Log.d(LOG_TAG, "Play in background:" + text);
        PendingIntent pi;
        Intent notificationIntent = new Intent(getApplicationContext(), activityClass);
        // CLEAR_TOP with SINGLE_TOP brings an existing activity instance to the front instead of
        // stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // set the info for the views that show in the notification panel.
        pi = PendingIntent.getActivity(getApplicationContext(), 42, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_player);
        remoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.subtitle, text);

        // Plain broadcasts carrying only an action, received by serviceReceiver; both use request
        // code 0, but their different actions keep them distinct PendingIntents.
        Intent playIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
        playIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        PendingIntent play = PendingIntent.getBroadcast(this, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopIntent = new Intent(ACTION_STOP);
        stopIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_STOP);
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.play, play);
        // Play and pause send the same toggle intent; only one of the two is visible at a time.
        remoteViews.setOnClickPendingIntent(R.id.pause, play);

        remoteViews.setOnClickPendingIntent(R.id.close, stop);
        updateNotificationControls();
        // For video, both buttons are hidden, overriding what updateNotificationControls just set.
        if (!hasAudioOnly()) {
            remoteViews.setViewVisibility(R.id.play, View.GONE);
            remoteViews.setViewVisibility(R.id.pause, View.GONE);
        }
        mNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContent(remoteViews)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pi)
                .setOngoing(true)
                .build();

        // Move the service to the foreground
        mNotification.tickerText = text;
        // Uses the same id that updateNotificationControls later passes to notify.
        startForeground(NOTIFICATION_ID, mNotification);
    }

    public void removeNotification() {
        isBackground = false;
        if (notificationManager != null) {
            // cancelAll removes every notification this app posted, not just the player
            // notification.
            notificationManager.cancelAll();
        }
        // true also removes the foreground notification; the service itself keeps running.
        stopForeground(true);
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return playerControl.isPlayerSpeedEnabled();
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return playerControl.isQualitySwitchEnabled();
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return playerControl.isSubtitlesSwitchEnabled();
    }

    @Override
    public boolean hasAudioOnly() {
        return playerControl.hasAudioOnly();
    }

    /**
     * No caller in this service passes args, so the posted events carry an empty array.
     */
    private void sendMediaMessage(MediaPlayerEvent.MediaPlayerState state, int... args) {
        EventBus.getDefault().post(new MediaPlayerEvent(state, args));
    }

    @Override
    public void setExoplayerView(PlayerView playerView) {
        // This and the forwarding methods below do not check for null, so they need INITIALIZE to
        // have run.
        playerControl.setExoplayerView(playerView);
    }

    @Override
    public void stop() {
        playerControl.stop();
    }

    @Override
    public void invalidateVideo() {
        playerControl.invalidateVideo();
    }

    @Override
    public void showSubtitles(boolean show, int position) {
        playerControl.showSubtitles(show, position);
    }

    @Override
    public boolean areSubtitlesShown() {
        return playerControl.areSubtitlesShown();
    }

    @Override
    public List<Caption> getSubtitles() {
        return playerControl.getSubtitles();
    }

    @Override
    public int getBufferedPercentage() {
        // Passed through unchanged from the current player.
        return playerControl.getBufferedPercentage();
    }
}

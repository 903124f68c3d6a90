/*
 * Plays one welcome video full screen in a plain Activity using ExoPlayer. onCreate removes the
 * title bar, sets the layout, switches the window to fullscreen and binds the player view.
 * onResume builds a player if none exists, attaches it to the view, sets it to play when ready,
 * and prepares a new HTTP media source on every resume. onPause stops, releases and drops the
 * player, so each resume starts with a fresh one.
 */
package de.selvivo.android.module.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment extends Activity {

    @BindView(R.id.exoplayer_view)
    PlayerView welcomeCardPlayerView;

    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen_welcome_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

    }

    @Override
    protected void onPause () {
        super.onPause();

        // onResume must have run first so that a player exists. Releasing frees its resources, and
        // nulling the field makes the next onResume build a new player.
        player.stop();
        player.release();
        player = null;

    }

    @Override
    protected void onResume () {
        super.onResume();

        if ( player == null ) {

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(trackSelectionFactory), new DefaultLoadControl());

            welcomeCardPlayerView.setPlayer(player);
            player.setPlayWhenReady(true);

        }

        // Arguments are the user agent, no transfer listener, 8000 ms connect and read timeouts,
        // and true to allow redirects between HTTP and HTTPS.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultHttpDataSourceFactory("exoplayer-welcome", null, 8000, 8000, true)
        ).createMediaSource(Uri.parse(WSConfig.server("https://media.example/") + "b2c/videos/video-tour-welcome.mp4"));
        // resetPosition true starts the video from the beginning; resetState false keeps the
        // player's other state.
        player.prepare(mediaSource, true, false);

    }

}

/*
 * Sets up a full-screen ExoPlayer view for the video at the "url" extra together with a SubRip
 * subtitle track from the "subtitle" extra. onCreate reads both extras and calls initPlayer, which
 * wires trackSelector, loadControl and renderersFactory into ExoPlayerFactory.a, joins the video
 * and subtitle sources into mergedSource and passes it to the player. A listener on the player
 * logs most events, shows or hides the progress bar for states 2 and 3, and on a playback error
 * opens a dialog whose OK button feeds the same mergedSource back in. The player field is shared
 * by initPlayer, that listener and the lifecycle methods.
 */
package com.torlevel.hdhots;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.e;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.g.d;
import com.google.android.exoplayer2.g.h;
import com.google.android.exoplayer2.g.o;
import com.google.android.exoplayer2.g.q;
import com.google.android.exoplayer2.h.a_2;
import com.google.android.exoplayer2.i.c;
import com.google.android.exoplayer2.i.g;
import com.google.android.exoplayer2.j.j;
import com.google.android.exoplayer2.j.l;
import com.google.android.exoplayer2.k.v;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.w;
import com.google.android.exoplayer2.x;

public class oihkgd extends e {

    private Runnable hideRunnable;
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private TextView emptyText;


    /**
     * Assigned in initPlayer, which onCreate calls; onPause, onDestroy and onBackPressed all reach
     * the player through this field.
     */
    private w player;
    private SimpleExoPlayerView playerView;
    /**
     * Both are read from the intent in onCreate before initPlayer passes them to Uri.parse, so
     * they must be set first.
     */
    private String videoUrl;
    private String subtitleUrl;

    private void hideEmptyText() {
        emptyText.setVisibility(View.GONE);
    }


    /**
     * Looks up its views itself, so it must run after setContentView.
     */
    public void initPlayer() {
        progressBar = findViewById(R.id.load);
        emptyText = findViewById(R.id.empty);
        playerView = findViewById(R.id.surface_view);
        playerView.requestFocus();
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Uri videoUri = Uri.parse(videoUrl);
        // Two separate j instances are made: this one goes into the track selection factory, and
        // bandwidthMeter1 goes into the data source factory.
        j bandwidthMeter = new j();
        com.google.android.exoplayer2.i.a.a_2 videoTrackSelectionFactory = new com.google.android.exoplayer2.i.a.a_2(bandwidthMeter);
        c trackSelector = new c(videoTrackSelectionFactory);
        j bandwidthMeter1 = new j();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        l dataSourceFactory = new l(this, v.a(this, "exoplayer2example"), bandwidthMeter1);
        player = ExoPlayerFactory.a(renderersFactory, trackSelector, loadControl);
        playerView.setPlayer(player);

        // white subtitles with a black outline (edge type 1)
        a_2 style = new a_2(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, 1, Color.BLACK, null);
        playerView.getSubtitleView().setStyle(style);

        // The video and subtitle sources are built on the same dataSourceFactory.
        d video = new d(videoUri, dataSourceFactory, new com.google.android.exoplayer2.d.c_2(), null, null);
        Uri subtitleUri = Uri.parse(subtitleUrl);
        // The subtitle is declared as "application/x-subrip" with language "en" whatever the file
        // actually holds, so it must be in SubRip form.
        Format textFormat = Format.a(null, "application/x-subrip", -1, "en");
        // duration is unknown
        o subtitle = new o(subtitleUri, dataSourceFactory, textFormat, -9223372036854775807L);

        // Declared final so the error dialog's OK handler can hand this same source back to the
        // player.
        final h mergedSource = new h(video, subtitle);
        player.a(mergedSource);
        player.a(true);
        progressBar.setVisibility(View.VISIBLE);


        // Registered after the source is set and a(true) is called; callbacks other than the state
        // and error ones only log under the tag "oihkgd".
        player.a(new f_2.a() {

            @Override
            public void c(boolean isLoading) {
                Log.v("oihkgd", "Listener-onLoadingChanged...isLoading:" + isLoading);
            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {
                // Only states 3 and 2 change the spinner: 3 hides it and 2 shows it, and any other
                // value leaves it as it is.
                switch (playbackState) {
                    case 3:
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void a(ExoPlaybackException error) {
                android.support.v7.app.d.a builder = new android.support.v7.app.d.a(oihkgd.this);
                builder.a("Could not able to stream movie");
                builder.b("It seems that movie is broken. Please Try Again\n OR you can watch other movies while we fix this movie.");
                // OK retries the same mergedSource with the spinner shown; if it fails again, the
                // error callback opens another dialog, so each failure gives one retry prompt.
                builder.a("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        player.a(mergedSource);
                        player.a(true);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });
                android.support.v7.app.d dialog = builder.b();
                dialog.show();
            }

            @Override
            public void e() {
                Log.v("oihkgd", "Listener-onPositionDiscontinuity...");
            }

            @Override
            public void a(x timeline, Object manifest) {
                Log.v("oihkgd", "Listener-onTimelineChanged...");
            }

            @Override
            public void a(q trackGroups, g trackSelections) {
                Log.v("oihkgd", "Listener-onTracksChanged...");
            }

            @Override
            public void b(int repeatMode) {
                Log.v("oihkgd", "Listener-onRepeatModeChanged...");
            }

            @Override
            public void a(com.google.android.exoplayer2.q playbackParameters) {
                Log.v("oihkgd", "Listener-onPlaybackParametersChanged...");
            }


        });
        // Hides the spinner set visible above; from here on only the listener's state and error
        // paths change it.
        progressBar.setVisibility(View.GONE);
        hideEmptyText();

    }

    @Override
    public void onBackPressed() {
        player.e();
        player.f();
        // finish() closes the activity in place of super.onBackPressed(), and onDestroy then runs.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is full screen from its first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.player_activity);
        videoUrl = getIntent().getStringExtra("url");
        subtitleUrl = getIntent().getStringExtra("subtitle");
        // Runs after both extras are stored, since initPlayer parses them.
        initPlayer();
        handler.postDelayed(hideRunnable, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.f();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before initPlayer had assigned the player.
        if (player != null) {
            player.a(false);
        }
    }

}

/*
 * Plays the home page video ad under its artwork and title. createView builds the layout and one
 * muted, looping player tied to it. onViewAttached fills the views from the ad and, when the ad
 * has a second image, loads that address as the video; setPlaying starts or pauses it. onRecycle
 * stops playback but keeps the player, while onDestroy releases it.
 */
package com.sohu.focus.live.homepage.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.databinding.AdVideoViewBinding;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.webview.model.WebViewParams;

/**
 * The home page's video ad (slot 234015, type 8): its artwork and title, and its video (the ad's
 * second image) playing muted in a loop while the page lets it; a tap opens its link.
 */
public class VideoAdHeaderView extends BaseHeaderView {

    private HomePageFragment fragment;
    private NewAdModel adModel;
    private AdVideoViewBinding binding;
    private SimpleExoPlayer player;

    public VideoAdHeaderView(HomePageFragment fragment) {
        this.fragment = fragment;
        setType(8);
    }

    public void setAdModel(NewAdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = AdVideoViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // One player per header view, kept across binds until onDestroy.
        player = new SimpleExoPlayer.Builder(parent.getContext()).build();
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The artwork covers the video until it is ready to play.
                binding.ivVideoAdArtWork.setVisibility(state == Player.STATE_READY ? View.GONE : View.VISIBLE);
            }
        });
        binding.exoAdView.setPlayer(player);
        return binding.getRoot();
    }

    @Override
    public void onViewAttached(View view) {
        // The ad is copied so the click opens the one bound now. With no ad, the views keep their
        // earlier contents.
        final NewAdModel ad = adModel;
        if (ad == null) {
            return;
        }
        Glide.with(view.getContext()).load(ad.getImageUrl()).into(binding.ivVideoAdArtWork);
        binding.tvVideoAdTitle.setText(ad.getInput());
        binding.cvAdView.setOnClickListener(v -> FocusWebViewActivity.naviToWebView(fragment.getActivity(),
                new WebViewParams.Builder().url(ad.getLinkUrl()).build()));
        // The video address is the ad's image at index 1, so an ad with fewer than two images
        // shows only its artwork.
        if (ad.img != null && ad.img.size() > 1) {
            player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(view.getContext()))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(ad.getImageUrl(1)))));
            player.prepare();
        }
    }

    public void setPlaying(boolean playing) {
        if (player != null) {
            // Playback begins only once the player is also prepared and ready. After onDestroy,
            // the null check makes this a no-op.
            player.setPlayWhenReady(playing);
        }
    }

    @Override
    protected void onRecycle() {
        adModel = null;
        if (player != null) {
            // Stopped rather than released, so the same player can be prepared again on the next
            // bind.
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        adModel = null;
        if (player != null) {
            player.release();
            player = null;
        }
        fragment = null;
    }
}

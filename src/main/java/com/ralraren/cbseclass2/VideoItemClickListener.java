/*
 * Carries one video row's adapter, model and thumbnail address to VideoAdapter's static click
 * handlers. Index 0 goes to onItemClicked and any other value to onPlayClicked; VideoAdapter uses
 * 0 for the card and 1 for the play button.
 */
package com.ralraren.cbseclass2;

import android.view.View;

public final class VideoItemClickListener implements View.OnClickListener {
    public final int index;
    public final VideoAdapter adapter;
    public final VideoModel model;
    public final String imageUrl;

    public VideoItemClickListener(VideoAdapter videoAdapter, VideoModel videoModel, String str, int i) {
        this.index = i;
        this.adapter = videoAdapter;
        this.model = videoModel;
        this.imageUrl = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                VideoAdapter.onItemClicked(adapter, model, imageUrl, view);
                return;
            default:
                VideoAdapter.onPlayClicked(adapter, model, imageUrl, view);
                return;
        }
    }
}

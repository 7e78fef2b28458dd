/*
 * Holds the title, thumbnail image, show button and progress bar of one video row. They are found
 * once in the constructor so an adapter can bind them and attach click handling without further
 * lookups.
 */
package com.ralraren.cbseclass2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder
{
    public final TextView videoTitle;
    public final ImageView videoImage;
    public final Button showVideoButton;
    public final ProgressBar progressBar;
    public VideoViewHolder(View itemView)
    {
        super(itemView);
        videoTitle = itemView.findViewById(R.id.video_title);
        videoImage = itemView.findViewById(R.id.video_img);
        showVideoButton = itemView.findViewById(R.id.show_video);
        progressBar = itemView.findViewById(R.id.progress_video);
    }
}

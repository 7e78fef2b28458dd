/*
 * Shows a list of videos as cards with a thumbnail and title, and opens VideoShowActivity when a
 * card or its play button is pressed. The thumbnail address is a string resource followed by the
 * last eleven characters of the video URL and /hqdefault.jpg, and that same address is passed on
 * to the next screen. Each bind attaches two VideoItemClickListener instances, which call back
 * into the static onItemClicked and onPlayClicked. The adapter keeps the list reference it is
 * given rather than a copy.
 */
package com.ralraren.cbseclass2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    List<VideoModel> data1List;
    Context context;
    String path;

    /**
     * The highest position animated so far. The value -1 means none yet, so position 0 is the
     * first to animate.
     */
    int lastPosition = -1;


    public VideoAdapter(Context context, List<VideoModel> data1List, String path) {
        this.data1List = data1List;
        this.context = context;
        this.path = path;
    }

    @Override
    public int getItemCount() {
        return data1List.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The framework calls this untyped overload. It casts to VideoViewHolder, which holds
        // because onCreateViewHolder only creates that type.
        onBindViewHolder((VideoViewHolder) holder, position);
    }

    public void onBindViewHolder(VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        VideoModel data1 = data1List.get(position);
        holder.videoTitle.setText(data1.getVideoTitle());

        // If a video URL ends in abcdefghijk, the address is the resource string followed by
        // abcdefghijk/hqdefault.jpg.
        String img_url = context.getString(R.string.video_thumbnail_url) + lastElevenChars(data1.getVideoUrl()) + "/hqdefault.jpg";
        imageLoad(img_url, holder.videoImage, holder.progressBar);

        // Index 0 routes the whole card to onItemClicked and index 1 routes the play button to
        // onPlayClicked. Both open the same screen with the same extras.
        holder.itemView.setOnClickListener(new VideoItemClickListener(this, data1, img_url, 0));
        holder.showVideoButton.setOnClickListener(new VideoItemClickListener(this, data1, img_url, 1));

        setAnimation(holder.itemView, position);
    }

    public static void onItemClicked(VideoAdapter videoAdapter, VideoModel data1, String img_url, View view) {
        startVideoPlayer(videoAdapter, data1, img_url, view);
    }

    public static void onPlayClicked(VideoAdapter videoAdapter, VideoModel data1, String img_url, View view) {
        startVideoPlayerAlt(videoAdapter, data1, img_url, view);
    }

    private void setAnimation(View itemView, int position) {
        // Only rows past the furthest one seen are animated, so rows shown again while scrolling
        // back appear without the grow effect. After rows 0 to 5 have shown, rebinding row 3 does
        // nothing here.
        if (position > lastPosition) {
            // Grows from zero to full size on both axes, pivoting on the view's own centre, over
            // 400 ms.
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400);
            itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static String lastElevenChars(String str) {
        // The string must have at least eleven characters, or substring throws
        // StringIndexOutOfBoundsException; for exactly eleven it returns the whole string.
        return str.substring(str.length() - 11);
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate((R.layout.item_videos), parent, false);
        return new VideoViewHolder(view);
    }

    private void imageLoad(String img_url, ImageView img, ProgressBar progressBar) {
        Glide.with(context)
                .load(img_url).listener(new GlideProgressListener(progressBar, 2)).error(R.drawable.ic_baseline_error_24)
                .placeholder(R.drawable.ic_baseline_perm_device_information_24)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }

    private static void startVideoPlayer(VideoAdapter videoAdapter, VideoModel data1, String img_url, View v) {
        Intent i = new Intent(videoAdapter.context, VideoShowActivity.class);
        // The key spellings videTitle, videUrl and videoImgUrl must match exactly what
        // VideoShowActivity reads from its extras.
        i.putExtra("videTitle", data1.getVideoTitle());
        i.putExtra("videUrl", data1.getVideoUrl());
        i.putExtra("videoImgUrl", img_url);

        videoAdapter.context.startActivity(i);

    }


    private static void startVideoPlayerAlt(VideoAdapter videoAdapter, VideoModel data1, String img_url, View v) {
        Intent i = new Intent(videoAdapter.context, VideoShowActivity.class);
        i.putExtra("videTitle", data1.getVideoTitle());
        i.putExtra("videUrl", data1.getVideoUrl());
        i.putExtra("videoImgUrl", img_url);
        videoAdapter.context.startActivity(i);

    }
}

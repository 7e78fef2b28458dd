/*
 * Holds one video entry read from the database: an id, a title, a link and a priority number.
 * FirebaseListListener fills instances through DataSnapshot.getValue, which needs the empty
 * constructor and the setters. The child node's keys must match the property names childId,
 * videoTitle, videoUrl and videoPriority.
 */
package com.ralraren.cbseclass2;

public class VideoModel {
    private String childId;
    private String videoTitle;
    private String videoUrl;

    /**
     * This is a primitive int, so a node without videoPriority leaves it at 0.
     */
    private int videoPriority;


    public VideoModel(String childId, String videoTitle, String videoUrl, int videoPriority) {
        this.childId = childId;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.videoPriority = videoPriority;
    }

    public VideoModel() {
    }

    public String getChildId() {
        return childId;
    }

    public int getVideoPriority() {
        return videoPriority;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    /**
     * VideoAdapter cuts the last eleven characters of this value to build the thumbnail address,
     * so it must be at least that long.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setVideoPriority(int videoPriority) {
        this.videoPriority = videoPriority;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "VideoModel{" +
                "childId='" + childId + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoPriority=" + videoPriority +
                '}';
    }
}

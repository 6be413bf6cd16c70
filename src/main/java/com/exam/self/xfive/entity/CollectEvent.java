/*
 * Carries one VideoModel as an event payload; setVideoModel replaces it and returns the same event
 * so calls can be chained.
 */
package com.exam.self.xfive.entity;

public class CollectEvent {

    private VideoModel mVideoModel;

    public CollectEvent(VideoModel videoModel) {
        mVideoModel = videoModel;
    }


    public VideoModel getVideoModel() {
        return mVideoModel;
    }

    public CollectEvent setVideoModel(VideoModel VideoModel) {
        mVideoModel = VideoModel;
        return this;
    }

}

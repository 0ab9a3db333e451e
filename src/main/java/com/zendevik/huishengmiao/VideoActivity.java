/*
 * Plays a video full screen from the address passed in the "video_url" extra, with a
 * MediaController for play, pause and seeking, and starts playback as soon as the activity is
 * created.
 */
package com.zendevik.huishengmiao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoActivity extends AppCompatActivity {
    Handler handler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to be called before setContentView, so the title bar and status
        // bar are removed between super.onCreate and loading the layout.
        super.onCreate(savedInstanceState);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.video_layout);

        VideoView videoView = (VideoView) findViewById(R.id.videoview);

        // MATCH_PARENT plus alignment to all four parent edges stretches the VideoView over the
        // whole RelativeLayout.
        RelativeLayout.LayoutParams lp = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(lp);

        //设置media控制栏
        MediaController media = new MediaController(this);
        //接收播放地址
        Intent intent = getIntent();

        // The extra must be present: Uri.parse throws on null, so a caller that leaves out
        // "video_url" makes this screen fail on creation.
        String url = intent.getStringExtra("video_url");
        //为VideoView设置播放地址
        videoView.setVideoURI(Uri.parse(url));
        //将控制器设置给VideoView
        media.setMediaPlayer(videoView);
        // The controller is linked both ways, to the player and to the view, so its buttons drive
        // this VideoView.
        videoView.setMediaController(media);
        videoView.start();

    }
}

/*
 * Takes the entry at the position extra from the static list VideoListActivity fills, shows its
 * title and streams its url in the VideoView at once. The back icon behaves like the system back.
 */
package com.smart.allstrickerforwhatsapp;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

// Plays the video of VideoListActivity.arrayVideo at the "position" extra.
public class VideoPlayActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_title;
    VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        video_view = findViewById(R.id.video_view);

        // Defaults to 0 when the extra is missing, so the first video plays; a position outside
        // the list throws.
        int position = getIntent().getIntExtra("position", 0);
        ModelClass vid = VideoListActivity.arrayVideo.get(position);

        tv_title.setText(vid.getTitle());
        video_view.setVideoURI(Uri.parse(vid.getUrl()));
        video_view.start();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

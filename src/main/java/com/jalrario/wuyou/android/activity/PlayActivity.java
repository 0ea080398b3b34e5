/*
 * Plays the video file whose path arrives in the "fil" extra, using a VideoView driven by a
 * standard MediaController. Playback starts at once inside initViews; initEvents and the dialog
 * callback do nothing.
 */
package com.jalrario.wuyou.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.R;

import java.io.File;

public class PlayActivity extends BaseActivity implements
		DialogInterface.OnClickListener {
	VideoView video;
	MediaController mController;
	String film;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		HideStatusBar();
		setContentView(R.layout.activity_play);

		// 初始化视图
		initViews();
		// 初始化事件
		initEvents();

	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The extras bundle and the "fil" key must be present; a missing bundle or key makes this
		// line or new File throw.
		film = bundle.getString("fil");
		video = (VideoView) findViewById(R.id.play_videoView);
		mController = new MediaController(PlayActivity.this);
		File videofile=new File(film);
		// Going through File turns a relative path into an absolute one.
		video.setVideoPath(videofile.getAbsolutePath());
		video.setMediaController(mController);
		// Linking both ways lets the controller's buttons drive this VideoView.
		mController.setMediaPlayer(video);
		video.requestFocus();
		video.start();
	}
	
	@Override
	protected void initEvents() {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}

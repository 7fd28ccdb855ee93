/*
 * Runs the home screen: six tiles each open a section activity, and a play/name bar has its own
 * listeners. At start it asks a presenter for the current version, and when the result differs it
 * builds and shows an update dialog. A forced update is prompted every time and an optional one at
 * most once per day. Downloading the package goes through the system DownloadManager:
 * startDownload enqueues the request and posts a what-102 message carrying the id, and
 * refreshDownloadStatus queries the progress into the progress dialog and reposts 102 every second
 * while the download is pending, paused or running. A receiver for download-complete broadcasts is
 * registered in onResume and unregistered in onStop.
 */
package com.ixsavel.tv.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.VersionPresenter;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.VersionEntity;
import com.ixsavel.tv.play.MediaUtil;
import com.ixsavel.tv.play.lib.LibMediaException;
import com.ixsavel.tv.ui.dialog.DownloadProgressDialog;
import com.ixsavel.tv.ui.dialog.TTDialog;
import com.ixsavel.tv.ui.dialog.TTDialogBuilder;
import com.ixsavel.tv.ui.receiver.DownloadCallback;
import com.ixsavel.tv.ui.receiver.UpdateBroadCastReceiver;
import com.ixsavel.tv.ui.view.HomeFMItemContainer;
import com.ixsavel.tv.ui.view.HomeItemContainer;
import com.ixsavel.tv.util.FileSizeFormatter;
import com.ixsavel.tv.util.FileUtils;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.util.PlatformConstants;
import com.ixsavel.tv.util.ToastUtils;
import com.nostra13.universalimageloader.utils.L;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity implements View.OnClickListener,ResultListener<VersionEntity>,DownloadCallback {
	
	@BindView(R.id.recommend_music_layout)
	HomeItemContainer mRLRecommend;
	
	@BindView(R.id.channel_music_layout)
	HomeItemContainer mRLChannel;
	
	@BindView(R.id.home_collection_layout)
	HomeItemContainer mRLCollection;
	
	@BindView(R.id.fm_music_layout)
	HomeFMItemContainer mRLFM;
	
	@BindView(R.id.music_classification_layout)
	HomeItemContainer mRLMusic;
	
	@BindView(R.id.play_history_layout)
	HomeItemContainer mRLPlayHistory;
	
	@BindView(R.id.rl_play_and_name)
	RelativeLayout mRLPlayAndName;
	
	/**
	 * Today as yyyy-MM-dd, compared with the day stored in AppPrefs so an optional update prompt
	 * appears at most once per day.
	 */
	private String todayDate;
	
	private BasePresenter presenter;
	
	/**
	 * Built by showUpdateDialog and shown by deliver right after it is built.
	 */
	TTDialog updateDialog;
	
	VersionEntity versionEntity;
	
	UpdateBroadCastReceiver updateReceiver;
	
	/**
	 * Assigned only in startDownload, and refreshDownloadStatus queries it, so a download must
	 * have been started first.
	 */
	private DownloadManager downloadManager;
	
	/**
	 * refreshDownloadStatus writes to it without a null check, while onDownloadSuccess and
	 * onStatusChanged check for null first.
	 */
	DownloadProgressDialog progressDialog;

	/**
	 * Receives what-102 messages whose obj is a download id.
	 */
	Handler handler = new MainActivityHandler(this);
	
	/**
	 * The six tiles share this activity's onClick; the play/name bar gets its own click and focus
	 * listeners.
	 */
	private void bindListeners() {
		mRLPlayAndName.setOnClickListener(new MainActivityPlayClickListener(this));
		mRLRecommend.setOnClickListener(this);
		mRLChannel.setOnClickListener(this);
		mRLCollection.setOnClickListener(this);
		mRLFM.setOnClickListener(this);
		mRLMusic.setOnClickListener(this);
		mRLPlayHistory.setOnClickListener(this);
		mRLPlayAndName.setOnFocusChangeListener(new MainActivityPlayFocusListener(this));
	}
	
	@Override
	public View createContentView() {
		return LayoutInflater.from(this).inflate(R.layout.tt_activity_main, null);
	}
	
	@Override
	protected void initData() {
		updateReceiver = new UpdateBroadCastReceiver();
		// A media core that fails to start is only logged, and startup continues.
		try {
			MediaUtil.getMediaCore();
		} catch (LibMediaException e) {
			e.printStackTrace();
			Logger.error("message---LibVLC failed to initialize (LibVlcException)");
		}
		todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		presenter = new VersionPresenter(this);
		// The answer arrives in deliver or fail.
		presenter.load(PlatformConstants.PLATFORM_ID);
	}

	@Override
	protected void initViews() {
		titleView = findViewById(R.id.title);
		gifView = findViewById(R.id.gv_animation);
		marqueeView = findViewById(R.id.message_game_background);
		// Down from the play/name bar goes to the recommend tile.
		mRLPlayAndName.setNextFocusDownId(R.id.recommend_music_layout);
		bindListeners();
	}

	@Override
	public void onClick(View v) {
		// Only the six tiles registered in bindListeners use this listener, so each click matches
		// one case and sets the target activity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.recommend_music_layout:
			intent.setClass(this, RecommendActivity.class);
			break;
		case R.id.fm_music_layout:
			intent.setClass(this, FMCityActivity.class);
			break;
		case R.id.channel_music_layout:
			intent.setClass(this, ChannelActivity.class);
			break;
		case R.id.play_history_layout:
			intent.setClass(this, PlayHistoryActivity.class);
			break;
		case R.id.music_classification_layout:
			intent.setClass(this, MusicGenreActivity.class);
			break;
		case R.id.home_collection_layout:
			intent.setClass(this, CollectionActivity.class);
			break;

		default:
			break;
		}
		startActivity(intent);
	}
	
	@Override
	protected boolean dispatchKey(int keyCode, KeyEvent event) {
		// Back opens FinishActivity and reports the key as consumed. Returning true for right on
		// the music and collection tiles and for down on the recommend, channel, history and
		// collection tiles blocks the move. Down on the FM tile sets its next-down target to the
		// channel tile and returns false, so normal focus search then uses it.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(MainActivity.this,FinishActivity.class);
			startActivity(intent);
			return true;
		}else{
			if(mRLMusic.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
				return true;
			}
			if(mRLCollection.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
				return true;
			}
			if(mRLRecommend.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				return true;
			}				
			if(mRLChannel.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				return true;
			}
			
			if(mRLPlayHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				return true;
			}
			if(mRLCollection.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				return true;
			}
			if(mRLFM.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				mRLFM.setNextFocusDownId(R.id.channel_music_layout);
			}
		}
		return false;
	}
	
	@Override
	public void deliver(VersionEntity versionEntity) {
		this.versionEntity = versionEntity;
		// An update is offered only when the returned version is non-null, non-empty and not equal
		// to PLATFORM_ID.
		if(this.versionEntity.getV() != null && !"".equals(this.versionEntity.getV()) && !PlatformConstants.PLATFORM_ID.equals(this.versionEntity.getV())){
			// Force 1 prompts on every result. Otherwise a prompt shows only when the stored day
			// differs from today, and today is then stored, so a second optional result the same
			// day shows nothing.
			if(this.versionEntity.getForce() == 1){
				showUpdateDialog(this.versionEntity, getString(R.string.force_update_confirm_message), true);
				updateDialog.show();
			}else{
				if(!todayDate.equals(AppPrefs.getUpdatePromptDay())){
					showUpdateDialog(this.versionEntity, getString(R.string.update_confirm_message), false);
					updateDialog.show();
					AppPrefs.setUpdatePromptDay(todayDate);
				}
			}
		}
	}
	
	/**
	 * Builds but does not show the dialog. The title is the app name, then the version, then the
	 * update text. A forced dialog cannot be cancelled. The negative button takes the given
	 * confirm text, and its listener receives the force flag.
	 */
	private void showUpdateDialog(VersionEntity entity, String confirm,boolean force) {
		TTDialogBuilder builder = new TTDialogBuilder(this);
		builder.setTitle(getString(R.string.app_name)+entity.getV()+getString(R.string.update_online));
		builder.setMessage(entity.getIntro());
		if(force){
			builder.setCancelable(false);
		}else{
			builder.setCancelable(true);
		}
		builder.setPositiveButton(getString(R.string.download), new MainActivityDialogOkListener(this));
		builder.setNegativeButton(confirm, new MainActivityConfirmDialogListener(this,force));
		updateDialog = builder.create();
	}
	
	@Override
	public void fail(String message) {
		// A failed version check is only logged, and no dialog appears.
		Log.i("info","Version-->"+message);
	}

	@Override
	public void finished() {
		
	}

	@Override
	public void started() {
		
	}

	@Override
	protected void onResume() {
		// The download-complete receiver registered after this line is unregistered in onStop, so
		// each resume and stop register and unregister it once.
		super.onResume();
		updatePlayState();
		//注册系统广播接收者
		registerReceiver(updateReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		//友盟统计
		MobclickAgent.onPageStart("MainActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(updateReceiver != null){
			unregisterReceiver(updateReceiver);
		}
	}
	
	/**
	 * Enqueues the package download with a notification and a visible title.
	 */
	void startDownload(VersionEntity entity) {
		L.d("addDownloadTask "+entity.getUrl());
		downloadManager = (DownloadManager) TvApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(entity.getUrl());
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// 通知栏中显示下载的进度条
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setVisibleInDownloadsUi(true);

		request.setTitle(getString(R.string.app_name));

		//设置download file storage directory
		// The download manager takes only standard public folders, so the package goes below Download.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/ixsavel/tv/apktemp");
		// The temp folder is deleted and recreated, so packages from earlier downloads are removed
		// before the new one is written.
		FileUtils.deleteRecursively(dir.getPath());
		if(!dir.exists()){
			dir.mkdirs();
		}
		String title = getString(R.string.app_name)+entity.getV();
		// The file name is the app name plus the version with .apk added, under
		// Download/ixsavel/tv/apktemp.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ixsavel/tv/apktemp/" + title+".apk");

		// The id is stored in AppPrefs under the same title used for the file name, then posted as
		// obj of a 102 message when non-zero.
		long downloadId = downloadManager.enqueue(request);
		AppPrefs.saveLong(title, downloadId);
		if(downloadId != 0){
			System.out.println(title+"---"+downloadId);
			handler.obtainMessage(102, downloadId).sendToTarget();
		}
	}
	
	@Override
	public void onDownloadRunning(long downloadId) {
		Log.i("info","UpdateProgress------->>>>"+downloadId);
		handler.obtainMessage(102, downloadId).sendToTarget();
	}
	
	/**
	 * Reads the status, the total bytes and the bytes done for one download id, and shows done and
	 * total as "X / Y".
	 */
	void refreshDownloadStatus(long id){
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(id);
		Cursor cursor = downloadManager.query(query);
		// An unknown id gives no row, so nothing updates and no follow-up 102 is posted, which
		// ends the polling.
		if (cursor != null && cursor.moveToFirst()) {
			int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int status = cursor.getInt(index);
			int totalBytesColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);  
			int downloadBytesColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
			int totalBytes = cursor.getInt(totalBytesColumnIndex);
			int downloadBytes = cursor.getInt(downloadBytesColumnIndex);
			StringBuilder dialogMessage = new StringBuilder();
			dialogMessage.append(FileSizeFormatter.format(downloadBytes))
			.append(" / ").append(FileSizeFormatter.format(totalBytes));
			Log.d("tag", dialogMessage.toString());
			// PAUSED and PENDING have no break and fall into RUNNING, so all three update the
			// dialog and repost 102 after 1000 ms. FAILED removes the download. Any other status,
			// such as success, stops the loop without reposting.
			switch (status) {
			case DownloadManager.STATUS_PAUSED:
				Log.v("tag", "STATUS_PAUSED");
			case DownloadManager.STATUS_PENDING:
				Log.v("tag", "STATUS_PENDING");
			case DownloadManager.STATUS_RUNNING:
				Log.i("info", "STATUS_RUNNING");
				Log.i("info","DialogMessage--------->"+dialogMessage.toString());
				progressDialog.setMax(totalBytes);
				progressDialog.setProgress(downloadBytes);
				progressDialog.setMessage(dialogMessage.toString());
				handler.sendMessageDelayed(handler.obtainMessage(102, id), 1000);
				break;
			case DownloadManager.STATUS_FAILED:
				Log.v("tag", "STATUS_FAILED");
				//清除已下载的内容
				downloadManager.remove(id);
				break;
			}
		}
		// Closed on both paths, including when there is no row.
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void onDownloadSuccess() {
		if(progressDialog != null){
			progressDialog.cancel();		
		}
	}

	@Override
	public void onStatusChanged(String status) {
		if(progressDialog != null){
			progressDialog.cancel();
		}
		if(versionEntity.getForce() == 1){
			ToastUtils.show(TvApplication.getContext(), status);
		}else{
			ToastUtils.show(TvApplication.getContext(), status);
		}

	}

	@Override
	protected void onDestroy() {
		// presenter is set in initData, and release is called on it without a null check.
		presenter.release();
		presenter = null;
		super.onDestroy();
	}

}

/*
 * Shows an album page (demand mode) or a radio station page (live mode) on a TV: details, a
 * playlist, favorite and transport buttons and a progress bar. initData picks the mode from the
 * intent or the player cache, then either starts a PlayPresenter load, whose deliver and fail
 * callbacks drive the screen, or posts handler message 0 directly. Player callbacks (startPrepare,
 * prepared, updateState, updateUI, completion) write shared fields such as currentIndex, startTime
 * and programPosition, and small Runnable tasks copy those fields into views through
 * runOnUiThread. dispatchKey steers D-pad focus by switching which views are focusable.
 */
package com.ixsavel.tv.ui.play;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixsavel.tv.Media;
import com.ixsavel.tv.R;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.entity.LiveTimeBlock;
import com.ixsavel.tv.entity.PlayVodInfo;
import com.ixsavel.tv.play.listener.UpdateCompleteListener;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayParams;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.play.operator.PlayerDataOperator;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.PlayPresenter;
import com.ixsavel.tv.ui.BaseActivity;
import com.ixsavel.tv.ui.Refreshable;
import com.ixsavel.tv.ui.adapter.CommonAdapter;
import com.ixsavel.tv.ui.adapter.PlayAlbumAdapter;
import com.ixsavel.tv.ui.adapter.PlayFMAdapter;
import com.ixsavel.tv.ui.database.RecordDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.util.ProgramValueInfo;
import com.ixsavel.tv.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PlayAlbumActivity extends BaseActivity implements ResultListener<Boolean>, UpdateCompleteListener,Refreshable {

    private TextView typeLabel, emptyListText;
    ListView listView;
    ImageButton favoriteButton, previousButton, playPauseButton, nextButton;
    private ImageView coverImage;
    SeekBar progressBar;
    TextView currentTimeView, endTimeView;
    /**
     * Set in initData; handler message 2 uses it to check for an existing history record.
     */
    RecordDao historyManager;
    /**
     * PlayAlbumAdapter in demand mode, PlayFMAdapter in live mode, created in initData.
     */
    CommonAdapter adapter;

    /**
     * Left null when the intent's type matches neither mode, in which case initData builds no
     * adapter.
     */
    EnumPlayType playType;
    /**
     * Read from PlayerDataCacheManager by handler message 0 and by startPrepare; set to null in
     * onDestroy.
     */
    protected PlayBase playBase;
    /**
     * Created only when the page is not opened with is_keysort_into; released in onDestroy.
     */
    private BasePresenter dataLoader;

    // 专辑id
    int albumId;
    // 电台Id
    int fmId;

    private TextView titleText, anchorText, typeText, descriptionText, hostLabel;

    /**
     * Progress state written by setProgressInfo and resetPlaybackState and read by
     * ProgressUpdateTask: the time label shows startTime + programPosition, and -1 in programMax
     * or programPosition leaves the bar as it was.
     */
    long startTime = 0;
    String endTime = "00:00:00";
    int programPosition = 0, programMax = 0;

    /**
     * Playing row; set by handler message 0, startPrepare, updateComplete and updatePageView.
     */
    int currentIndex = 0;

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_play_album, null);
    }

    /**
     * Sets the list's focusability, then the four buttons' through setControlButtonsFocusable, so
     * a call with one true flag leaves that view as the focus target (play/pause may also be
     * switched on).
     */
    private void setListAndButtonsFocusable(boolean hasListFocus, boolean isFavoriteFocus, boolean isPrevFocus, boolean isPlayButtonFocus, boolean isNextFocus) {
        listView.setFocusable(hasListFocus);
        listView.setFocusableInTouchMode(hasListFocus);
        setControlButtonsFocusable(isFavoriteFocus, isPrevFocus, isPlayButtonFocus, isNextFocus);
    }

    /**
     * Favorite follows its own flag while the list and the previous, play and next buttons all
     * follow listFocus; the overlay's action button follows the third flag, e.g. fail passes
     * (false, false, true) so only the retry button can take focus.
     */
    private void setPlayerFocusable(boolean favoriteButtonFocus, boolean listFocus, boolean actionButtonFocus) {
        setListAndButtonsFocusable(listFocus, favoriteButtonFocus, listFocus, listFocus, listFocus);
        actionButton.setFocusable(actionButtonFocus);
        actionButton.setFocusableInTouchMode(actionButtonFocus);
    }

    /**
     * PlayButtonUpdateTask passes the current focusability back in, so only the disabled-button
     * substitution changes.
     */
    void setControlButtonsFocusable(boolean isFavoriteButtonFocusable, boolean isPreButtonFocusable, boolean isPlayButtonFocusable, boolean isNextButtonFocusable) {
        // A disabled button can't take focus: play/pause takes it in its place.
        isPlayButtonFocusable |= isPreButtonFocusable && !previousButton.isEnabled() || isNextButtonFocusable && !nextButton.isEnabled();
        favoriteButton.setFocusable(isFavoriteButtonFocusable);
        favoriteButton.setFocusableInTouchMode(isFavoriteButtonFocusable);
        previousButton.setFocusable(isPreButtonFocusable);
        previousButton.setFocusableInTouchMode(isPreButtonFocusable);
        playPauseButton.setFocusable(isPlayButtonFocusable);
        playPauseButton.setFocusableInTouchMode(isPlayButtonFocusable);
        nextButton.setFocusable(isNextButtonFocusable);
        nextButton.setFocusableInTouchMode(isNextButtonFocusable);
    }

    /**
     * Load result from the PlayPresenter: on true, message 0 fills the page, the failure overlay
     * hides and favorite becomes the focus target; false changes nothing.
     */
    @Override
    public void deliver(Boolean isLoaded) {
        if (isLoaded) {
            handler.sendEmptyMessage(0);
            overlayLayout.setVisibility(View.INVISIBLE);
            setPlayerFocusable(true, false, false);
        }
    }

    @Override
    public void finished() {

    }

    /**
     * Only the load-error string shows the retry overlay; other messages are ignored. The action
     * button's InitClickListener then reruns initData.
     */
    @Override
    public void fail(String message) {
        if (getString(R.string.play_load_error).equals(message)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setPlayerFocusable(false, false, true);
        }
    }

    @Override
    public void started() {

    }

    /**
     * Each branch makes one view focusable for the D-pad move. Only BACK returns true; every other
     * key returns false, leaving the event to further handling.
     */
    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            isHandled = true;
        } else if (favoriteButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // An empty playlist is GONE, so right from favorite goes to previous instead.
            if (listView.getVisibility() == View.VISIBLE) {
                setListAndButtonsFocusable(true, false, false, false, false);
            } else {
                setListAndButtonsFocusable(false, true, false, false, false);
            }
        } else if (favoriteButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Live mode hides previous and next, so down from favorite goes to play/pause.
            if (EnumPlayType.PLAYTYPE_LIVE == playType) {
                setListAndButtonsFocusable(false, false, false, true, false);
            } else {
                setListAndButtonsFocusable(false, false, true, false, false);
            }
        } else if (listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            setListAndButtonsFocusable(false, true, false, false, false);
        } else if (listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // 列表自行处理上下键
        } else if (listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // 列表自行处理上下键
        } else if (previousButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setListAndButtonsFocusable(false, true, false, false, false);
        } else if (previousButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            setListAndButtonsFocusable(false, false, false, true, false);
        } else if (playPauseButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // In live mode the previous button is hidden, so left from play/pause stays on
            // play/pause.
            if (EnumPlayType.PLAYTYPE_LIVE == playType) {
                setListAndButtonsFocusable(false, false, false, true, false);
            } else {
                setListAndButtonsFocusable(false, false, true, false, false);
            }
        } else if (playPauseButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setListAndButtonsFocusable(false, true, false, false, false);
        } else if (playPauseButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (EnumPlayType.PLAYTYPE_LIVE == playType) {
                setListAndButtonsFocusable(false, false, false, true, false);
            } else {
                setListAndButtonsFocusable(false, false, false, false, true);
            }
        } else if (nextButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            setListAndButtonsFocusable(false, false, false, true, false);
        } else if (nextButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setListAndButtonsFocusable(false, true, false, false, false);
        }
        return isHandled;
    }

    /**
     * With is_keysort_into the playback data already sits in PlayerDataCacheManager: the mode
     * comes from AppPrefs, the id from the cached PlayBase, and message 0 is posted without a
     * load. Otherwise type, album_id and fm_id come from the intent and a PlayPresenter load
     * starts. The retry button calls this again.
     */
    @Override
    protected void initData() {
        historyManager = RecordDao.getInstance(getApplicationContext());
        boolean isFromMain = getIntent().getBooleanExtra("is_keysort_into", false);
        if (isFromMain) {
            playType = AppPrefs.getPlayType();
            if (playType == EnumPlayType.PLAYTYPE_DEMAND) {
                albumId = PlayerDataCacheManager.getInstance().getData().getId();
            } else {
                fmId = PlayerDataCacheManager.getInstance().getData().getId();
            }
        } else {
            // A missing type extra falls back to PLAYTYPE_NONE, which matches neither branch and
            // leaves playType unset.
            int type = getIntent().getIntExtra("type", EnumPlayType.PLAYTYPE_NONE.getValue());
            if (type == EnumPlayType.PLAYTYPE_DEMAND.getValue()) {
                albumId = getIntent().getIntExtra("album_id", 0);
                playType = EnumPlayType.PLAYTYPE_DEMAND;
            } else if (type == EnumPlayType.PLAYTYPE_LIVE.getValue()) {
                fmId = getIntent().getIntExtra("fm_id", 0);
                playType = EnumPlayType.PLAYTYPE_LIVE;
            }
        }
        if (playType == EnumPlayType.PLAYTYPE_DEMAND) {
            // Demand mode labels the anchor line as host; live mode labels it as region.
            hostLabel.setText("主播：");
            typeLabel.setText("类型：");
            adapter = new PlayAlbumAdapter(this);
            listView.setAdapter(adapter);
            if (!isFromMain) {
                PlayParams params = new PlayParams.Builder().setPlayType(playType).
                        setMainId(albumId).setMilliseconds(System.currentTimeMillis()).build();
                dataLoader = new PlayPresenter(params, this);
                dataLoader.load(EnumPlayType.PLAYTYPE_DEMAND.getValue());
            } else {
                // The cache already holds the data, so the page is filled from the handler with no
                // presenter load.
                handler.sendEmptyMessage(0);
            }
            setControlsVisibility(View.VISIBLE);
        } else if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            hostLabel.setText("地区：");
            typeLabel.setText("类型：");
            adapter = new PlayFMAdapter(this);
            listView.setAdapter(adapter);
            if (!isFromMain) {
                PlayParams params = new PlayParams.Builder().setPlayType(playType).
                        setMainId(fmId).setMilliseconds(System.currentTimeMillis()).build();
                dataLoader = new PlayPresenter(params, this);
                dataLoader.load(EnumPlayType.PLAYTYPE_LIVE.getValue());
            } else {
                handler.sendEmptyMessage(0);
            }
            // Live mode hides previous and next; both modes start play/pause with the unfocused
            // image that PlayButtonUpdateTask uses while playing.
            setControlsVisibility(View.INVISIBLE);
        }
        // Favorite is the first focus target; deliver or fail may change this once the load ends.
        setPlayerFocusable(true, false, false);
    }

    private void setControlsVisibility(int controlsVisibility) {
        previousButton.setVisibility(controlsVisibility);
        nextButton.setVisibility(controlsVisibility);
        playPauseButton.setImageResource(R.drawable.canvas_btn_unplay_unfocus_selector);
    }

    @Override
    protected void initViews() {
        titleText = findViewById(R.id.detail_title);
        anchorText = findViewById(R.id.detail_date);
        typeText = findViewById(R.id.detail_type);
        hostLabel = findViewById(R.id.host_label);
        typeLabel = findViewById(R.id.type_label);
        descriptionText = findViewById(R.id.detail_description);
        emptyListText = findViewById(R.id.empty_list_view);
        listView = findViewById(R.id.detail_list_view);
        favoriteButton = findViewById(R.id.detail_favorite_button);
        coverImage = findViewById(R.id.detail_cover_image);
        previousButton = findViewById(R.id.detail_previous_button);
        playPauseButton = findViewById(R.id.detail_play_pause_button);
        nextButton = findViewById(R.id.detail_next_button);
        progressBar = findViewById(R.id.detail_seek_bar);
        endTimeView = findViewById(R.id.detail_end_time);
        currentTimeView = findViewById(R.id.detail_start_time);
        // overlayLayout and actionButton are not declared here; they are the failure overlay and
        // its retry button.
        overlayLayout = findViewById(R.id.content_fail_layout);
        actionButton = findViewById(R.id.emory_action);
        // Listeners are bound after every view above is found.
        bindListeners();
    }


    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, the main
     * thread, so messages posted from worker threads run there.
     */
    Handler handler = new PlayAlbumHandler(this);

    private void bindListeners() {
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        previousButton.setOnClickListener(new PreviousClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        listView.setOnFocusChangeListener(new ListFocusChangeListener(this));
        previousButton.setOnFocusChangeListener(new PlayAlbumPrevFocusListener(this));
        playPauseButton.setOnFocusChangeListener(new PlayAlbumPlayFocusListener(this));
        nextButton.setOnFocusChangeListener(new NextFocusListener(this));
        actionButton.setOnClickListener(new InitClickListener(this));
    }

    /**
     * programMax holds the last duration set by updateUI; copying it into programPosition asks for
     * a full bar, then resetPlaybackState zeroes the fields and the cached seek-bar values.
     */
    @Override
    public void completion() {
        Logger.debug("PlayAlbumActivitycompletion");
        endTime = TimeUtils.formatDuration(programMax);
        programPosition = programMax;
        updateProgressUi();
        updatePlayStatus();
        resetPlaybackState();
    }

    /**
     * Demand mode: the bar runs from 0 to the duration and the end label shows the formatted
     * duration. Live mode: the bar covers the current programme block from the cache, or the whole
     * day when the cache holds no blocks.
     */
    @Override
    public void updateUI() {
        int cur = audioController.getCurrentPosition();
        int duration = audioController.getDuration();
        Logger.info("PlayAlbumActivity updateUI   current play time =" + cur);
        // A negative position leaves the progress untouched.
        if (cur >= 0) {
            if (playType == EnumPlayType.PLAYTYPE_DEMAND) {
                setProgressInfo(0, TimeUtils.formatDuration(duration), cur, duration);
            } else if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                List<LiveTimeBlock> liveTimes = PlayerDataCacheManager.getInstance().getTimeBlock();
                int index = PlayerDataCacheManager.getInstance().getPlayIndex();
                // With no schedule the bar spans one day, 86399000 ms up to 23:59:59, and its
                // value is milliseconds since midnight: 10:00:00 gives 36000000.
                if (liveTimes.size() == 0) {
                    // With the listener cleared, moving the bar fires no seek callback.
                    progressBar.setOnSeekBarChangeListener(null);
                    int currentSeconds = TimeUtils.currentSecondsOfDay();
                    setProgressInfo(0, "23:59:59", currentSeconds * 1000, 86399000);
                } else {
                    String stime = liveTimes.get(index).getStime();
                    String etime = liveTimes.get(index).getEtime();
                    Logger.info("PlayAlbumActivityupdateUI is live >>> st: " + stime + "  >>> et : " + etime);
                    progressBar.setOnSeekBarChangeListener(null);
                    // startTime becomes now minus currentValue, so ProgressUpdateTask's startTime
                    // + programPosition gives the time of day: at 10:30:00 with currentValue
                    // 1800000, startTime is 36000000 and the sum is 37800000.
                    ProgramValueInfo programInfo = TimeUtils.calcProgress(stime, etime);
                    Logger.info("PlayAlbumActivityprogramInfo = " + programInfo.toString());
                    int currentSeconds = TimeUtils.currentSecondsOfDay();
                    int currentProgramStartMilliseconds = programInfo.currentValue;
                    int currentMilliseconds = currentSeconds * 1000;
                    setProgressInfo(currentMilliseconds - currentProgramStartMilliseconds, etime + ":00",
                            programInfo.currentValue, programInfo.maxValue);
                    PlayerDataOperator.refershLiveInfo(stime, etime, this);
                }
            }
            updateProgressUi();
        }
    }

    /**
     * New media is ready: progress fields and cached seek values are zeroed and the bar is redrawn
     * from them.
     */
    @Override
    public void prepared() {
        Logger.info("PlayAlbumActivityprepared");
        resetPlaybackState();
        updateProgressUi();
    }

    /**
     * Demand media only: takes the controller's media index as the playing row, points playBase at
     * the cached data with that position and queues the page refresh. Live media skip all of this.
     */
    @Override
    public void startPrepare() {
        Logger.info("PlayAlbumActivitystartPrepare");
        if (audioController != null && audioController.getMediaType() == Media.MediaType.MEDIATYPEDEMAND.getCode()) {
            int index = audioController.getCurrentMediaIndex();
            currentIndex = index;
            // The load thread can get here before handler message 0 sets playBase; the cache
            // already holds the same object.
            playBase = PlayerDataCacheManager.getInstance().getData();
            playBase.setCurrentPosition(index);
            updateTitle();
        }
    }

    @Override
    public void updateState(int state) {
        Logger.debug("PlayAlbumActivityupdateState : " + state);
        // PlayButtonUpdateTask also needs the controller, so without one the state change is
        // dropped.
        if (audioController == null) {
            return;
        }
        // The three listed codes redraw the play button; only 12288 also refreshes the page, and
        // only when playBase holds data. Other codes are ignored.
        switch (state) {
            case 12288:
                updatePlayStatus();
                if (null != playBase && !playBase.isObjectNull()) {
                    updateTitle();
                }
                break;
            case 12290:
                updatePlayStatus();
                break;
            case 12300:
                updatePlayStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Zeroes the progress fields and copies the same values into PlayerDataCacheManager, so the
     * cached seek-bar state matches the screen.
     */
    private void resetPlaybackState() {
        startTime = 0;
        endTime = "00:00:00";
        programPosition = 0;
        programMax = 0;
        PlayerDataCacheManager.getInstance().setSeekBarStart(startTime);
        PlayerDataCacheManager.getInstance().setSeekBarEndStr(endTime);
        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(programPosition);
        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(programMax);
    }

    /**
     * Only stores the values; a caller must call updateProgressUi to draw them.
     */
    private void setProgressInfo(long currentStartTime, String currentEndTime, int currentProgram, int currentProgramMax) {
        Logger.debug("PlayAlbumActivity[startTime =" + currentStartTime + " endTime = " + currentEndTime
                + " program = " + currentProgram + "  programMax = " + currentProgramMax + " ]");
        startTime = currentStartTime;
        endTime = currentEndTime;
        programPosition = currentProgram;
        programMax = currentProgramMax;
    }

    /**
     * runOnUiThread lets player callbacks on other threads use these updaters; each task reads the
     * fields when it runs, not when it is queued.
     */
    final void updateProgressUi() {
        runOnUiThread(new ProgressUpdateTask(this));
    }

    final void updatePlayStatus() {
        Logger.info("PlayAlbumActivityupdatePlayStatus");
        runOnUiThread(new PlayButtonUpdateTask(this));
    }

    /**
     * Queues PageInfoUpdateTask (progress, anchors, favorite icon, row highlight); the log line
     * already reads playBase, so playBase must be non-null here.
     */
    void updateTitle() {
        Logger.info("PlayAlbumActivityshowPageInfo currentSeekBarPlayPosition = " + programPosition  + " "
         + playBase.getContentTitle());
        runOnUiThread(new PageInfoUpdateTask(this));
    }

    void updateFavoriteIcon(boolean isFavorite) {
        runOnUiThread(new FavoriteIconTask(this, isFavorite));
    }

    /**
     * Takes the playing index from the cache and refreshes the page; updateUI hands this activity
     * to refershLiveInfo.
     */
    @Override
    public void updateComplete() {
        currentIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
        updateTitle();
    }

    /**
     * Runs from handler message 0 once playBase is set. Fills title, description, type and the
     * adapter rows, shows the empty text in place of the list when there are no rows, positions
     * the list, starts playback if idle, then queues the page refresh and the cover image.
     */
    void updatePageView(int currentIndex) {
        this.currentIndex = currentIndex;
        titleText.setText(playBase.getName());


        descriptionText.setText(playBase.getRecommendation());
        typeText.setText(playBase.getTypeName());

        // The cast matches the adapter initData built: PlayFMAdapter for live, PlayAlbumAdapter
        // otherwise.
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            adapter.setItems((List<FmProgrammeListEntity>) playBase.getLists());
        } else {
            adapter.setItems((List<PlayVodInfo>) playBase.getLists());
        }
        if (playBase.getLists() == null || playBase.getListSize() <= 0) {
            emptyListText.setVisibility(View.VISIBLE);
            // An empty playlist shows the album or station name where the list would be.
            emptyListText.setText(playBase.getName());
            listView.setVisibility(View.GONE);
        } else {
            emptyListText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // A focused list selects the playing row. Otherwise it selects two rows above it,
            // except near either end of the list: size 10 with index 5 selects row 3, with
            // index 1 or 8 the row itself.
            if(listView.isFocused()){
                listView.setSelection(this.currentIndex);
            } else {
                if(currentIndex <= 2  || this.currentIndex > playBase.getListSize() -4){
                    listView.setSelection(this.currentIndex);
                } else {
                    listView.setSelection(this.currentIndex - 2);
                }
            }

        }
        // Starts playback when the page is first filled; media that is already playing is not
        // restarted.
        if (!audioController.isPlaying()) {
            audioController.play();
        }
        updateTitle();
        // Universal Image Loader loads the cover image asynchronously into coverImage.
        ImageLoader.getInstance().displayImage(playBase.getAlbumImageUrl(), coverImage);
    }

    /**
     * Joins at most three anchor names with commas: [a, b, c, d] gives "a,b,c". The loop leaves a
     * trailing comma, removed before display, and an empty list gives an empty label. Runs on the
     * UI thread from PageInfoUpdateTask.
     */
    void updateAnchorText() {


        List<String> anchorList = playBase.getAnchorList();

        StringBuilder sb = new StringBuilder();


        int length = anchorList.size() > 3 ? 3 : anchorList.size();

        for (int i = 0; i < length; i++) {
            sb.append(anchorList.get(i) + ",");
        }
        if(sb.toString().length() > 0) {
            sb.deleteCharAt(sb.length() - 1);

            anchorText.setText(sb.toString());
        } else {
            anchorText.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setStateListener here pairs with clearStateListener in onPause.
        setStateListener(this);

        // Umeng page and session tracking start here and end in onPause.
        MobclickAgent.onPageStart("PlayAlbumActivity");
        MobclickAgent.onResume(PlayAlbumActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearStateListener();
        MobclickAgent.onPageEnd("PlayAlbumActivity");
        MobclickAgent.onPause(PlayAlbumActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Drops playBase and releases the presenter before the base teardown.
        if (playBase != null) {
            playBase = null;
        }
        if(dataLoader != null) {
            dataLoader.release();
            dataLoader = null;
        }
        super.onDestroy();
    }

    /**
     * Refreshable hook: redraws only the transport buttons.
     */
    @Override
    public void refresh() {
        updatePlayStatus();
    }
}

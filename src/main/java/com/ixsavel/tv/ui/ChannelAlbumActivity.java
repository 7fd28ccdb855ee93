/*
 * Shows the albums of one channel as a paged grid for use with a remote control. initData reads
 * the ChannelEntity extra and starts ChannelAlbumPresenter loading by channel id; the results come
 * back through deliver and fail. deliver stores the list, works out the page count, resets to page
 * 1 and leaves drawing the page to the handler. Package classes reach the private paging helpers
 * through the static pageItemsOf and navigatePageOf. setFocusState moves focus among the grid, the
 * bottom panel and the action button, and dispatchKey swaps focus between grid and panel on up and
 * down.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.ChannelAlbumPresenter;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.ui.adapter.ChannelAlbumAdapter;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChannelAlbumActivity extends BaseActivity implements ResultListener<List<ChannelAlbumEntity>> {
    @BindView(R.id.gv_channel)
    CustomGridView mGVChannel;
    @BindView(R.id.rl_bottom_panel)
    RelativeLayout mRLPlayAndName;
    @BindView(R.id.tv_cpage)
    CustomTextView mTVPage;
    @BindView(R.id.tv_tpage)
    CustomTextView mTVSumPage;
    @BindView(R.id.tv_lpad_top_title)
    CustomTextView mTVTitle;
    ChannelAlbumAdapter adapter;
    private ChannelEntity channelEntity;
    private List<ChannelAlbumEntity> albumList;
    private BasePresenter presenter;
    /**
     * Ceiling of albumList.size() / pageSize, set only in deliver, so it stays 0 until a non-empty
     * list arrives.
     */
    int totalPages;
    /**
     * One-based page index, which deliver resets to 1.
     */
    int currentPage = 1;
    private int pageSize = 10;// 每页显示数目
    /**
     * Created along with the activity and given to the grid in initData, so the grid and this
     * class post to the same handler.
     */
    Handler handler = new ChannelAlbumActivityHandler(this);

    // Package-level access to the private paging helpers
    static ArrayList<ChannelAlbumEntity> pageItemsOf(ChannelAlbumActivity activity, int page) {
        return activity.getPageItems(page);
    }

    static void navigatePageOf(ChannelAlbumActivity activity, int position, int selection) {
        activity.navigatePage(position, selection);
    }

    /**
     * The last page may hold fewer than pageSize items, so the target position is worked out from
     * what is left there. On any other page, the selection is sent unchanged.
     */
    private void navigatePage(int position, int selection) {
        if (currentPage == totalPages) {
            // restNum is the number of items on the last page: with 23 albums, totalPages is 3 and
            // restNum is 23 - 2 * 10 = 3.
            handlePageKey(position, albumList.size() - (totalPages - 1) * pageSize);
        } else
            handler.obtainMessage(0, selection, 0).sendToTarget();
    }

    /**
     * arg1 of message 0 is the item position to select. Position 5 is sent only when the last page
     * has at least 6 items; otherwise it falls back to the first item. Any other
     * position does nothing here.
     */
    private void handlePageKey(int position, int restNum) {
        switch (position) {
            case 4:
                // After deliver, a last page holds from 1 to pageSize items, so this test always
                // passes and position 4 always selects item 0.
                if (restNum >= 1)
                    handler.obtainMessage(0, 0, 0).sendToTarget();//返回第一项
                break;
            case 9:
                // With restNum 8, item 5 is selected; with restNum 3, the selection drops back to
                // item 0.
                if (restNum >= 6)
                    handler.obtainMessage(0, 5, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();//返回第一项
                break;
        }
    }

    private void bindListeners() {
        // Each listener is a separate class constructed with this activity.
        mGVChannel.setOnFocusChangeListener(new ChannelAlbumGridFocusListener(this));

        mRLPlayAndName.setOnFocusChangeListener(new ChannelAlbumPlayFocusListener(this));

        mRLPlayAndName.setOnClickListener(new ChannelAlbumPlayClickListener(this));

        mGVChannel.setOnItemClickListener(new ChannelAlbumItemClickListener(this));

        actionButton.setOnClickListener(new ChannelAlbumRetryClickListener(this));
    }

    @Override
    public void deliver(List<ChannelAlbumEntity> result) {
        // An empty result is ignored, and the overlay, focus and paging state stay as they were.
        if (result.size() > 0) {
            this.albumList = result;
            // Ceiling division: 23 items give (23 + 9) / 10 = 3 pages, and 20 items give 29 / 10 =
            // 2.
            totalPages = ((this.albumList.size() + pageSize - 1) / pageSize);// 页数
            currentPage = 1;
            // The page is not drawn here; message 0 goes to the handler with arg1 left at 0.
            handler.obtainMessage(0).sendToTarget();
            overlayLayout.setVisibility(View.INVISIBLE);
            // Once data is shown, only the grid can take focus.
            setFocusState(true, false, false);
        }
    }

    @Override
    public void fail(String msg) {
        // Only the network-error string shows the overlay and leaves the action button as the one
        // focusable view; any other message changes nothing on screen.
        if (getString(R.string.network_error).equals(msg)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setFocusState(false, false, true);
        }
    }

    @Override
    public void finished() {

    }

    @Override
    public void started() {

    }

    /**
     * Takes indices from pageSize * (page - 1) up to, but not including, pageSize * page, cut off
     * at the end of the list. Page 3 of 23 items gives indices 20 to 22, and a page past the last
     * gives an empty list. The parameter hides the field of the same name, and albumList must
     * already be set by deliver.
     */
    private ArrayList<ChannelAlbumEntity> getPageItems(int currentPage) {
        ArrayList<ChannelAlbumEntity> itemList = new ArrayList<>();
        for (int i = pageSize * (currentPage - 1); i < pageSize * currentPage && i < albumList.size(); i++) {
            itemList.add(albumList.get(i));
        }
        return itemList;
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // Always returns false. Up on the focused grid hands focusability to the bottom panel, and
        // down on the focused panel hands it back to the grid.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        else if (mGVChannel.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setListFocusable(false, true);
        } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            setListFocusable(true, false);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // albumList is still null if deliver never received a non-empty list.
        if (albumList != null) {
            albumList.clear();
            albumList = null;
        }
        // presenter is set in initData and is released before the base class tears down.
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_channel_albums, null);
    }

    @Override
    protected void initData() {
        presenter = new ChannelAlbumPresenter(this);
        adapter = new ChannelAlbumAdapter(this);
        mGVChannel.setAdapter(adapter);
        mGVChannel.setHandler(handler);
        // The intent must carry a ChannelEntity under this key; its id drives the load and its
        // name sets the title.
        channelEntity = (ChannelEntity) getIntent().getSerializableExtra("ChannelEntity");
        presenter.load(channelEntity.getChannel_id());
        mTVTitle.setText(channelEntity.getChannel_name());
        // Only the grid can take focus while loading, the same state that deliver sets later.
        setFocusState(true, false, false);
    }

    @Override
    protected void initViews() {
        // Base-class views must be assigned before bindListeners, which sets a listener on
        // actionButton.
        gifView = findViewById(R.id.loading_anim);
        titleView = findViewById(R.id.fm_title);
        overlayLayout = findViewById(R.id.overlay);
        actionButton = findViewById(R.id.action_button);
        marqueeView = findViewById(R.id.fm_description);
        bindListeners();
    }

    /**
     * Both focus flags are set together, so the grid and panel behave the same with or without
     * touch mode.
     */
    private void setListFocusable(boolean listFocusable, boolean playFocusable) {
        mGVChannel.setFocusable(listFocusable);
        mGVChannel.setFocusableInTouchMode(listFocusable);
        mRLPlayAndName.setFocusable(playFocusable);
        mRLPlayAndName.setFocusableInTouchMode(playFocusable);
    }

    /**
     * listFocusable controls the grid, playFocusable the bottom panel and buttonFocusable the
     * action button.
     */
    private void setFocusState(boolean listFocusable, boolean playFocusable, boolean buttonFocusable) {
        setListFocusable(listFocusable, playFocusable);
        actionButton.setFocusable(buttonFocusable);
        actionButton.setFocusableInTouchMode(buttonFocusable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayState();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("ChannelAlbumActivity");//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChannelAlbumActivity");//统计页面
        MobclickAgent.onPause(this);
    }
}

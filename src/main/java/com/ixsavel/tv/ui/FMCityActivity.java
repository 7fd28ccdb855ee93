/*
 * Lists radio areas in a paged grid of twenty per page, loaded through an AreaPresenter that
 * reports back via the ResultListener methods. deliver stores the areas, resets to page 1 and
 * posts message 0 to an FMCityHandler. That handler is given static access to getPageAreas and
 * sendPageMessage through pageItemsOf and navigatePageOf. On a network failure, fail shows an
 * overlay and moves focus to its refresh button. Focus moves between the grid, the play area and
 * that button by toggling focusability.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.presenter.AreaPresenter;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.ui.adapter.AreaAdapter;
import com.ixsavel.tv.ui.view.CustomMultiTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @name FM电台
 * @function 用以地域电台浏览
 *           支持翻页功能
 *           支持指定电台播放
 */
public class FMCityActivity extends BaseActivity implements ResultListener<List<AreaEntity>> {
    @BindView(R.id.rl_play_and_name)
    RelativeLayout mRLPlayAndName;//底部当前播放版块
    @BindView(R.id.tv_page)
    CustomTextView mTVPage;
    @BindView(R.id.tv_sum_page)
    CustomTextView mTVSumPage;
    @BindView(R.id.gv_area)
    CustomMultiTextGridView mGVArea;
    @BindView(R.id.tv_title)
    CustomTextView mTVTitle;

    /**
     * Ceiling of areas.size() / pageSize, set in deliver.
     */
    int totalPages;//电台总页面数
    /**
     * Stays null until deliver gets a non-empty result, and is cleared in onDestroy.
     */
    private List<AreaEntity> areas;
    /**
     * One-based; reset to 1 on each non-empty delivery.
     */
    int currentPage = 1;//当前页面
    /**
     * The sendIndexMessage thresholds are worked out from this size.
     */
    private int pageSize = 20;//每一页area个数
    /**
     * The adapter is attached to the grid in initData; its data reaches it through the handler.
     */
    AreaAdapter adapter;

    /**
     * 地域电台Handler
     */
    Handler handler = new FMCityHandler(this);

    // Package-level access to the private paging helpers
    static ArrayList<AreaEntity> pageItemsOf(FMCityActivity activity, int page) {
        return activity.getPageAreas(page);
    }

    /**
     * Same bridge for sendPageMessage.
     */
    static void navigatePageOf(FMCityActivity activity, int position, int index) {
        activity.sendPageMessage(position, index);
    }

    /**
     * The last page's item count decides the selected cell. Example: 45 areas give 3 pages and 45
     * - 2 * 20 = 5 items on the last page. Other pages post message 0 with the given index.
     */
    private void sendPageMessage(int position, int index) {
        if (currentPage == totalPages) {
            sendIndexMessage(position, areas.size() - (totalPages - 1) * pageSize);
        } else {
            handler.obtainMessage(0, index, 0).sendToTarget();
        }
    }

    /**
     * Positions 4, 9, 14 and 19 map to indexes 0, 5, 10 and 15 when the page holds at least 1, 6,
     * 11 or 16 items, and to 0 otherwise. Example: position 14 with 12 items gives 10, with 8
     * items gives 0. Any other position posts nothing.
     */
    private void sendIndexMessage(int position, int psize) {
        switch (position) {
            case 4:
                if (psize >= 1) {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 9:
                if (psize >= 6) {
                    handler.obtainMessage(0, 5, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 14:
                if (psize >= 11) {
                    handler.obtainMessage(0, 10, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 19:
                if (psize >= 16) {
                    handler.obtainMessage(0, 15, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
        }
    }

    private void bindListeners() {
        //播放区域被点击播放
        mRLPlayAndName.setOnClickListener(new FMCityPlayClickListener(this));
        //设置区域被选中时事件
        mGVArea.setOnFocusChangeListener(new FMCityGridFocusListener(this));
        //播放区域选中事件
        mRLPlayAndName.setOnFocusChangeListener(new FMCityPlayFocusListener(this));
        //地域Area被点击选中
        mGVArea.setOnItemClickListener(new FMCityItemClickListener(this));
        //加载失败时刷新
        actionButton.setOnClickListener(new FMCityRefreshClickListener(this));
    }

    @Override
    public void finished() {

    }

    @Override
    public void deliver(List<AreaEntity> result) {
        if (result.size() > 0) {
            areas = result;
            //area更新 更新总页面数量 并显示到第一页
            totalPages = (areas.size() + pageSize - 1) / pageSize;
            currentPage = 1;
            // This message carries arg1 0, so the first cell is selected.
            handler.obtainMessage(0).sendToTarget();
            overlayLayout.setVisibility(View.INVISIBLE);
            setFocusState(true, false, false);
        }
    }

    @Override
    public void fail(String message) {
        // Only the network-failure message shows the overlay and moves focus to the refresh
        // button; any other failure text is ignored.
        if (getString(R.string.not_network).equals(message)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setFocusState(false, false, true);
        }
    }

    @Override
    public void started() {

    }

    private ArrayList<AreaEntity> getPageAreas(int currentPage) {
        ArrayList<AreaEntity> pageAreas = new ArrayList<AreaEntity>();
        // Same one-based slicing as the collection screen. Example: page 2 of 45 areas gives
        // indexes 20 to 39. This needs areas to have been set by deliver.
        int start = pageSize * (currentPage - 1);
        int end = pageSize * currentPage;
        for (int i = start; i < end && i < areas.size(); i++) {
            pageAreas.add(areas.get(i));
        }
        return pageAreas;
    }

    private BasePresenter presenter;

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        //返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (mGVArea.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setGridAndPlayFocus(false, true);
        } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            setGridAndPlayFocus(true, false);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The presenter created in initData is released before super.onDestroy.
        if (areas!=null){
            areas.clear();
            areas=null;
        }
        presenter.release();
        presenter=null;
        super.onDestroy();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_fm_city, null);
    }

    @Override
    protected void initData() {
        // The presenter is given this activity and reports back through deliver and fail.
        // load(null) starts the fetch, and the adapter and handler are set up first.
        presenter = new AreaPresenter(this);
        adapter = new AreaAdapter(this);
        mGVArea.setAdapter(adapter);
        mGVArea.setHandler(handler);
        presenter.load(null);
        // Focus starts on the grid while the data loads.
        setFocusState(true, false, false);
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_play_name);
        gifView = findViewById(R.id.lib_gifview);
        // overlayLayout and actionButton must be assigned here before bindListeners sets the
        // refresh listener on actionButton.
        overlayLayout = findViewById(R.id.http_failed_view);
        actionButton = findViewById(R.id.bt_refresh);
        marqueeView = findViewById(R.id.mq_play_name);
        mTVTitle.setText(R.string.fm_city_all);
        bindListeners();
    }

    /**
     * @param checkGV  地域电台
     * @param checkPAN 播放区域
     */
    private void setGridAndPlayFocus(boolean checkGV, boolean checkPAN) {
        // Each area's two focusable flags are set together.
        mGVArea.setFocusable(checkGV);
        mGVArea.setFocusableInTouchMode(checkGV);
        mRLPlayAndName.setFocusable(checkPAN);
        mRLPlayAndName.setFocusableInTouchMode(checkPAN);
    }

    /**
     * checkB controls the refresh button on the failure overlay.
     */
    private void setFocusState(boolean checkGV, boolean checkPAN, boolean checkB) {
        setGridAndPlayFocus(checkGV, checkPAN);
        actionButton.setFocusable(checkB);
        actionButton.setFocusableInTouchMode(checkB);
    }

    @Override//当Activity被展示在屏幕上时，会回调
    protected void onResume() {
        super.onResume();
        //设置播放区域
        updatePlayState();

        MobclickAgent.onPageStart("FMCityActivity");
        MobclickAgent.onResume(this);
    }

    @Override//当Activity被用户暂停时会回调该方法，此时的Activity一般是不可见的
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FMCityActivity");
        MobclickAgent.onPause(this);
    }

}

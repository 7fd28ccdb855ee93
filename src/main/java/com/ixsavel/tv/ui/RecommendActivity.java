/*
 * Recommendation screen for a TV remote. A presenter loads the list, deliver splits it into pages
 * of ten, and the grid shows one page at a time. Paging runs through handler messages: message 0
 * carries in arg1 the grid cell to select. pageItemsOf and navigatePageOf expose the private
 * paging helpers to other classes in the package. Focus is switched by hand between the grid, the
 * play bar above it and the retry button, so only the intended view can take D-pad focus.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.RecommendPresenter;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.ui.adapter.RecommendAdapter;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements ResultListener<List<RecommendEntity>> {
    @BindView(R.id.recommend_gv_recommend) CustomGridView mGVRecommend;
    @BindView(R.id.recommend_rl_play_and_name) RelativeLayout mRLPlayAndName;
    @BindView(R.id.recommend_title_page) CustomTextView mTVPage;
    @BindView(R.id.recommend_title_sum_page) CustomTextView mTVSumPage;
    @BindView(R.id.recommend_title_title) CustomTextView mTVTitle;
    private BasePresenter presenter;
    private List<RecommendEntity> recommendList;
    RecommendAdapter adapter;
    /**
     * currentPage is 1-based; pageCount is set in deliver.
     */
    int currentPage = 1, pageCount;
    private int pageSize = 10;
    Handler handler = new RecommendActivityHandler(this);

    // Package-level access to the private paging helpers
    static ArrayList<RecommendEntity> pageItemsOf(RecommendActivity activity, int page) {
        return activity.getPageItems(page);
    }

    /**
     * Passes through to sendPageUpdate with the cell that was left and the cell to select.
     */
    static void navigatePageOf(RecommendActivity activity, int position, int selection) {
        activity.sendPageUpdate(position, selection);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.recommend_activity, null);
    }

    @Override
    protected void initData() {
        // The adapter and handler are attached to the grid before load, so results that arrive
        // later find them in place. The grid starts as the only focusable view.
        presenter = new RecommendPresenter(this);
        adapter = new RecommendAdapter(this, mGVRecommend);
        mGVRecommend.setAdapter(adapter);
        mGVRecommend.setHandler(handler);
        presenter.load(null);
        setAllFocusable(true, false, false);
    }

    /**
     * On the last page the requested cell may not exist, so the number of items there decides the
     * selection; on any other page the requested selection is posted unchanged. Example: with 23
     * items, pageCount is 3 and the last page holds 23 - 2*10 = 3 items.
     */
    private void sendPageUpdate(int position, int selection) {
        if (currentPage == pageCount) {
            handleKeyPaging(position, recommendList.size() - (pageCount - 1) * pageSize);// 计算最后一页有多少个
        } else {
            handler.obtainMessage(0, selection, 0).sendToTarget();
        }
    }

    /**
     * position is the grid cell that was left (4 or 9). Any other value posts nothing.
     */
    private void handleKeyPaging(int position, int sum) {
        switch (position) {
            case 4:
                // Leaving cell 4 selects cell 0 only when the last page has at least one item;
                // otherwise nothing is posted.
                if (sum >= 1) {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 9:
                // Leaving cell 9 keeps the second row when the last page has 6 or more items and
                // selects cell 5; otherwise it falls back to cell 0. For example, 3 items select
                // cell 0.
                if (sum >= 6)
                    handler.obtainMessage(0, 5, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;

        }
    }

    @Override
    protected void initViews() {
        // These fields are inherited, not bound, so they are looked up here by hand; actionButton
        // is the view with id retry.
        titleView = findViewById(R.id.title);
        gifView = findViewById(R.id.title_gif);
        overlayLayout = findViewById(R.id.recommend_fl_overlay);
        actionButton = findViewById(R.id.retry);
        marqueeView = findViewById(R.id.recommend_play_name);
        mTVTitle.setText(R.string.feature_recommendations__txt_h);

        // bindListeners uses actionButton, so it must run after that field is assigned.
        bindListeners();
    }

    private void setAllFocusable(boolean isGridFocus, boolean isPlayFocus, boolean isButtonFocus) {
        setGridAndPlayFocusable(isGridFocus, isPlayFocus);
        actionButton.setFocusable(isButtonFocus);
        actionButton.setFocusableInTouchMode(isButtonFocus);

    }

    /**
     * Focusable and focusable-in-touch-mode are set together, so the same rule holds in both input
     * modes.
     */
    private void setGridAndPlayFocusable(boolean isGridFocus, boolean isPlayFocus) {
        mGVRecommend.setFocusable(isGridFocus);
        mGVRecommend.setFocusableInTouchMode(isGridFocus);
        mRLPlayAndName.setFocusable(isPlayFocus);
        mRLPlayAndName.setFocusableInTouchMode(isPlayFocus);
    }

    private void bindListeners() {
        mRLPlayAndName.setOnClickListener(new RecommendPlayClickListener(this));
        mGVRecommend.setOnItemClickListener(new RecommendItemClickListener(this));
        mGVRecommend.setOnFocusChangeListener(new RecommendGridFocusListener(this));
        mRLPlayAndName.setOnFocusChangeListener(new RecommendPlayFocusListener(this));
        actionButton.setOnClickListener(new RecommendNetErrorClickListener(this));
    }

    @Override
    public void deliver(List<RecommendEntity> recommendList) {
        // An empty list changes nothing: the old data, page numbers and overlay stay as they were.
        if (recommendList.size() > 0) {
            this.recommendList = recommendList;
            // This is ceiling division: 10 items make 1 page and 11 make 2.
            pageCount = (this.recommendList.size() + pageSize - 1) / pageSize;
            // A new list always restarts at page 1 and posts message 0 to draw it.
            currentPage = 1;
            handler.sendEmptyMessage(0);
            overlayLayout.setVisibility(View.INVISIBLE);
            setAllFocusable(true, false, false);
        }
    }

    @Override
    public void fail(String errorMSG) {
        // Only the no-data message shows the overlay and gives focus rights to the retry button;
        // any other error text leaves the screen unchanged.
        if (getString(R.string.dataLoadNoDataTips).equals(errorMSG)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setAllFocusable(false, false, true);
        }
    }

    @Override
    public void started() {
        Log.i("info", "onHttpStart()");
    }

    @Override
    public void finished() {
        Log.i("info", "onCancel()");
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // BACK finishes the screen. UP from the grid gives focus rights to the play bar, and DOWN
        // from the play bar gives them back. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (mGVRecommend.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setGridAndPlayFocusable(false, true);
        } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            setGridAndPlayFocusable(true, false);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayState();
        // The page start and end calls pair with onPause, so each visit to this page is timed by
        // the analytics library.
        MobclickAgent.onPageStart("RecommendActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecommendActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The list is cleared and dropped, and the grid's onDestroy runs while the views are still
        // bound, before super.onDestroy.
        if (recommendList != null) {
            recommendList.clear();
            recommendList = null;
        }
        mGVRecommend.onDestroy();
        super.onDestroy();
    }

    /**
     * Returns the items of a 1-based page: indexes from (page-1)*10 up to but not including
     * page*10, cut at the list end. Example: with 23 items, page 3 gives indexes 20 to 22; a page
     * past the end gives an empty list.
     */
    private ArrayList<RecommendEntity> getPageItems(int page) {
        ArrayList<RecommendEntity> items = new ArrayList<>();
        int start = (page - 1) * pageSize;
        int end = (page * pageSize);
        for (int i = start; i < end && i < recommendList.size(); i++) {
            items.add(recommendList.get(i));
        }
        return items;
    }
}

/*
 * Shows the FM stations of one area as a paged grid of ten for use with a remote control. initData
 * reads an AreaEntity parcelable extra, puts its name in the title and starts FMPresenter loading
 * by area id. The list then arrives through deliver, which sets the page count, resets to page 1
 * and leaves drawing the page to CityFMPageHandler. Package classes reach the private paging
 * helpers through pageItemsOf and navigatePageOf. setFocusState keeps focus on the grid, the
 * bottom panel or the action button, and dispatchKey swaps focus between grid and panel on up and
 * down.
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
import com.ixsavel.tv.presenter.FMPresenter;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.ui.adapter.CityFMListAdapter;
import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CityFMListActivity extends BaseActivity implements ResultListener<List<FMEntity>> {
    @BindView(R.id.gv_fms)
    CustomTextGridView mGVFMList;
    @BindView(R.id.tv_cpage)
    CustomTextView mTVPage;
    @BindView(R.id.tv_tpage)
    CustomTextView mTVSumPage;
    @BindView(R.id.tv_lpad_top_title)
    CustomTextView mTVCityName;
    @BindView(R.id.rl_bottom_panel)
    RelativeLayout mRLPlayAndName;
    CityFMListAdapter adapter;
    private AreaEntity area;
    private List<FMEntity> fmList;
    private BasePresenter presenter;
    /**
     * Ceiling of fmList.size() / pageSize, set in deliver, and 0 until then.
     */
    int totalPages;
    int currentPage = 1;
    private int pageSize = 10;// 每页显示数目
    /**
     * Shared with the grid through setHandler in initData.
     */
    Handler handler = new CityFMPageHandler(this);

    // Package-level access to the private paging helpers
    static ArrayList<FMEntity> pageItemsOf(CityFMListActivity activity, int page) {
        return activity.getPageItems(page);
    }

    static void navigatePageOf(CityFMListActivity activity, int position, int selection) {
        activity.navigatePage(position, selection);
    }

    private void navigatePage(int position, int selection) {
        // On the last page, the target depends on how many items are left there; on any other
        // page, the selection goes straight to the handler as arg1 of message 0.
        if (currentPage == totalPages) {
            // With 17 stations, totalPages is 2 and restNum is 17 - 1 * 10 = 7.
            handlePageKey(position, fmList.size() - (totalPages - 1) * pageSize);
        } else
            handler.obtainMessage(0, selection, 0).sendToTarget();
    }

    /**
     * For position 1, 3, 5, 7 or 9 the target is selection position - 1, sent only if the last
     * page holds at least position items; otherwise the first item is chosen. With 4 items left,
     * position 3 selects 2 but position 5 falls back to 0. Other positions do nothing.
     */
    private void handlePageKey(int position, int restNum) {
        switch (position) {
            case 1:
                // After deliver, restNum is at least 1 on any last page, so position 1 always
                // selects item 0.
                if (restNum >= 1)
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;
            case 3:
                if (restNum >= 3)
                    handler.obtainMessage(0, 2, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;

            case 5:
                if (restNum >= 5)
                    handler.obtainMessage(0, 4, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;

            case 7:
                // restNum 7 is just enough here and selects item 6, while position 9 on the same
                // page falls back to item 0.
                if (restNum >= 7)
                    handler.obtainMessage(0, 6, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;
            case 9:
                if (restNum >= 9)
                    handler.obtainMessage(0, 8, 0).sendToTarget();
                else
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                break;
        }
    }

    private void bindListeners() {

        // Each listener is a separate class built with this activity, and actionButton must
        // already be set by initViews.
        mRLPlayAndName.setOnClickListener(new CityFMPanelClickListener(this));

        mGVFMList.setOnFocusChangeListener(new CityFMGridFocusListener(this));

        mRLPlayAndName.setOnFocusChangeListener(new CityFMPanelFocusListener(this));

        mGVFMList.setOnItemClickListener(new CityFMGridItemClickListener(this));

        actionButton.setOnClickListener(new CityFMButtonClickListener(this));
    }

    /**
     * 取出当前页所有项
     */
    private ArrayList<FMEntity> getPageItems(int currentPage) {
        ArrayList<FMEntity> itemList = new ArrayList<>();
        // Page 2 of 17 stations gives indices 10 to 16, and a page past the last gives an empty
        // list. fmList must already be set by deliver, and the parameter hides the currentPage
        // field.
        for (int i = pageSize * (currentPage - 1); i < pageSize
                * currentPage && i < fmList.size(); i++) {
            itemList.add(fmList.get(i));
        }
        return itemList;
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // Always returns false. Right and left on the grid are only logged; up moves focusability
        // to the panel, and down on the panel moves it back to the grid.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        else if (mGVFMList.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            Log.i("info", "GV-->RIGHT");
        } else if (mGVFMList.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setListFocusable(false, true);
            Log.i("info", "GV-->UP");
        } else if (mGVFMList.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            Log.i("info", "GV-->LEFT");
        } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            setListFocusable(true, false);
            Log.i("info", "PAN-->DOWN");
        }
        return false;
    }

    @Override
    public void deliver(List<FMEntity> result) {
        // An empty result is dropped, leaving the overlay and focus as they were.
        if (result.size() > 0) {
            fmList = result;
            // Ceiling division: 17 stations give (17 + 9) / 10 = 2 pages.
            totalPages = ((fmList.size() + pageSize - 1) / pageSize);// 页数
            currentPage = 1;
            // arg1 is 0 here, and the handler draws the page.
            handler.obtainMessage(0).sendToTarget();
            overlayLayout.setVisibility(View.INVISIBLE);
            setFocusState(true, false, false);
        }
    }

    @Override
    public void fail(String msg) {
        // Only the network-error message shows the overlay and makes the action button the one
        // focusable view.
        if (getString(R.string.network_error).equals(msg)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setFocusState(false, false, true);
        }
    }

    @Override
    public void started() {

    }

    @Override
    public void finished() {

    }

    @Override
    protected void onDestroy() {
        // fmList stays null when no non-empty list was delivered.
        if (fmList != null) {
            fmList.clear();
            fmList = null;
        }
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_city_fms, null);
    }

    @Override
    protected void initData() {
        presenter = new FMPresenter(this);
        adapter = new CityFMListAdapter(this);
        mGVFMList.setAdapter(adapter);
        mGVFMList.setHandler(handler);
        // The intent must carry the area under this key before getName and getId are read.
        area = getIntent().getParcelableExtra("AreaEntity");
        mTVCityName.setText(area.getName());
        presenter.load(area.getId());
        setFocusState(true, false, false);
    }

    @Override
    protected void initViews() {
        gifView = findViewById(R.id.loading_anim);
        titleView = findViewById(R.id.fm_title);
        overlayLayout = findViewById(R.id.overlay);
        actionButton = findViewById(R.id.action_button);
        marqueeView = findViewById(R.id.fm_description);
        // Down from the panel is aimed at the grid, which dispatchKey also makes focusable on that
        // key.
        mRLPlayAndName.setNextFocusDownId(R.id.gv_fms);
        bindListeners();
    }

    /**
     * Both focus flags are set together, so the grid and panel act the same with or without touch
     * mode.
     */
    private void setListFocusable(boolean listFocusable, boolean playFocusable) {
        mGVFMList.setFocusable(listFocusable);
        mGVFMList.setFocusableInTouchMode(listFocusable);
        mRLPlayAndName.setFocusable(playFocusable);
        mRLPlayAndName.setFocusableInTouchMode(playFocusable);
    }

    private void setFocusState(boolean listFocusable, boolean playFocusable, boolean buttonFocusable) {
        setListFocusable(listFocusable, playFocusable);
        actionButton.setFocusable(buttonFocusable);
        actionButton.setFocusableInTouchMode(buttonFocusable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayState();
        // Page tracking under this name runs until onPause ends it.
        MobclickAgent.onPageStart("CityFMListActivity");//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CityFMListActivity");//统计页面
        MobclickAgent.onPause(this);
    }
}

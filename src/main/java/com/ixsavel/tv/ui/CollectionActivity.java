/*
 * Shows the user's collected stations as a paged grid of ten per page, with a play area and a
 * clear-all area, all steered by D-pad focus. onResume reloads the full list from RecordDao, works
 * out the page count and posts message 0. The handler then slices the current page with
 * getPageRecords and pushes it to the adapter and the page labels. Messages 1 and 2 page backward
 * and forward, change currentPage and go through sendPageMessage and sendIndexMessage to pick the
 * cell selected on the new page. Message 4 deletes all collects and message 3 shows the empty
 * text.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.ui.adapter.RecordAdapter;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.ui.dialog.TTDialog;
import com.ixsavel.tv.ui.dialog.TTDialogBuilder;
import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @name 收藏
 * @function 用以显示用户收藏电台的频道列表
 *           支持翻页功能
 *           支持播放指定频道
 *           支持清空列表
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.rl_play_and_name)
    RelativeLayout mRLPlayAndName;
    @BindView(R.id.rl_page)
    RelativeLayout mRLPage;
    @BindView(R.id.tv_page)
    CustomTextView mTVPage;
    @BindView(R.id.tv_sum_page)
    CustomTextView mTVSumPage;
    @BindView(R.id.gv_collect)
    CustomTextGridView mGVCollect;
    @BindView(R.id.tv_title)
    CustomTextView mTVTitle;
    @BindView(R.id.tv_no_collect)
    CustomTextView mTVNoCollect;
    @BindView(R.id.tv_clear_data)
    CustomTextView mTVClearData;
    @BindView(R.id.rl_clear_data)
    RelativeLayout mRLClearData;
    @BindView(R.id.iv_clear_data)
    ImageView mIVClearData;

    /**
     * Fetched again on every onResume from the RecordDao singleton.
     */
    RecordDao recordStore;
    /**
     * The whole collect list; each page is a slice of it, so paging never goes back to the
     * database.
     */
    ArrayList<RecordEntity> records;//所有电台记录
    RecordAdapter adapter;//适配器
    /**
     * One-based and clamped in onResume when the list shrinks, so it stays between 1 and
     * totalPages while records is non-empty.
     */
    int currentPage = 1;//当前所在页面
    /**
     * Ceiling of records.size() / pageSize, computed only when there is at least one record.
     */
    int totalPages;//总页面数目
    /**
     * Items per page, used by getPageRecords, by the last-page count in sendPageMessage and by the
     * previous-page index in message 1.
     */
    private int pageSize = 10;//每一页面频道数

    /**
     * Built once in initViews; its buttons act through the listener objects given in
     * createClearDialog.
     */
    TTDialog clearDialog;

    /**
     * 收藏界面Handler
     */
    Handler handler = new Handler() {
        // Holds the slice of the current page most recently built for message 0.
        ArrayList<RecordEntity> data;
        @Override
        public void handleMessage(Message msg) {
            // msg.what picks the action and msg.arg1 carries a grid index or position. Message 0
            // reads arg1 as the cell to select; messages 1 and 2 read it as the position to pass
            // on.
            switch (msg.what) {
                case 0:
                    //翻页功能处理
                    if (currentPage == totalPages) {
                        // Both branches take the slice for currentPage; on the last page it can
                        // hold fewer than pageSize items, for example 3 of 23 records.
                        data = getPageRecords(currentPage);
                    } else {
                        data = getPageRecords(currentPage);
                    }
                    mGVCollect.setVisibility(View.VISIBLE);
                    mTVNoCollect.setVisibility(View.GONE);
                    // The selection is set on the grid and also passed to the adapter with the new
                    // slice, so both agree on the selected cell.
                    mGVCollect.setSelection(msg.arg1);
                    // The adapter gets the page numbers and the slice size together with the data,
                    // e.g. page 3 of 3 with 3 items for 23 records.
                    adapter.updatePageNumbers(currentPage, totalPages, data.size());
                    adapter.switchData(data, msg.arg1);

                    //设置当前页和总页数
                    mTVPage.setText(String.valueOf(currentPage));
                    // The total is shown with a leading slash, next to the current page label,
                    // e.g. "3" and "/3".
                    mTVSumPage.setText("/" + String.valueOf(totalPages));
                    mGVCollect.setPage(currentPage, totalPages);
                    break;
                case 1://反向翻页
                    // On page 1 the page does not change: with grid focus the same page is shown
                    // again with a selection chosen from its item count; without it, focus goes to
                    // the play area.
                    if (currentPage == 1) {//首页无法上翻
                        Toast.makeText(CollectionActivity.this, "亲，已经到了首页了~", Toast.LENGTH_SHORT).show();
                        if (adapter.gridHasFocus()) {
                            // psize is the item count of this first page: a full page, or e.g. 3
                            // when all the records are 3.
                            sendIndexMessage(msg.arg1, Math.min(records.size(), pageSize));
                        } else {
                            setFocusState(false, true, false);
                        }

                    } else {//切换到上一页
                        // Moving to an earlier page lands on a page that is not the last, so
                        // sendPageMessage posts message 0 with index pageSize - 1 = 9, the last
                        // cell of a full page.
                        currentPage--;
                        sendPageMessage(msg.arg1, pageSize - 1);
                    }
                    Log.i("info", "GVBreak2Left");
                    break;
                case 2://正向翻页
                    // On the last page, with grid focus, sendPageMessage goes to sendIndexMessage
                    // and the last page is shown again with a cell chosen from its size.
                    if (currentPage == totalPages) {//尾页无法下翻
                        Toast.makeText(CollectionActivity.this, "亲，已经到了尾页了~", Toast.LENGTH_SHORT).show();
                        if (adapter.gridHasFocus()) {
                            sendPageMessage(msg.arg1, 0);
                        } else {
                            setFocusState(false, true, false);
                        }

                    } else {//切换到下一页
                        // After the increment the new page may be the last, in which case
                        // sendPageMessage picks the cell from that page's size and not index 0.
                        currentPage++;
                        sendPageMessage(msg.arg1, 0);
                    }
                    Log.i("info", "GVBreak2Right");
                    break;
                case 3://无收藏列表
                    // The empty state hides the grid, which is what makes dispatchKey keep focus
                    // off the grid.
                    mGVCollect.setVisibility(View.GONE);
                    mTVNoCollect.setVisibility(View.VISIBLE);
                    break;
                case 4://清空收藏
                    // As in the play history, the empty state follows only a successful delete.
                    if (recordStore.deleteAllCollect()) {
                        // arg1 carries no meaning for message 3; only the visibility swap happens.
                        handler.obtainMessage(3, 6, 0).sendToTarget();
                    }
                    break;
            }
        }
    };

    /**
     * On the last page the cell is chosen by sendIndexMessage from that page's item count.
     * Example: 23 records and pageSize 10 give totalPages 3 and 23 - 2 * 10 = 3 items. On other
     * pages message 0 is posted with the given index.
     */
    private void sendPageMessage(int position, int index) {
        if (currentPage == totalPages) {
            sendIndexMessage(position, records.size() - (totalPages - 1) * pageSize);
        } else {
            handler.obtainMessage(0, index, 0).sendToTarget();
        }
    }

    /**
     * Maps positions 1, 3, 5, 7 and 9 to indexes 0, 2, 4, 6 and 8 when the page has at least that
     * many items, and to index 0 otherwise. Example: position 7 with 3 items gives index 0, and
     * position 5 with 5 items gives index 4. Any other position, or position 1 with psize 0, posts
     * nothing and the page stays as it was.
     */
    private void sendIndexMessage(int position, int psize) {
        switch (position) {
            case 1:
                //控制不同位置是否启动转页
                if (psize >= 1) {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 3:
                if (psize >= 3) {
                    handler.obtainMessage(0, 2, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 5:
                if (psize >= 5) {
                    handler.obtainMessage(0, 4, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 7:
                if (psize >= 7) {
                    handler.obtainMessage(0, 6, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 9:
                if (psize >= 9) {
                    handler.obtainMessage(0, 8, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
        }
    }

    @Override
    public View createContentView() {
        // The null parent returns the inflated root view itself, which BaseActivity receives as
        // the content view.
        return LayoutInflater.from(this).inflate(R.layout.activity_collection, null);
    }

    @Override
    protected void initData() {
        mTVTitle.setText(R.string.collection);
        mTVNoCollect.setText(R.string.no_collect);
        // The adapter starts empty; its first data arrives with message 0 posted from onResume.
        adapter = new RecordAdapter(this);
        mGVCollect.setAdapter(adapter);
        // The grid gets the same handler that all paging messages go through.
        mGVCollect.setHandler(handler);
    }

    /**
     * @param checkPAN 播放区域是否可获取焦点
     * @param checkCD  清空数据是否可获取焦点
     */
    private void setPlayAndClearFocus(boolean checkPAN, boolean checkCD) {
        // Focusable and focusable-in-touch-mode are set together for each area, so an area is
        // either fully reachable or fully skipped.
        mRLPlayAndName.setFocusable(checkPAN);
        mRLPlayAndName.setFocusableInTouchMode(checkPAN);
        mRLClearData.setFocusable(checkCD);
        mRLClearData.setFocusableInTouchMode(checkCD);
    }

    /**
     * @param gridFocus 电台区域是否获取焦点
     * @param checkPAN  播放区域是否获取焦点
     * @param checkCD   清空数据是否获取焦点
     */
    final void setFocusState(boolean gridFocus, boolean checkPAN, boolean checkCD) {
        //grid
        mGVCollect.setFocusable(gridFocus);
        // Exactly one of the three areas is made focusable by each call shown here, which is how
        // focus is moved between them.
        mGVCollect.setFocusableInTouchMode(gridFocus);
        //play and clear data
        setPlayAndClearFocus(checkPAN, checkCD);
    }

    @Override
    protected void initViews() {
        // These views belong to BaseActivity's play area and are assigned here before the
        // listeners and dialog are set up.
        titleView = findViewById(R.id.tv_play_name);
        gifView = findViewById(R.id.lib_gifview);
        marqueeView = findViewById(R.id.mq_play_name);
        // The clear-all area is shown only on this screen.
        mRLClearData.setVisibility(View.VISIBLE);
        createClearDialog();
        bindListeners();
    }

    private void createClearDialog() {
        TTDialogBuilder builder = new TTDialogBuilder(this);
        builder.setMessage(getString(R.string.delete_message));
        // The delete and cancel buttons get listener objects that hold this activity.
        builder.setPositiveButton(getString(R.string.delete), new CollectionPositiveListener(this));
        builder.setNegativeButton(getString(R.string.cancel_1), new CollectionDismissListener(this));
        clearDialog = builder.create();
    }

    /**
     * 获取指定页上的记录
     */
    private ArrayList<RecordEntity> getPageRecords(int currentPage) {
        // Pages are one-based: page p covers indexes pageSize * (p - 1) up to, but not including,
        // pageSize * p, cut at the list end. Example: page 3 of 23 records gives indexes 20 to 22.
        // A page past the end gives an empty list.
        ArrayList<RecordEntity> pageRecords = new ArrayList<RecordEntity>();
        int start = pageSize * (currentPage - 1);
        int end = pageSize * currentPage;
        for (int i = start; i < end && i < records.size(); i++) {
            pageRecords.add(records.get(i));
        }
        return pageRecords;
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // Back closes the screen. Other keys only change which area may take focus, and the false
        // return lets the key go on to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            // DOWN inside the grid keeps the grid as the only focusable area, so focus cannot drop
            // below it.
            if (mGVCollect.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                setFocusState(true, false, false);
                Log.i("info", "GV-->UP");
            } else if (mGVCollect.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                setFocusState(false, true, false);
                Log.i("info", "GV-->UP");
            } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // The grid is the target only while it is visible; in the empty state focus stays
                // on the play area.
                if (mGVCollect.getVisibility() == View.VISIBLE) {
                    setFocusState(true, false, false);
                } else {
                    setFocusState(false, true, false);
                }
                Log.i("info", "PAN-->DOWN");
            } else if (mRLPlayAndName.isFocusable() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // The play area only has to be focusable here, not focused, for LEFT to hand focus
                // to the clear-all area.
                setFocusState(false, false, true);
            } else if (mRLClearData.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                setFocusState(false, true, false);
            } else if (mRLClearData.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // From the clear-all area DOWN goes to a visible grid; otherwise focus stays where
                // it is.
                if (mGVCollect.getVisibility() == View.VISIBLE) {
                    setFocusState(true, false, false);
                } else {
                    setFocusState(false, false, true);
                }
            }
        }
        // Always returns false, so no key is reported as consumed by this method.
        return false;
    }

    private void bindListeners() {
        //播放区域点击
        mRLPlayAndName.setOnClickListener(new CollectionPlayClickListener(this));
        //频道列表
        mGVCollect.setOnItemSelectedListener(new CollectionItemSelectedListener(this));
        mGVCollect.setOnItemClickListener(new CollectionItemClickListener(this));
        //清空数据区域点击
        mRLClearData.setOnClickListener(new CollectionSummaryClickListener(this));
        //gridView
        mGVCollect.setOnFocusChangeListener(new CollectionGridFocusListener(this));
        //播放区域
        mRLPlayAndName.setOnFocusChangeListener(new CollectionPlayFocusListener(this));
        //清空数据
        mRLClearData.setOnFocusChangeListener(new ClearDataFocusListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play area is refreshed before the list, so it reflects the current playback on every
        // return to this screen.
        updatePlayState();
        // The grid is made visible again because a previous empty state or clear-all hid it.
        mGVCollect.setVisibility(View.VISIBLE);
        recordStore = RecordDao.getInstance(TvApplication.getContext());
        records = recordStore.getPlayCollect();
        if (records.size() > 0) {
            // Ceiling division, e.g. 23 records give (23 + 9) / 10 = 3 pages and 10 records give
            // 1.
            totalPages = (records.size() + pageSize - 1) / pageSize;
            // If records were removed while away, the page is clamped. Example: page 3 with now 15
            // records becomes page 2 of 2.
            if (currentPage >= totalPages) {
                currentPage = totalPages;
            }
            // An empty message has arg1 0, so the first cell of the page is selected.
            handler.sendEmptyMessage(0);
            setFocusState(true, false, false);
        } else {
            // arg1 5 is not read by message 3.
            handler.obtainMessage(3, 5, 0).sendToTarget();//显示无收藏列表
            setFocusState(false, true, false);
        }
        //统计页面播放
        MobclickAgent.onPageStart("CollectionActivity");
        // Page and session tracking are started here and ended in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面播放
        MobclickAgent.onPageEnd("CollectionActivity");
        // Ends the page tracking started in onResume, using the same page name.
        MobclickAgent.onPause(this);
    }
}

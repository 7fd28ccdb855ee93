/*
 * Shows the locally stored play history in a paged grid of ten, with a play bar and a clear-data
 * control reached by the D-pad. onResume reloads the records from RecordDao each time, recomputes
 * the page count, keeps the current page in range, and posts to the handler either message 0 for a
 * page or message 3 when the history is empty. Key handling moves focus rights among the grid,
 * play bar and clear-data row through setFocusStates. Each call shown makes exactly one of them
 * focusable. Clearing goes through a confirmation dialog built once in initViews.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class PlayHistoryActivity extends BaseActivity {
    /**
     * One-based page index kept across resumes; onResume only lowers it when the record count
     * shrinks.
     */
    int currentPage = 1;
    int pageCount;
    private int pageSize = 10;
    RecordDao recordManager;
    ArrayList<RecordEntity> records;
    RecordAdapter adapter;
    @BindView(R.id.gv_play_history)
    CustomTextGridView mGVPlayHistory;
    @BindView(R.id.rl_page)
    RelativeLayout mRLPage;
    @BindView(R.id.tv_page)
    CustomTextView mTVPage;
    @BindView(R.id.tv_sumPage)
    CustomTextView mTVSumPage;
    @BindView(R.id.tv_title)
    CustomTextView mTVTitle;
    @BindView(R.id.rl_play_and_name)
    RelativeLayout mRLPlayAndName;
    @BindView(R.id.iv_clear_data)
    ImageView mIVClearData;
    @BindView(R.id.tv_clear_data)
    CustomTextView mTVClearData;
    @BindView(R.id.rl_clear_data)
    RelativeLayout mRLClearData;
    @BindView(R.id.tv_no_collect)
    CustomTextView mTVNoCollect;
    TTDialog clearDialog;
    /**
     * Built with this activity; the grid receives it in initData, and paging requests are posted
     * to it.
     */
    Handler handler = new PlayHistoryHandler(this);

    /**
     * Static bridges giving package classes access to the private paging methods.
     */
    static ArrayList<RecordEntity> pageItemsOf(PlayHistoryActivity activity, int page) {
        return activity.getPageRecords(page);
    }

    static void navigatePageOf(PlayHistoryActivity activity, int position, int selection) {
        activity.sendPageUpdate(position, selection);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_play_history, null);
    }

    @Override
    protected void initData() {
        mTVTitle.setText(R.string.title_play_history);
        mTVNoCollect.setText(R.string.no_play_history);
        adapter = new RecordAdapter(this);
        mGVPlayHistory.setAdapter(adapter);
        // No records are loaded here; onResume fills the list so it is refreshed each time the
        // screen returns.
        mGVPlayHistory.setHandler(handler);
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_marquee);
        gifView = findViewById(R.id.player_gif);
        marqueeView = findViewById(R.id.ll_marquee);
        mRLClearData.setVisibility(View.VISIBLE);
        // The dialog is created once and kept in clearDialog; the ok and cancel listeners each get
        // this activity.
        createClearDialog();
        bindListeners();
    }

    private void createClearDialog() {
        TTDialogBuilder builder = new TTDialogBuilder(this);
        builder.setMessage(getString(R.string.clear_favorite_message));
        builder.setPositiveButton(getString(R.string.ok), new PlayHistoryDialogOkListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new PlayHistoryDialogCancelListener(this));
        clearDialog = builder.create();
    }

    private ArrayList<RecordEntity> getPageRecords(int page) {
        ArrayList<RecordEntity> records = new ArrayList<RecordEntity>();
        // Page 2 of 12 records takes indexes 10 and 11; a page past the end yields an empty list.
        for (int i = pageSize * (page-1); i < pageSize*page && i < this.records.size(); i++) {
            records.add(this.records.get(i));
        }
        return records;
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (mGVPlayHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            setFocusStates(true, false, false);
            Log.i("info", "GV-->UP");
        } else if (mGVPlayHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setFocusStates(false, true, false);
            Log.i("info", "GV-->UP");
        } else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // From the play bar, down returns to the grid only while the grid is visible;
            // otherwise focus rights stay with the play bar.
            if (mGVPlayHistory.getVisibility() == View.VISIBLE) {
                setFocusStates(true, false, false);
            } else {
                setFocusStates(false, true, false);
            }
            Log.i("info", "PAN-->DOWN");
        } else if (mRLPlayAndName.isFocusable() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Left goes to the clear-data row; right from that row returns to the play bar.
            setFocusStates(false, false, true);
        } else if (mRLClearData.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            setFocusStates(false, true, false);
        } else if (mRLClearData.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (mGVPlayHistory.getVisibility() == View.VISIBLE) {
                setFocusStates(true, false, false);
            } else {
                setFocusStates(false, false, true);
            }
        }
        // Every branch falls through to return false.
        return false;
    }

    private void setPanelFocus(boolean playFocusable, boolean clearFocusable) {
        mRLPlayAndName.setFocusable(playFocusable);
        mRLPlayAndName.setFocusableInTouchMode(playFocusable);
        mRLClearData.setFocusable(clearFocusable);
        mRLClearData.setFocusableInTouchMode(clearFocusable);
    }

    /**
     * Sets all three at once; each call in this class passes exactly one true.
     */
    final void setFocusStates(boolean listFocusable, boolean playFocusable, boolean clearFocusable) {
        mGVPlayHistory.setFocusable(listFocusable);
        mGVPlayHistory.setFocusableInTouchMode(listFocusable);
        setPanelFocus(playFocusable, clearFocusable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayState();
        mGVPlayHistory.setVisibility(View.VISIBLE);
        recordManager = RecordDao.getInstance(TvApplication.getContext());
        // Re-read on every resume, so the list reflects the store each time the screen returns.
        records = recordManager.getPlayHistory();
        if (records.size() > 0) {
            pageCount = (records.size() + pageSize - 1) / pageSize;
            // Keeps the page in range after the history shrinks: 25 records on page 3, then 12
            // records, give pageCount (12 + 9) / 10 = 2, and currentPage drops to 2.
            if (currentPage >= pageCount) {
                currentPage = pageCount;
            }
            handler.sendEmptyMessage(0);
            setFocusStates(true, false, false);
        } else {
            // An empty history posts message 3 with arg1 5 and leaves only the play bar focusable.
            handler.obtainMessage(3, 5, 0).sendToTarget();
            setFocusStates(false, true, false);
        }
        MobclickAgent.onPageStart("PlayHistoryActivity");
        MobclickAgent.onResume(this);
    }

    private void bindListeners() {
        mRLPlayAndName.setOnClickListener(new PlayHistoryPlayClickListener(this));
        mGVPlayHistory.setOnItemSelectedListener(new PlayHistoryItemSelectedListener(this));
        mGVPlayHistory.setOnItemClickListener(new PlayHistoryItemClickListener(this));
        mRLClearData.setOnClickListener(new PlayHistoryMenuClickListener(this));
        mGVPlayHistory.setOnFocusChangeListener(new PlayHistoryGridFocusListener(this));
        mRLPlayAndName.setOnFocusChangeListener(new PlayHistoryPlayFocusListener(this));
        mRLClearData.setOnFocusChangeListener(new PlayHistoryClearDataFocusListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlayHistoryActivity");
        MobclickAgent.onPause(this);
    }

    private void sendPageUpdate(int position, int selection) {
        if (currentPage == pageCount) {
            // Passes the remaining count on the last page: 12 records over 2 pages leave 12 - 10 =
            // 2.
            handleKeyPage(position, records.size() - (pageSize * (pageCount - 1)));
        } else {
            handler.obtainMessage(0, selection, 0).sendToTarget();
        }
    }

    // On the last page, picks a selection that exists among the remaining items.
    private void handleKeyPage(int position, int size) {
        // Handles odd positions 1 to 9; position 5 with 2 remaining fails size >= 5 and sends
        // selection 0, while position 1 sends 0 only if at least one record remains.
        switch (position) {
            case 1:
                if (size >= 1) {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 3:
                if (size >= 3) {
                    handler.obtainMessage(0, 2, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 5:
                if (size >= 5) {
                    handler.obtainMessage(0, 4, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 7:
                if (size >= 7) {
                    handler.obtainMessage(0, 6, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 9:
                if (size >= 9) {
                    handler.obtainMessage(0, 8, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
        }
    }
}

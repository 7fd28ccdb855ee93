/*
 * Shows music genres in a grid, ten per page, on a TV screen driven by the D-pad. The presenter
 * holds this activity as its listener; deliver stores the list, computes the page count and posts
 * message 0 to the handler, and getPageGenres slices one page from the stored list. Focus is
 * switched by hand between the grid, the play bar and the overlay's action button, so only the
 * intended ones can take D-pad focus. Paging requests arrive through navigatePageOf, and
 * handleKeyPage adjusts them on the last page.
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
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.GenrePresenter;
import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.ui.adapter.MusicAdapter;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MusicGenreActivity extends BaseActivity implements ResultListener<List<GenreEntity>> {
    /**
     * One-based page index; getPageGenres and sendPageUpdate read it, and deliver resets it to 1.
     */
    int currentPage = 1;
    int pageCount;
    private int pageSize = 10;
    private List<GenreEntity> genres;
    MusicAdapter adapter;
    @BindView(R.id.gv_music_genre)
    CustomGridView mGVMusicGenre;
    @BindView(R.id.rl_play_and_name)
    RelativeLayout mRLPlayAndName;
    @BindView(R.id.tv_page)
    CustomTextView mTVPage;
    @BindView(R.id.tv_sumPage)
    CustomTextView mTVSumPage;
    @BindView(R.id.tv_title)
    CustomTextView mTVTitle;
    private BasePresenter presenter;
    Handler handler = new MusicGenreHandler(this);

    /**
     * Static bridge giving other classes in the package access to the private page slicer.
     */
    static ArrayList<GenreEntity> pageItemsOf(MusicGenreActivity activity, int page) {
        return activity.getPageGenres(page);
    }

    static void navigatePageOf(MusicGenreActivity activity, int position, int selection) {
        activity.sendPageUpdate(position, selection);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_music_genre, null);
    }

    @Override
    protected void initData() {
        presenter = new GenrePresenter(this);
        adapter = new MusicAdapter(this);
        mGVMusicGenre.setAdapter(adapter);
        mGVMusicGenre.setHandler(handler);
        // Passes null to load; the presenter was built with this activity as its ResultListener.
        presenter.load(null);
        setAllFocusable(true, false, false);
    }

    @Override
    public void deliver(List<GenreEntity> genres) {
        // An empty result is ignored: genres, the page count and the overlay stay as they were.
        if (genres.size() > 0) {
            this.genres = genres;
            // Ceiling division: 23 genres give (23 + 9) / 10 = 3 pages.
            this.pageCount = (this.genres.size() + this.pageSize - 1) / this.pageSize;
            this.currentPage = 1;
            handler.obtainMessage(0).sendToTarget();
            overlayLayout.setVisibility(View.INVISIBLE);
            setAllFocusable(true, false, false);
        }
    }

    @Override
    public void fail(String error) {
        // Only the data-error message reveals the overlay and makes its action button the sole
        // focusable view; any other error text changes nothing.
        if (getString(R.string.data_error).equals(error)) {
            overlayLayout.setVisibility(View.VISIBLE);
            setAllFocusable(false, false, true);
        }
    }

    @Override
    public void finished() {
    }

    @Override
    public void started() {
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_marquee);
        gifView = findViewById(R.id.player_gif);
        overlayLayout = findViewById(R.id.fl_overlay);
        actionButton = findViewById(R.id.bt_action);
        marqueeView = findViewById(R.id.ll_marquee);
        mTVTitle.setText(R.string.music_genre);
        bindListeners();
    }

    private void bindListeners() {
        mRLPlayAndName.setOnClickListener(new MusicGenrePlayClickListener(this));
        mGVMusicGenre.setOnItemSelectedListener(new MusicGenreItemSelectedListener(this));
        mGVMusicGenre.setOnItemClickListener(new MusicGenreItemClickListener(this));
        mGVMusicGenre.setOnFocusChangeListener(new MusicGenreFocusListener(this));
        mRLPlayAndName.setOnFocusChangeListener(new MusicGenrePlayFocusListener(this));
        actionButton.setOnClickListener(new MusicGenreButtonClickListener(this));
    }

    private ArrayList<GenreEntity> getPageGenres(int page) {
        ArrayList<GenreEntity> genres = new ArrayList<>();
        // Covers indexes pageSize*(page-1) up to pageSize*page, cut short at the list's end; page
        // 3 of 23 yields indexes 20 to 22.
        for (int i = pageSize * (page-1); i < pageSize*page && i < this.genres.size(); i++) {
            genres.add(this.genres.get(i));
        }
        return genres;
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // Returns false after every branch; up from the grid hands focus rights to the play bar,
        // and down from the play bar hands them back to the grid.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (mGVMusicGenre.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP){
            setListFocus(false, true);
        } else if (mRLPlayAndName.isFocused() && keyCode ==KeyEvent.KEYCODE_DPAD_DOWN) {
            setListFocus(true, false);
        }
        return false;
    }

    private void setListFocus(boolean listFocusable, boolean playFocusable) {
        mGVMusicGenre.setFocusable(listFocusable);
        mGVMusicGenre.setFocusableInTouchMode(listFocusable);
        mRLPlayAndName.setFocusable(playFocusable);
        mRLPlayAndName.setFocusableInTouchMode(playFocusable);
    }

    private void setAllFocusable(boolean listFocusable, boolean playFocusable, boolean buttonFocusable) {
        setListFocus(listFocusable, playFocusable);
        actionButton.setFocusable(buttonFocusable);
        actionButton.setFocusableInTouchMode(buttonFocusable);
    }

    @Override
    protected void onDestroy() {
        if (genres != null) {
            // Clearing empties the same list object that deliver received, then the presenter is
            // released before the base class is torn down.
            genres.clear();
            genres = null;
        }
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    private void sendPageUpdate(int position, int selection) {
        // On the last page the remaining count is passed on: 23 genres over 3 pages leave 23 -
        // 10*2 = 3.
        if (currentPage == pageCount) {
            handleKeyPage(position, genres.size() - (pageSize*(pageCount-1)));
        } else {
            handler.obtainMessage(0, selection, 0).sendToTarget();
        }
    }

    // On the last page, picks a selection that exists among the remaining items.
    private void handleKeyPage(int position, int size) {
        // Only positions 4 and 9 are handled; position 9 with 3 remaining items fails size >= 6
        // and falls back to selection 0, and any other position sends nothing.
        switch (position) {
            case 4:
                if (size >= 1) {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
            case 9:
                if (size >= 6) {
                    handler.obtainMessage(0, 5, 0).sendToTarget();
                } else {
                    handler.obtainMessage(0, 0, 0).sendToTarget();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayState();
        // Page-level analytics: onPageStart here pairs with onPageEnd in onPause under the same
        // name.
        MobclickAgent.onPageStart("MusicGenreActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MusicGenreActivity");
        MobclickAgent.onPause(this);
    }
}

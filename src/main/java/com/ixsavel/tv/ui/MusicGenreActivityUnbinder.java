/*
 * Releases the view references a MusicGenreActivity holds by nulling them; unbind() passes the
 * stored target to clearViews and then drops it, so a second call throws.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class MusicGenreActivityUnbinder<T extends MusicGenreActivity> implements Unbinder {
    private T target;

    protected MusicGenreActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A null target means unbind() already ran, so a repeated call fails loudly.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.clearViews(this.target);
            this.target = null;
        }
    }

    /**
     * Subclasses may override this to clear more fields; here it resets five view fields.
     */
    protected void clearViews(T target) {
        target.mGVMusicGenre = null;
        target.mRLPlayAndName = null;
        target.mTVPage = null;
        target.mTVSumPage = null;
        target.mTVTitle = null;
    }
}

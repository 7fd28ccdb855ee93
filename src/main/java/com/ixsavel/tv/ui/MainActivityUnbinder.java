/*
 * Releases the view references a MainActivity holds by nulling them; unbind() passes the stored
 * target to clearViews and then drops it, so a second call throws.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected MainActivityUnbinder(T target) {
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
     * Subclasses may override this to clear more fields; here it resets the seven home screen
     * views.
     */
    protected void clearViews(T target) {
        target.mRLRecommend = null;
        target.mRLChannel = null;
        target.mRLCollection = null;
        target.mRLFM = null;
        target.mRLMusic = null;
        target.mRLPlayHistory = null;
        target.mRLPlayAndName = null;
    }
}

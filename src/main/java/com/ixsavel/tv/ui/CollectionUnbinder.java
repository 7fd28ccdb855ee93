/*
 * Undoes view binding on a CollectionActivity: unbind passes the target to clearViews, which nulls
 * its ten view fields, and then forgets the target.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

/**
 * Clears the view fields that were bound on a CollectionActivity. A second unbind() throws.
 */
public class CollectionUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    protected CollectionUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.clearViews(this.target);
            // Dropping the reference releases the activity and lets the null check above reject
            // any repeat call.
            this.target = null;
        }
    }

    /**
     * Protected and not final, so a subclass can override it to clear more fields.
     */
    protected void clearViews(T target) {
        target.mGVCollect = null;
        target.mTVPage = null;
        target.mTVSumPage = null;
        target.mTVTitle = null;
        target.mTVNoCollect = null;
        target.mTVClearData = null;
        target.mRLPlayAndName = null;
        target.mRLPage = null;
        target.mRLClearData = null;
        target.mIVClearData = null;
    }
}

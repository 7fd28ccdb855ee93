/*
 * Releases the view references a GenreFMListActivity holds by nulling them; unbind() passes the
 * stored target to clearViews and then drops it, so a second unbind() call throws.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class GenreFMListActivityUnbinder<T extends GenreFMListActivity> implements Unbinder {
    private T target;

    protected GenreFMListActivityUnbinder(T target) {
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
        target.mGVFMList = null;
        target.mTVPage = null;
        target.mTVSumPage = null;
        target.mTVCityName = null;
        target.mRLPlayAndName = null;
    }
}

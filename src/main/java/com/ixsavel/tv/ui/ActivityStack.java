/*
 * Keeps a process-wide list of open activities so screens can be finished together. Callers push
 * an activity when it opens and remove it when done, and the last pushed entry counts as the top.
 * The list is a Vector, so each single add, remove or get is synchronized. Bulk finishing walks
 * the list and finishes and removes entries in one pass.
 */
package com.ixsavel.tv.ui;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityStack {
    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    private ActivityStack() {
        counter.set(0);
    }

    /**
     * Finishes the activity unless it is already finishing, then drops it from the list. A null
     * argument skips both steps and only logs the remaining stack.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }

            this.activities.remove(activity);
        }

        for (Activity current : this.activities) {
            Log.i("info", "activity stack " + current.getClass().getName());
        }
    }

    /**
     * Finishes and removes each tracked activity whose exact class is not among cls. Matching uses
     * Class.equals, so subclasses of a listed class are finished too. With no classes given, every
     * activity is finished.
     */
    public void finishAllExcept(Class<?>... cls) {
        boolean exclude = false;
        if (this.activities != null) {
            for (Iterator<Activity> i = this.activities.iterator(); i.hasNext(); ) {
                Activity activity = i.next();
                // Reset for each activity so one match does not carry over to the next.
                exclude = false;
                if (cls != null && cls.length > 0) {
                    for (Class<?> c : cls) {
                        if (c.equals(activity.getClass())) {
                            exclude = true;
                            break;
                        }
                    }

                    if (exclude) {
                        continue;
                    }
                }

                if (!activity.isFinishing()) {
                    activity.finish();
                }

                // Removing through the iterator lets the list shrink during the walk.
                i.remove();
            }
        }
    }

    /**
     * Appends to the end, which peekActivity treats as the top; nothing stops the same activity
     * being added twice.
     */
    public void pushActivity(Activity activity) {
        if (this.activities == null) {
            this.activities = new Vector<Activity>();
        }

        this.activities.add(activity);

        for (Activity current : this.activities) {
            Log.i("info", "activity stack " + current.getClass().getName());
        }
    }

    /**
     * Returns the most recently pushed activity, or null when none is tracked.
     */
    public Activity peekActivity() {
        if (this.activities != null && this.activities.size() > 0) {
            return this.activities.get(this.activities.size() - 1);
        }

        return null;
    }

    private Vector<Activity> activities;

    private static ActivityStack instance = null;
    private boolean isStarted = false;
    private boolean isRunning = false;

    private AtomicInteger counter = new AtomicInteger();
}

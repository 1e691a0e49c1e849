/*
 * Runs doWork and then completes with null, so an exception from doWork is swallowed and never
 * reported as a failure.
 */
package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

public abstract class SimpleTask extends MTPTask<Void, Void> {
    @Override
    public final void execute(Void nothing) {
        try {
            doWork();
        }
        catch (Exception e) {
            // Nothing to do
        }
        finally {
            complete(null);
        }
    }

    public abstract  void doWork();
}

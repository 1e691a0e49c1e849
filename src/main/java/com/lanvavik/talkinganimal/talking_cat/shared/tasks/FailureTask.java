package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

// Abstract wrapper for TaskChain's failure handling
public abstract class FailureTask extends MTPTask<String, Void> {
    @Override
    public final void fail(String error) {
        // Runs once, like complete: a failure passed on again after it has run is ignored.
        if (isFinished()) {
            return;
        }
        try {
            execute(error);
        }
        catch (Exception e) {
            // Nothing to do.
        }
        finally {
            complete(null);
        }
    }

    @Override
    public abstract void execute(String error);
}

/*
 * Downloads app content text, caches it in preferences under "app_content", and later parses that
 * cache into a FaceDetectionConfig. The update task clears the cache and runs a chain whose single
 * step fetches the text on a background thread. On success the result is stored, and on failure
 * the cache is cleared again. finishOnResult decides whether the outer task finishes when the
 * download completes or right after starting it. Contexts are held weakly, and the preference
 * writes are skipped once the context is gone.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_model;

import android.content.Context;

import com.lanvavik.talkinganimal.talking_cat.shared.NetworkTasks;
import com.lanvavik.talkinganimal.talking_cat.shared.PrefsStore;
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.MTPTask;
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.TaskChain;
import com.lanvavik.talkinganimal.talking_cat.talking_cat_model.config.FaceDetectionConfig;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class AppContentLoader {
    public static MTPTask<Void, Void> createAppContentUpdateTask(Context context, boolean finishOnResult) {
        WeakReference<Context> weakContext = new WeakReference<>(context);

        TaskChain<Void, String> chain = new TaskChain<>("app_content_internal");

        chain.then(
                NetworkTasks.fetchText(
                        "download_app_content",
                        "https://content.animalapp.example/apps?title=android_free",
                        context
                ).useBackgroundThread()
        );

        return new MTPTask<Void, Void>("app_content_update") {
            @Override
            public void execute(Void none) {
                Context context = weakContext.get();
                if (context != null) {
                    // Cleared before fetching, so a failed or unfinished download leaves no stale
                    // content for loadAppContentConfig to read.
                    PrefsStore.remove(context, "app_content");
                }

                chain.addListener(
                        new TaskListener<Void, String>() {
                            @Override
                            public void onSuccess(MTPTask<Void, String> task, String result) {
                                Context context = weakContext.get();
                                if (context != null) {
                                    PrefsStore.putString(
                                            context,
                                            "app_content",
                                            result
                                    );
                                }

                                if (finishOnResult) {
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(MTPTask<Void, String> task, String error) {
                                Context context = weakContext.get();
                                if (context != null) {
                                    PrefsStore.remove(context, "app_content");
                                }

                                if (finishOnResult) {
                                    finish();
                                }
                            }
                        }
                ).startDefault();

                if (!finishOnResult) {
                    finish();
                }
            }
        };
    }

    /**
     * Parses the cached JSON as an array and returns its first element. A missing value, an empty
     * array, or any exception during parsing falls back to a new config with its field defaults.
     */
    public static FaceDetectionConfig loadAppContentConfig(Context context) {
        String contentStr = PrefsStore.getString(
                context,
                "app_content",
                null
        );

        if (contentStr != null) {
            try {
                Gson gson = new Gson();
                FaceDetectionConfig[] configs = gson.fromJson(contentStr, FaceDetectionConfig[].class);
                if (configs.length > 0) {
                    return configs[0];
                }
            } catch (Exception ignore) {}
        }

        return new FaceDetectionConfig();
    }
}

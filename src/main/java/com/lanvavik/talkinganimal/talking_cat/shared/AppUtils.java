/*
 * Shared UI and app helpers: permission and message dialogs built on AppCompat AlertDialog, an
 * app-settings launcher, a persisted error flag, main-thread toasts, outlined text drawing, locale
 * lookups, HTML-formatted resource strings and dp conversion. The dialog helpers take string
 * resource ids and need a live Activity, because they resolve the text against it and show on it.
 * ImageBatch queues image views with their resources and applies them in one loadAll call, either
 * directly or through Glide with a cross-fade. clearImages empties the views but keeps the queues,
 * so the same batch can be loaded again.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanvavik.talkinganimal.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    static final boolean ENABLED = true;


    /**
     * The message is the given string resource, a blank line, then a fixed hint about granting the
     * permission in settings. Both buttons dismiss the dialog, so onDismiss runs after either
     * choice and also when the dialog is cancelled with back or an outside tap.
     */
    public static void showPermissionDialog(int message,
                                            final Activity activity,
                                            final Runnable onDismiss) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(R.string.perm_needed_title);
        dialog.setMessage(activity.getString(message) + "\n\n" + activity.getString(R.string.perm_grant_in_settings));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.perm_ignore), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openAppSettings(activity);
            }
        });
        // Without a callback no dismiss listener is attached; showPermissionDialogSimple relies on
        // this by passing null.
        if (onDismiss != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDismiss.run();
                }
            });
        }
        dialog.show();
    }

    public static void showPermissionDialogSimple(
            int message,
            final Activity activity) {
        showPermissionDialog(message, activity, null);
    }

    /**
     * Opens the system details screen for this app's own package, addressed as "package:" plus the
     * package name; a null activity does nothing. The three flags start the screen in its own
     * task, drop it from history once left, and keep it out of the recents list.
     */
    public static void openAppSettings(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
        }
    }

    /**
     * Only an OK button is offered. With finishOnOk the Activity is finished after that button
     * dismisses the dialog; cancelling with back or an outside tap does not finish it, because
     * only the button listener checks the flag.
     */
    public static void showMessageDialog(int title,
                                         int message,
                                         final Activity activity,
                                         final boolean finishOnOk) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        dialog.setMessage(activity.getString(message));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishOnOk) {
                    activity.finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same single OK button as showMessageDialog, but it runs onOk instead of finishing the
     * Activity; onOk runs only from the button, not when the dialog is cancelled.
     */
    public static void showMessageDialogWithCallback(int title,
                                                     int message,
                                                     final Activity activity,
                                                     final Runnable onOk) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        dialog.setMessage(activity.getString(message));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
        dialog.show();
    }

    public static void noOp(
            final String userId,
            final String error,
            final Activity activity,
            final boolean finishOnOk) {
    }

    /**
     * Records the failure by setting the persistent error flag through setHadError.
     */
    public static void recordError(Context context, String tag, String message, Throwable throwable) {
        setHadError(context);
    }

    /**
     * Writes to the same "prefs" file PrefsStore uses, so the flag can be read with
     * PrefsStore.getBoolean(context, "key_had_error").
     */
    public static void setHadError(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_had_error", true);
        // commit writes synchronously on the calling thread, so the flag is stored on disk by the
        // time this returns.
        editor.commit();
    }

    /**
     * Can be called from a worker thread: the toast is built and shown later on the main looper,
     * so it appears after this method has returned.
     */
    public static void showToast(final Context context, final String text) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Draws the text twice over the same glyph outline, with x and y as the baseline origin: first
     * a black stroke, then a white fill on top that covers the inner half of the stroke and leaves
     * a black border. Stroke width is text size times outlinePercentage, truncated, so 48 px text
     * at 0.1 gives 4 px. The passed Paint is left white, in FILL style and with that stroke width.
     */
    public static void drawOutlinedText(Canvas canvas, Paint textPaint, String text, float outlinePercentage, int x, int y) {
        Path textPath = new Path();
        textPaint.getTextPath(text, 0, text.length(), x, y, textPath);
        textPaint.setColor(0xFF000000);
        textPaint.setStyle(Paint.Style.STROKE);
        int strokeWidth = (int)(textPaint.getTextSize() * outlinePercentage);
        textPaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(textPath, textPaint);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(textPath, textPaint);
    }

    /**
     * Removes every literal escape written as a backslash, the letter u, and one or more hex
     * digits inside braces; the four-digit form without braces and all other text are kept.
     */
    public static String removeUnicodeEscapes(String target) {
        return target.replaceAll("\\\\u\\{[A-Fa-f0-9]+\\}", "");
    }

    /**
     * The density is read once at construction, so dpToPx keeps using that value, while dimenToPx
     * reads resources on every call.
     */
    public static class Density {
        public Density(Context context) {
            this.context = context;
            density = context.getResources().getDisplayMetrics().density;
        }

        /**
         * The 0.5 offset makes a later cast to int round to nearest: 3 dp at density 2.625 is
         * 7.875, plus 0.5 gives 8.375, which casts to 8.
         */
        public float dpToPx(float dps) {
            return (dps * density) + 0.5f;
        }

        /**
         * getDimension already returns a density-scaled pixel value; the cast truncates it, so
         * 10.5 px becomes 10.
         */
        public int dimenToPx(int dimenResourceId) {
            return (int)context.getResources().getDimension(dimenResourceId);
        }

        public final float density;
        Context context;
    }

    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getLanguageTag(Context context) {
        return context.getResources().getConfiguration().locale.toLanguageTag();
    }

    /**
     * Fills format placeholders in a styled string resource while keeping its styling. String
     * arguments are HTML-escaped first, replacing the entries of args itself, so text such as
     * "<b>" in an argument shows literally; other argument types pass through unchanged. The
     * resource's spans are serialized to HTML, formatted with String.format, then parsed back into
     * styled text.
     */
    public static CharSequence getHtmlText(final Context context, int textResourceId, Object... args) {
        Object[] encodedArgs = args;

        for (int i = 0; i < encodedArgs.length; ++i) {
            if (encodedArgs[i] instanceof String) {
                encodedArgs[i] = TextUtils.htmlEncode((String) encodedArgs[i]);
            }
        }

        String rawHtml = Html.toHtml(new SpannedString(context.getText(textResourceId)));

        return Html.fromHtml(String.format(rawHtml, encodedArgs));
    }

    /**
     * Uppercases the first character of each space-separated word and appends a space after every
     * word, so "big cat" becomes "Big Cat " with a trailing space.
     */
    public static String capitalizeWords(String original) {
        StringBuffer sb = new StringBuffer();
        String[] arr = original.split(" ");

        for (String item : arr) {
            char[] chars = item.trim().toCharArray();
            chars[0] = Character.toUpperCase(chars[0]);
            sb.append(new String(chars)).append(" ");
        }

        return sb.toString();
    }

    public static class ImageBatch {
        /**
         * Views given a plain drawable resource, applied directly without Glide.
         */
        private List<Pair<ImageView, Integer>> imageResources = new ArrayList<>();
        /**
         * Views loaded through Glide: resource id, thumbnail size multiplier, and a flag that
         * makes the next load bypass the caches.
         */
        private List<Quad<ImageView, Integer, Float, Boolean>> imageTransitions = new ArrayList<>();

        public void addImage(ImageView resultImage, Integer imageResId) {
            imageResources.add(new Pair(resultImage, imageResId));
        }

        public void addImageTransition(ImageView resultImage, Integer imageRes, Float thumb, Boolean skip) {
            imageTransitions.add(new Quad(resultImage, imageRes, thumb, skip));
        }

        public void loadAll(Context context) {
            // Plain resources are set synchronously, before any Glide request is started.
            for (Pair<ImageView, Integer> item : imageResources) {
                item.first.setImageResource(item.second);
            }
            for (Quad<ImageView, Integer, Float, Boolean> item : imageTransitions) {
                // The fourth flag makes this request skip both the disk and the memory cache. It
                // is cleared once the request has been issued, so only the first loadAll skips the
                // caches and later calls reuse cached images. The third value is Glide's thumbnail
                // multiplier, so 0.1 first shows a tenth-size preview; the cross-fade lasts 100
                // ms.
                DiskCacheStrategy cacheStrategy = item.fourth ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC;
                Glide.with(context).load(item.second)
                        .thumbnail(item.third).diskCacheStrategy(cacheStrategy)
                        .skipMemoryCache(item.fourth)
                        .transition(DrawableTransitionOptions.withCrossFade(100))
                        .into(item.first);
                item.fourth = false;
            }
        }

        /**
         * Only the views are cleared; both lists are kept, so a later loadAll fills the same views
         * again.
         */
        public void clearImages() {
            for (Pair<ImageView, Integer> item : imageResources) {
                item.first.setImageDrawable(null);
            }
            for (Quad<ImageView, Integer, Float, Boolean> item : imageTransitions) {
                item.first.setImageDrawable(null);
            }
        }
    }
}

/*
 * View animation helpers: four methods wrap YoYo techniques and switch visibility around them, and
 * animateHeight drives the layout height through a custom Animation. The entrance helpers hide the
 * view first and show it only when the animation starts, so it is not seen in its end state
 * beforehand. slideOut hides the view only once its animation ends. Since they change views and
 * layout params directly, they belong on the main thread.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewAnimations {
    /**
     * The composer is built now but played after startDelay through the view's message queue, and
     * the view stays INVISIBLE until onStart fires.
     */
    public static void bounceIn(View view, long startDelay, long animDuration) {
        view.setVisibility(View.INVISIBLE);

        YoYo.AnimationComposer bounceIn = YoYo.with(Techniques.BounceIn)
                                              .duration(animDuration)
                                              .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                                              .onStart(new YoYo.AnimatorCallback() {
                                                  @Override
                                                  public void call(Animator animator) {
                                                      view.setVisibility(View.VISIBLE);
                                                  }
                                              });

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                bounceIn.playOn(view);
            }
        }, startDelay);
    }

    /**
     * Posting with zero delay defers playOn to a later main-thread message instead of running it
     * inside the caller. The view is made visible when the zoom starts so it is seen even if it
     * was hidden; nothing here hides it afterwards.
     */
    public static void zoomOut(View view, long animDuration) {
        YoYo.AnimationComposer zoomOut = YoYo.with(Techniques.ZoomOut)
                                                 .duration(animDuration)
                                                 .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                                                 .onStart(new YoYo.AnimatorCallback() {
                                                     @Override
                                                     public void call(Animator animator) {
                                                         view.setVisibility(View.VISIBLE);
                                                     }
                                                 });

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                zoomOut.playOn(view);
            }
        }, 0);
    }

    public static void slideIn(View view, long animDuration) {
        view.setVisibility(View.INVISIBLE);

        YoYo.with(Techniques.SlideInUp)
                    .duration(animDuration)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .playOn(view);
    }

    /**
     * Visibility is forced on first so the slide can be seen, then set to INVISIBLE, not GONE, at
     * the end, so the view keeps its layout space.
     */
    public static void slideOut(View view, long animDuration) {
        view.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideOutDown)
                    .duration(animDuration)
                    .onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animation) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }).
                    playOn(view);
    }

    /**
     * Height is set to fromHeight at once, then every frame sets it to from + (to - from) *
     * interpolated time and requests layout. The duration is fixed at 500 ms.
     * AccelerateInterpolator(2f) squares the elapsed fraction, so going from 0 to 300 px, half the
     * time gives 0.25 and a height of 75 px.
     */
    public static void animateHeight(final View view, final int fromHeight, final int toHeight,
            final Runnable onAnimEnd) {
        Interpolator accelerator = new AccelerateInterpolator(2f);

        view.getLayoutParams().height = fromHeight;
        view.requestLayout();

        Animation animationHolder = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                layoutParams.height = fromHeight + (int) ((toHeight - fromHeight) * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animationHolder.setDuration(500);
        animationHolder.setInterpolator(accelerator);
        animationHolder.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onAnimEnd != null) {
                    onAnimEnd.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationHolder);
    }

    /**
     * Starts from the last measured height, which is 0 if the view has not been measured yet.
     */
    public static void animateHeightTo(View view, int toHeight, final Runnable onAnimEnd) {
        animateHeight(view, view.getMeasuredHeight(), toHeight, onAnimEnd);
    }

    /**
     * The target is read from getMeasuredHeight before animateHeight sets the height to 0, so the
     * view must already have been measured at full size; it then grows from 0 to that height.
     */
    public static void expand(View view, final Runnable onAnimEnd) {
        animateHeight(view, 0, view.getMeasuredHeight(), onAnimEnd);
    }

}

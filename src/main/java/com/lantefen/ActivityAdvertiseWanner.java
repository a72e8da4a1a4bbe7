/*
 * Shows a sequence of advertisement images from a list passed in the launching intent, moving one
 * item forward per horizontal fling and handing off to MainActivity after the last one. onCreate
 * reads the list and contact extras, loads the first image through setImage, and installs fling
 * listeners on both arrow images, the top layout and the image view. Each listener is an inner
 * SwipyTochListioner whose gesture code reads and advances the shared index field. Every advance
 * animates an arrow, shakes the content layout, and after a one-second delay updates the query
 * button and loads the next image. The query button opens ActivityAdvertiseWannerFeedback with the
 * current item and the same contact details.
 */
package com.lantefen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.Model.AdwertiseNewGetDataPopup_data;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class ActivityAdvertiseWanner extends AppCompatActivity {

    ImageView imageView;
    RelativeLayout relative;
    ImageView swipe_image;
    ImageView swipe_image_left;
    /**
     * Loaded once in onCreate and replayed on relative at every horizontal fling.
     */
    Animation animShake;
    RelativeLayout relative_parent_top;
    String url;
    /**
     * Position of the item currently shown or being loaded; every fling listener and delayed
     * runnable reads and increments this one field.
     */
    int index = 0;
    ProgressBar progressBar;
    Button btn_third_add_new;
    Animation pulse;
    String email;
    String mobNo;

    List<AdwertiseNewGetDataPopup_data> versionPopupData;
    /**
     * Item count, set once in onCreate; comparing it with index decides whether another image
     * follows or the activity hands off to MainActivity.
     */
    int numOfswipe = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_viewpager);


        // Glide only allows its disk cache to be cleared off the main thread, hence the worker
        // thread; it is not joined, so it runs alongside the first image load started below.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(ActivityAdvertiseWanner.this).clearDiskCache();
                    }
                }
        ).start();


        progressBar = (ProgressBar) findViewById(R.id.pb);
        btn_third_add_new = (Button) findViewById(R.id.btn_third_add_new);
        relative_parent_top = (RelativeLayout) findViewById(R.id.relative_parent_top);
        // Stays disabled until the first image finishes or fails; a disabled view does not pass
        // touches to its OnTouchListener, so flings on it are ignored meanwhile.
        relative_parent_top.setEnabled(false);
        // The list needs at least one item, since item 0 is read right away and index starts at 0.
        versionPopupData = (List<AdwertiseNewGetDataPopup_data>) getIntent().getSerializableExtra("popup_data_obj");
        email = getIntent().getExtras().getString("_email");
        mobNo = getIntent().getExtras().getString("_mobile");
        progressBar.setVisibility(View.VISIBLE);
        animShake = AnimationUtils.loadAnimation(ActivityAdvertiseWanner.this, R.anim.shake);
        pulse = AnimationUtils.loadAnimation(ActivityAdvertiseWanner.this, R.anim.pulse);
        imageView = (ImageView) findViewById(R.id.image_view);
        relative = (RelativeLayout) findViewById(R.id.relative);

        swipe_image = (ImageView) findViewById(R.id.swipe_image);
        swipe_image_left = (ImageView) findViewById(R.id.swipe_image_left);

        url = versionPopupData.get(index).getUrl();
        // The left arrow starts hidden and becomes visible only through the delayed runnable that
        // follows a right fling.
        swipe_image_left.setVisibility(View.GONE);
        numOfswipe = versionPopupData.size();
        setImage(url);
        toggleSomething();
        layoutTop();
        layoutTop1();
        // A click only replaces the view's touch listener with a new one of the same kind, so it
        // never changes index or the shown item.
        swipe_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSomething();
            }
        });
        swipe_image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSomething();
            }
        });

        relative_parent_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutTop();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutTop1();
            }
        });

        // Item 0's query form status decides the button: "1" shows it with that item's text and a
        // pulse, and any other value clears the animation and hides it while keeping its space.
        // The same test is repeated for each later item after a fling.
        if (versionPopupData.get(index).get_query_form_status().equalsIgnoreCase("1")) {
            btn_third_add_new.setVisibility(View.VISIBLE);
            btn_third_add_new.setText(versionPopupData.get(index).get_button_text());
            btn_third_add_new.startAnimation(pulse);

        } else {
            btn_third_add_new.clearAnimation();
            btn_third_add_new.setVisibility(View.INVISIBLE);
        }

        btn_third_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(ActivityAdvertiseWanner.this, ActivityAdvertiseWannerFeedback.class);
                // Math.min keeps the lookup in range once index has passed the last item: with 3
                // items and index 3 after the final fling, item 2 is sent.
                mainIntent.putExtra("popup_data", versionPopupData.get(Math.min(index, versionPopupData.size() - 1)));
                mainIntent.putExtra("_mobile", mobNo);
                mainIntent.putExtra("_email", email);
                startActivity(mainIntent);
            }
        });

    }

    /**
     * Shows the spinner and disables the top layout, then asks Glide to load url into imageView
     * with a cross-fade; both listener callbacks undo that, and returning false leaves Glide to
     * set the image or handle the error itself. A null or empty url starts no load, so the spinner
     * stays and the layout stays disabled.
     */
    private void setImage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        relative_parent_top.setEnabled(false);
        if (url != null && !url.isEmpty()) {
            Glide.with(ActivityAdvertiseWanner.this).load(url).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    relative_parent_top.setEnabled(true);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    relative_parent_top.setEnabled(true);
                    return false;
                }
            }).crossFade().into(imageView);
        }
    }

    /**
     * Gives both arrows a new fling listener whose four direction hooks return true, so a
     * recognised fling is reported as handled; the advancing itself is done inside onFling.
     */
    private void toggleSomething() {
        swipe_image.setOnTouchListener(new SwipyTochListioner() {
            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                return true;
            }
        });
        swipe_image_left.setOnTouchListener(new SwipyTochListioner() {
            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                return true;
            }
        });

    }

    /**
     * Same kind of listener on the top layout; it only receives touches while setImage has left
     * that layout enabled.
     */
    public void layoutTop() {
        relative_parent_top.setOnTouchListener(new SwipyTochListioner() {
            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                return true;
            }
        });

    }

    /**
     * Same kind of listener on the image view, so flinging the picture itself also advances the
     * sequence.
     */
    public void layoutTop1() {
        imageView.setOnTouchListener(new SwipyTochListioner() {
            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                return true;
            }
        });

    }


    /**
     * Turns raw touches into fling callbacks through a GestureDetector. As an inner class, its
     * gesture code reads and changes the activity's views, index and list directly, while
     * subclasses override the four onSwipe hooks to choose what onFling returns.
     */
    class SwipyTochListioner implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        //constructor
        public SwipyTochListioner() {
            gestureDetector = new GestureDetector(new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result is returned unchanged, so whether the view consumes an event
            // depends on which gesture callback handled it.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends
                GestureDetector.SimpleOnGestureListener {

            /**
             * Distance in pixels and velocity in pixels per second that a fling must both exceed
             * along its main axis.
             */
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The axis with the larger travel wins. For example, a fling from (50,300) to
                    // (250,340) at 900 px/s horizontally has diffX 200 and diffY 40, so it counts
                    // as horizontal, and with 200 > 100 and 900 > 100 it counts as a right fling.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD
                                && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                TranslateAnimation animation = new TranslateAnimation(0, 1000, 0, 0); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
                                animation.setDuration(1000);  // animation duration
                                animation.setRepeatCount(0);  // animation repeat count if 1 means twice the animation
                                animation.setInterpolator(new LinearInterpolator());
                                swipe_image.startAnimation(animation); // set animation to your image

                                relative.startAnimation(animShake);

                                // The right arrow is hidden as soon as its slide-out starts; the
                                // runnable below then decides whether the left arrow appears.
                                swipe_image.setVisibility(View.INVISIBLE);
                                Handler handler = new Handler();  // Create handler
                                handler.postDelayed(new Runnable() {   // show the left arrow once the animation is over
                                    public void run() {
                                        // Reads index when it runs, after the increment below:
                                        // with 2 items the first right fling makes index 1, so 2 >
                                        // 1 shows the left arrow, while the second makes index 2
                                        // and keeps it hidden.
                                        if (numOfswipe > index) {
                                            swipe_image_left.setVisibility(View.VISIBLE);
                                        } else {
                                            swipe_image_left.setVisibility(View.GONE);
                                        }
                                    }
                                }, 1000);

                                // Advanced before the delay so the runnables and any further fling
                                // all see the new position.
                                index = index + 1;

                                // If another item exists, its button and image are set up after
                                // the one-second animation; otherwise the end is reached and
                                // MainActivity is started at once.
                                if (numOfswipe > index) {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked again because a further fling during the
                                            // delay may have pushed index past the end.
                                            if (numOfswipe > index) {
                                                if (versionPopupData.get(index).get_query_form_status().equalsIgnoreCase("1")) {
                                                    btn_third_add_new.setVisibility(View.VISIBLE);
                                                    btn_third_add_new.setText(versionPopupData.get(index).get_button_text());
                                                    btn_third_add_new.startAnimation(pulse);
                                                } else {
                                                    btn_third_add_new.clearAnimation();
                                                    btn_third_add_new.setVisibility(View.INVISIBLE);
                                                }
                                                setImage(versionPopupData.get(index).getUrl());
                                            }
                                        }
                                    }, 1000);
                                } else if (!Constraints.isFinishMain) {
                                    // Constraints.isFinishMain is a shared static flag that allows
                                    // a single hand-off; once it is true, reaching the end here
                                    // neither starts MainActivity nor finishes this activity.
                                    Constraints.isFinishMain = true;
                                    Intent mainIntent = new Intent(ActivityAdvertiseWanner.this, MainActivity.class);
                                    startActivity(mainIntent);
                                    finish();
                                }
                                // The hook's return value becomes the fling result; every subclass
                                // in this activity returns true.
                                result = onSwipeRight();
                            } else {
                                // A leftward fling also moves forward through the list. It differs
                                // from a right fling in which arrow is animated and shown
                                // afterwards.
                                swipe_image.setVisibility(View.INVISIBLE);
                                TranslateAnimation animation = new TranslateAnimation(0, -1000, 0, 0);
                                animation.setDuration(1000);
                                animation.setRepeatCount(0);
                                animation.setInterpolator(new LinearInterpolator());
                                swipe_image_left.startAnimation(animation);

                                relative.startAnimation(animShake);

                                swipe_image_left.setVisibility(View.INVISIBLE);
                                result = onSwipeLeft();
                                // show the right arrow once the animation is over
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (numOfswipe > index) {
                                            swipe_image.setVisibility(View.VISIBLE);
                                        } else {
                                            swipe_image.setVisibility(View.GONE);
                                        }
                                    }
                                }, 1000);

                                // Incremented after the arrow runnable is scheduled but before it
                                // runs, so that runnable sees the new value.
                                index = index + 1;

                                // Unlike the right branch, both the next-item setup and the
                                // end-of-list hand-off to MainActivity wait one second here.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (numOfswipe > index) {
                                            if (numOfswipe > index) {
                                                if (versionPopupData.get(index).get_query_form_status().equalsIgnoreCase("1")) {
                                                    btn_third_add_new.setVisibility(View.VISIBLE);
                                                    btn_third_add_new.setText(versionPopupData.get(index).get_button_text());
                                                    btn_third_add_new.startAnimation(pulse);
                                                } else {
                                                    btn_third_add_new.clearAnimation();
                                                    btn_third_add_new.setVisibility(View.INVISIBLE);
                                                }
                                                setImage(versionPopupData.get(index).getUrl());
                                            }
                                        } else if (!Constraints.isFinishMain) {
                                            Constraints.isFinishMain = true;
                                            Intent mainIntent = new Intent(ActivityAdvertiseWanner.this, MainActivity.class);
                                            startActivity(mainIntent);
                                            finish();
                                        }
                                    }
                                }, 1000);
                            }

                        }

                    } else {
                        // Vertical flings only report the matching hook's result and change
                        // nothing on screen.
                        if (Math.abs(diffY) > SWIPE_THRESHOLD
                                && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                result = onSwipeBottom();
                            } else {
                                result = onSwipeTop();
                            }
                        }


                    }
                } catch (Exception exception) {
                    // Any exception while handling the fling is printed, and the fling counts as
                    // unhandled because result is still false.
                    exception.printStackTrace();
                }
                return result;
            }
        }

        /**
         * Default hooks return false, so a plain SwipyTochListioner reports flings as unhandled;
         * every instance created in this activity overrides all four to return true.
         */
        public boolean onSwipeRight() {
            return false;
        }

        public boolean onSwipeLeft() {
            return false;
        }

        public boolean onSwipeTop() {
            return false;
        }

        public boolean onSwipeBottom() {
            return false;
        }

    }

}

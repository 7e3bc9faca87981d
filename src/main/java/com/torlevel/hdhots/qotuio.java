/*
 * Splash screen that plays R.anim.animasi on the logo and, once that animation ends, closes itself
 * and opens Mabaur.
 */
package com.torlevel.hdhots;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class qotuio extends e {

    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashsreen);
        logoView = findViewById(R.id.imageView);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animasi);
        logoView.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // finish() takes the splash off the back stack, so pressing back in Mabaur does
                // not return here.
                finish();
                startActivity(new Intent(getApplicationContext(), Mabaur.class));
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}

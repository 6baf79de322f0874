/*
 * Shows a screen with two buttons, and onCreate finds the logo and both buttons before wiring
 * their click listeners. The chat button opens a fixed link in whatever app takes it. The next
 * button calls logo_slider, which starts SplashScreen2 with a scene transition. That transition
 * shares the logo and the chat button under the names SplashScreen2 expects.
 */
package com.example.gamastorebeta;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gamastorebeta.Splash_Screens.SplashScreen2;

/**
 * Step between SplashScreen and SplashScreen2: its layout's ViewFlipper flips through the images by
 * itself, and the button opens SplashScreen2, sharing the logo and the button in the transition.
 */
public class ImageSlider extends AppCompatActivity {
    private ImageView logo;
    ImageView whatsapp_btn;
    Button next_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        logo = findViewById(R.id.logo_sliderID);
        whatsapp_btn = findViewById(R.id.whatsapp_btn_sliderID);
        next_btn = findViewById(R.id.next_btn_sliderID);
        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure to start the link, such as no app to resolve it, is caught here, so
                // the click starts nothing and the screen stays open.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15555550100");
                    i.setData(uri);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logo_slider();
            }
        });
    }

    private void logo_slider(){
        Intent intent = new Intent(this, SplashScreen2.class);
        // The order and transition names must match the next screen's views: the logo goes first,
        // then whatsapp_btn under "btn". The next button itself is not shared.
        android.util.Pair[] pairs = new android.util.Pair[2];
        pairs[0] = new Pair<View, String>(logo, "logo_transition_splashScreen");
        pairs[1] = new Pair<View, String>(whatsapp_btn, "btn");
        // This uses logo and whatsapp_btn, which onCreate sets, and it runs only from the next
        // button's click, so they are never null here.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ImageSlider.this, pairs);
        startActivity(intent, options.toBundle());
    }
}

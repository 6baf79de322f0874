/*
 * Splash screen that shows the logo and a chat button, then after 1.5 seconds opens ImageSlider
 * with the logo and button animated as shared elements. The button opens a chat link in an
 * external app. logo_slider reads the logo and button fields, so onCreate must set them before the
 * delay fires.
 */
package com.example.gamastorebeta.Splash_Screens;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gamastorebeta.ImageSlider;
import com.example.gamastorebeta.R;

public class SplashScreen extends AppCompatActivity {
    private Handler handler;
    private ImageView logo;
    ImageView whatsapp_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        logo = findViewById(R.id.logo_splashScreenID);
        whatsapp_btn = findViewById(R.id.whatsapp_btn_stID);
        // If wiring the listener throws, the stack trace is printed and the delayed navigation is
        // never posted.
        try {
            whatsapp_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failure to start the chat activity, such as no app handling the link, is
                    // ignored.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15555550100");
                        i.setData(uri);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            });
            handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logo_slider();
                }
            },1500);
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Called only from the delayed runnable, and passes no extras to ImageSlider.
     */
    private void logo_slider(){
            Intent intent = new Intent(this, ImageSlider.class);
            //Setup transition
            android.util.Pair[] pairs=new android.util.Pair[2];
            pairs[0] = new Pair<View, String>(logo, "logo_transition_splashScreen");
            pairs[1]=new Pair<View,String>(whatsapp_btn,"btn");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SplashScreen.this, pairs);
        startActivity(intent, options.toBundle());

    }

}

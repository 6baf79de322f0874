/*
 * Shows a second splash screen with the logo and a chat button, then after one second opens Camera
 * with only the logo as a shared element. The chat button opens an external link, and no intent
 * extras are passed on.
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

import com.example.gamastorebeta.Camera;
import com.example.gamastorebeta.R;

public class SplashScreen2 extends AppCompatActivity {
    private Handler handler;
    private ImageView logo;
    ImageView whatsapp_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen2);
        whatsapp_btn = findViewById(R.id.whatsapp_btn_secID);
        logo = findViewById(R.id.logo_splashScreen2ID);
        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Errors from starting the link activity, such as no matching app, are caught, so
                // the tap just does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15555550100");
                    i.setData(uri);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen2.this, Camera.class);
                // Only the logo is paired, so the chat button takes no part in the shared
                // transition.
                android.util.Pair[] pair = new android.util.Pair[1];
                pair[0] = new Pair<View, String>(logo, "logo_transition_splashScreen");
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(SplashScreen2.this, pair);
                startActivity(intent, activityOptions.toBundle());
                // Called after startActivity so that these slide animations apply to the switch to
                // Camera.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }, 1000);
    }
}

/*
 * Shows a splash screen with a logo and a chat button, then after one second opens FaceShape. It
 * forwards the image URI, email and mobile extras it received, and animates the logo and button as
 * shared elements. Tapping the button opens a chat link in whatever app handles it.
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

import com.example.gamastorebeta.FaceShape;
import com.example.gamastorebeta.R;

public class SpalashTick extends AppCompatActivity {
    /**
     * Created in onCreate on the main thread, so the delayed navigation runs on the UI thread.
     */
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalash_tick);
        ImageView whatsapp_btn = findViewById(R.id.whatsapp_btn_tickID);
        ImageView logo=findViewById(R.id.logo_spalshtickID);

        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can open the link, the exception is caught and the tap does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15555550100");
                    i.setData(uri);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
        // Extras are read once here and captured by the runnable below; any missing extra arrives
        // as null and is forwarded as null.
        Uri uri=getIntent().getParcelableExtra("image");
        String email=getIntent().getStringExtra("email");
        String mob=getIntent().getStringExtra("mob");
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(SpalashTick.this,FaceShape.class);
                // Each name must match the transition name of a view in the target layout for that
                // view to animate across screens.
                android.util.Pair[] pair=new android.util.Pair[2];
                pair[0]=new Pair<View,String>(logo,"logo_transition_splashScreen");
                pair[1]=new Pair<View,String>(whatsapp_btn,"btn");
                ActivityOptions options=ActivityOptions.makeSceneTransitionAnimation(SpalashTick.this,pair);
                intent.putExtra("image", uri);
                intent.putExtra("email",email);
                intent.putExtra("mob",mob);
                startActivity(intent,options.toBundle());
            }
        },1000);
    }


}

/*
 * Shows a final screen and restarts the whole app five seconds after it is created, using
 * ProcessPhoenix to kill and relaunch the process. Until then, a button on the screen opens a
 * WhatsApp chat link.
 */
package com.example.gamastorebeta;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.processphoenix.ProcessPhoenix;

public class Last extends AppCompatActivity {

    Handler handler;
    ImageView whatsapp_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);
        whatsapp_btn = findViewById(R.id.whatsapp_btn_lastID);

        // restart the app after five seconds
        handler = new Handler();
        // The Handler is bound to the thread that created it, here the main thread. The posted
        // callback is never removed, so the restart happens five seconds after onCreate even if
        // the user has left for the WhatsApp link.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ProcessPhoenix.triggerRebirth(Last.this);
            }
        },5000);

        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View v) {


                try {

                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
                    startActivity(intent1);

                } catch (Exception e) {


                }

            }
        });
    }
}

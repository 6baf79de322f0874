/*
 * Final screen that lets the user email their face data and image, then moves on to Last. onStart
 * copies the image URI, mobile, email, face shape and face width extras into fields. send_email
 * builds an email intent from those fields and launches a chooser with request code 800.
 * onActivityResult sees that code and, after 100 ms, opens Last with the logo and chat button as
 * shared elements. A separate button opens a chat link.
 */
package com.example.gamastorebeta.Splash_Screens;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.gamastorebeta.Last;
import com.example.gamastorebeta.R;

public class new_last_spalsh extends AppCompatActivity {
    /**
     * Filled from intent extras in onStart and read by send_email; a missing extra stays null.
     */
    String faceshape;
    String email, mob;
    String facewidth;
    Uri uri;
    Handler handler;
    ImageView whatsapp_btn;
    Button send_btn;
    ImageView logo;
    RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_last_spalsh);
        relativeLayout=findViewById(R.id.email_relativelayout);
        whatsapp_btn=findViewById(R.id.whatsapp_btn_emailIsendD);
        send_btn=findViewById(R.id.send_btn_new_last_splash);
        logo=findViewById(R.id.semail_send_logo);
        TextView textView=findViewById(R.id.textid_lstsp);
        String text="EN POCOS MINUTOS PODRÁS VER LOS MODELOS PARA QUE ARMES TU KIT LUMASHOPS. REVISA TU CORREO REGISTRADO PARA HACER EL ENVIO A TU DOMICILIO. PAGA ÚNICAMENTE CONTRAENTREGA.";
        SpannableString ss=new SpannableString(text);
        StyleSpan bold=new StyleSpan(android.graphics.Typeface.BOLD);
        // The span is exclusive at both ends, so it bolds characters 62 to 65, the first four
        // letters of the word after KIT; editing the text does not move these indices.
        ss.setSpan(bold, 62, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_email();
            }
        });
        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app handles the link, the exception is caught and nothing happens.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=+15555550100");
                    i.setData(uri);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Runs each time the activity starts, after onCreate and before the user can tap send, so the
     * fields are set by then.
     */
    protected void onStart() {
        super.onStart();
        uri=getIntent().getParcelableExtra("image");
        mob=getIntent().getStringExtra("mob");
        email=getIntent().getStringExtra("email");
        faceshape=getIntent().getStringExtra("faceshape");
        facewidth=getIntent().getStringExtra("facewidth");
    }

    private void send_email() {
        String[] addresses={"contact@shop.example"};
        // Joining with commas and splitting again returns the same list: one address becomes that
        // text plus a trailing comma, and split drops the trailing empty piece, leaving a
        // one-element array.
        String to="";
        for(String add:addresses)
            to+=add+",";
        String[] emails=to.split(",");
        Intent email=new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL,emails);
        // Any null field appears in the body as the word null.
        email.putExtra(Intent.EXTRA_TEXT,"Forma de la cara: "+faceshape+"\n"+"Ancho de la cara: "+ facewidth+"\n"+"Celular: "+mob+"\n"+"Email: "+this.email);
        //SUBJECT
        email.putExtra(Intent.EXTRA_SUBJECT,"Imágenes de sugerencia (LUMA SHOPS)");
        //ATTACHMENT
        email.setType("image/*");
        // The attachment is the image URI passed in by the caller; the MIME type set above marks
        // it as an image.
        email.putExtra(Intent.EXTRA_STREAM,uri);
        //chooser
        startActivityForResult(Intent.createChooser(email,"Elige una cliente de correo electrónico"),800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the result code is ignored and Last opens whether
        // the email was sent or the chooser was cancelled.
        if(requestCode==800){
            handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logo_slider();
                }
            },100);

        }
    }
    /**
     * Opens Last with no extras; the transition names must match views in the target layout.
     */
    private void logo_slider(){
        Intent intent = new Intent(this, Last.class);
        //Setup transition
        android.util.Pair[] pairs = new android.util.Pair[2];
        pairs[0] = new Pair<View, String>(logo, "logo_transition_splashScreen");
        pairs[1] = new Pair<View, String>(whatsapp_btn, "btn");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
        startActivity(intent, options.toBundle());

    }
}

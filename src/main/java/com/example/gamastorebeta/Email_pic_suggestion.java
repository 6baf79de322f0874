/*
 * Collects the user's email, typed twice to confirm it, and a phone number after an image has been
 * picked, then moves on to SpalashTick. The image URI arrives as the "image" extra and is read
 * into uri in onStart, before any click can happen. The send button checks the three fields and
 * forwards email, image and phone as extras with a shared-element animation. A separate button
 * opens a WhatsApp chat link.
 */
package com.example.gamastorebeta;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gamastorebeta.Splash_Screens.SpalashTick;

public class Email_pic_suggestion extends AppCompatActivity {

    private Button send_btn;
    private EditText email_edit,confirmEmail_edit,mob_num_edit;
    ImageView whatsapp_btn;
    RelativeLayout relativeLayout;
    Uri uri;
    ImageView logo;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_pic_suggestion);

        whatsapp_btn = findViewById(R.id.whatsapp_btn_emailID);

        send_btn = findViewById(R.id.send_btn_suggestion);
        email_edit = findViewById(R.id.email_edittext_suggestionID);
        confirmEmail_edit = findViewById(R.id.emailconfirm_edittext_suggestionID);
        mob_num_edit = findViewById(R.id.mob_num_edittext_suggestionID);
        relativeLayout = findViewById(R.id.relative_latouyt_emailID);
        logo = findViewById(R.id.logo_suggestionID);

        TextView textView = findViewById(R.id.textid_email);


        String text = "ESTAMOS PROCESANDO TU IMAGEN, EN POCOS MINUTOS TE ENVIAREMOS VARIAS OPCIONES DE LAS CUALES PODRIAS ARMAR TU KIT, SOLICITAR UNA VISITA Y ELEGIR TU MODELO PREFERIDO.";
        SpannableString ss = new SpannableString(text);
        StyleSpan boldspan = new StyleSpan(Typeface.BOLD);
        // Char offsets 50 to 60, end exclusive, cover exactly the word ENVIAREMOS; changing the
        // text ahead of it moves the bold onto other letters.
        ss.setSpan(boldspan,50,60,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// THIS IS TO MAKE IT BOLD
        textView.setText(ss);


        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View v) {


                // Any exception from the launch, such as no app able to handle the link, is caught
                // and dropped, so the click then does nothing.
                try {

                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
                    startActivity(intent1);


                }catch (Exception e){


                }

            }
        });


        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email_edit_String = email_edit.getText().toString().trim();
                String confirm_String = confirmEmail_edit.getText().toString().trim();
                String mob_edit_String = mob_num_edit.getText().toString().trim();


                if (email_edit_String.isEmpty() && confirm_String.isEmpty()) {
                    Toast.makeText(Email_pic_suggestion.this, "Todos los campos son obligatorios", Toast.LENGTH_SHORT).show();
                    email_edit.requestFocus();
                }else if (!email_edit_String.equals(confirm_String)) {
                    Toast.makeText(Email_pic_suggestion.this, "Los correos no coinciden", Toast.LENGTH_SHORT).show();
                    confirmEmail_edit.requestFocus();

                } else if (mob_edit_String.isEmpty()) {
                    Toast.makeText(Email_pic_suggestion.this, "Número de contacto requerido", Toast.LENGTH_SHORT).show();
                    mob_num_edit.requestFocus();

                } else if (!email_edit_String.contains("@")){

                    Toast.makeText(Email_pic_suggestion.this, "Por favor inserte una dirección de correo electrónico válida", Toast.LENGTH_SHORT).show();
                }else if (email_edit_String.length() < 4 ){

                    Toast.makeText(Email_pic_suggestion.this, "Por favor inserte una dirección de correo electrónico válida", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(getApplicationContext(), SpalashTick.class);

                    // The logo and WhatsApp button are paired with transition names so the scene
                    // transition can animate them into the next screen;
                    // makeSceneTransitionAnimation takes these pairs as varargs.
                    Pair[] pairs = new Pair[2];//two items
                    pairs[0] = new Pair<View, String>(logo , "logo_transition_splashScreen");
                    pairs[1] = new Pair<View, String>(whatsapp_btn , "btn");
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(Email_pic_suggestion.this,pairs );
                    intent.putExtra("email", email_edit_String);
                    // uri was set in onStart from the incoming intent and is null if no "image"
                    // extra was sent.
                    intent.putExtra("image",uri);
                    intent.putExtra("mob",mob_edit_String);
                    startActivity(intent,options.toBundle());


                }





            }
        });


    }

    /**
     * Reading the extra here still fills uri before the screen can take input, and it is read
     * again each time the activity comes back to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //image from camera activity
        uri = getIntent().getParcelableExtra("image");
    }
}

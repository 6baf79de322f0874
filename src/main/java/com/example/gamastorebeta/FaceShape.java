/*
 * Asks for face shape and face width and sends them to new_last_spalsh, together with the image,
 * email and phone carried over from the earlier screen. onStart copies the "image", "email" and
 * "mob" extras into fields. The send button checks both new fields, then starts the next activity
 * with all five extras and a shared-element transition on the logo and WhatsApp button. Another
 * button opens a WhatsApp chat link.
 */
package com.example.gamastorebeta;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gamastorebeta.Splash_Screens.new_last_spalsh;

public class FaceShape extends AppCompatActivity {

    ImageView whatsapp_btn;
    ImageView logo;
    RelativeLayout relativeLayout;
    private Button send_btn;
    private EditText faceshape_edittext,facewidth_edittext;
    /**
     * Filled from the edit texts on each send click, not kept in sync while the user types.
     */
    private String faceshape,facewidth;
    Uri uri;
    String email,mob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_shape);


        relativeLayout = findViewById(R.id.faceshape_layoutID);
        whatsapp_btn = findViewById(R.id.whatsapp_btn_faceshapeID);
        faceshape_edittext = findViewById(R.id.edittext1_shapeID);
        facewidth_edittext = findViewById(R.id.faceshape_Edittext2ID);
        send_btn = findViewById(R.id.send_btn_faceshape);
        logo = findViewById(R.id.logo_faceshape);


        whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View v) {


                // A failed launch, for instance when nothing can open the link, is swallowed and
                // the click has no effect.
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

                faceshape = faceshape_edittext.getText().toString().trim();
                facewidth = facewidth_edittext.getText().toString().trim();

                // Both values are required, but only emptiness after trimming is checked, so any
                // non-blank text such as "x" passes.
                if (faceshape.isEmpty() || facewidth.isEmpty()){

                    Toast.makeText(FaceShape.this,"Todos los campos son obligatorios",Toast.LENGTH_SHORT).show();
                }else {

                    Intent intent = new Intent(getApplicationContext(), new_last_spalsh.class);

                    Pair[] pairs = new Pair[2];//two items
                    pairs[0] = new Pair<View, String>(logo, "logo_transition_splashScreen");
                    pairs[1] = new Pair<View, String>(whatsapp_btn, "btn");
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(FaceShape.this, pairs);
                    // These three values come from onStart and pass through unchanged; each is
                    // null if the previous screen did not supply it.
                    intent.putExtra("image",uri);
                    intent.putExtra("email",email);
                    intent.putExtra("faceshape", faceshape);
                    intent.putExtra("facewidth",facewidth);
                    intent.putExtra("mob",mob);
                    startActivity(intent, options.toBundle());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        //image from camera activity
        uri = getIntent().getParcelableExtra("image");
        email = getIntent().getStringExtra("email");
        mob = getIntent().getStringExtra("mob");
    }
}

/*
 * Lets the user pick a picture from the device's images and hands it on to the next screen.
 * onCreate sets the instruction text and wires the image button to selectimage, which opens a
 * system chooser for any image content. The picked item comes back in onActivityResult, where its
 * content URI is stored and sent as the "image" extra to Email_pic_suggestion.
 */
package com.example.gamastorebeta;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class Camera extends AppCompatActivity {

   ImageView camera_btn;
   /**
    * Request code that tags the chooser launch; onActivityResult ignores results that carry any
    * other code.
    */
   private  final int PICK_IMAGE_REQUEST = 5;
  Uri path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        camera_btn = findViewById(R.id.camera_imageview_btnID);
        TextView textView = findViewById(R.id.textid_cam);

        String text = "ES MUY SIMPLE. ÚNICAMENTE TIENES QUE ENVIARNOS UNA IMAGEN DE TUS LENTES PREFERIDOS, SELECCIONALA DE TU ÁLBUM DE IMÁGENES.\n";
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldspan = new StyleSpan(Typeface.BOLD);
        // Offsets are char indexes into text, end exclusive: 36 to 58 covers the words ENVIARNOS
        // UNA IMAGEN with a space on each side, so editing the text before them changes which
        // letters turn bold.
        spannableString.setSpan(boldspan,36,58,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// THIS IS TO MAKE IT BOLD
        textView.setText(spannableString);

        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectimage();

            }
        });

    }

    private void selectimage() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Seleccionar imagen de gafas"),PICK_IMAGE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // All four checks must pass. A cancelled pick returns a code other than RESULT_OK and
        // leaves this screen as it is.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null){

            path = data.getData();
            Intent intent = new Intent(this,Email_pic_suggestion.class);
            intent.putExtra("image", path);
            startActivity(intent);



        }


    }
}

/*
 * Runs the app's screens under Robolectric as one chain: launcher splash, image slider, second
 * splash, image picker, contact form, tick splash, face shape form, mail sender, last screen and
 * restart. Each test opens a single screen from an intent with open, drives its views, then reads
 * what it started from the activity's shadow. Tests share only the static constants. Timed steps
 * idle the paused main looper by exact amounts, measured from a SystemClock reading taken before
 * the screen opens.
 */
package com.example.gamastorebeta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.example.gamastorebeta.Splash_Screens.SpalashTick;
import com.example.gamastorebeta.Splash_Screens.SplashScreen;
import com.example.gamastorebeta.Splash_Screens.SplashScreen2;
import com.example.gamastorebeta.Splash_Screens.new_last_spalsh;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as its manifest, layouts and intents join them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Passed along as the "image" extra from screen to screen; nothing is read behind it, only Uri
     * equality is checked at each hop.
     */
    private static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");
    /**
     * Matched as a substring of ActivityOptions.toString, so it checks both shared element names
     * and their order in one comparison.
     */
    private static final String SHARES_LOGO_AND_BUTTON = "mSharedElementNames=[logo_transition_splashScreen, btn]";

    /** Starts and shows the activity that the intent names, as Android would. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolving by class name lets the manifest's launch intent be opened without naming its
        // class; an intent without a component would throw a NullPointerException here.
        String name = intent.getComponent().getClassName();
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent screen(Class<? extends Activity> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /** Runs the main looper's tasks due by then; showing a screen already takes a few frames of its clock. */
    private static void idleUntil(long uptimeMillis) {
        // idleFor takes a relative duration, so the absolute target is turned into a gap from the
        // current clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    private static IntentForResult next(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** What the activity starts once its clock is the given millis past since, and not a millisecond before. */
    private static IntentForResult startedAfter(Activity activity, long since, long millis) {
        // Example: with since 1000 and millis 1500, this idles to 2499 and expects nothing
        // started, then to 2500 and expects a start, so the delay is proved exact rather than
        // merely at least 1500.
        idleUntil(since + millis - 1);
        assertNull(next(activity));
        idleUntil(since + millis);
        return next(activity);
    }

    private static void assertStarted(Class<? extends Activity> expected, IntentForResult started) {
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void launcherShowsSplashScreenThenImageSliderAfter1500ms() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Read before open because setup already runs frames that move the clock; reading it
        // afterwards would shift the measured window.
        long opened = SystemClock.uptimeMillis();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashScreen);
        assertTrue(splash.findViewById(R.id.logo_splashScreenID).isShown());
        assertTrue(splash.findViewById(R.id.whatsapp_btn_stID).isShown());
        // The launcher must start ImageSlider exactly 1500 ms after opening, with the logo and
        // chat button as shared elements.
        IntentForResult started = startedAfter(splash, opened, 1500);
        assertStarted(ImageSlider.class, started);
        assertTrue(started.options.toString().contains(SHARES_LOGO_AND_BUTTON));
    }

    @Test
    public void imageSliderFlipsItsImagesAndItsButtonOpensSplashScreen2() throws Exception {
        Activity slider = open(screen(ImageSlider.class));
        ViewFlipper images = slider.findViewById(R.id.image_sliderID);
        // A shown window is told so by the window manager; Robolectric's leaves it GONE, so tell it here.
        slider.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals(0, images.getDisplayedChild());
        // The assertions expect exactly one flip within 2000 ms, from child 0 to child 1.
        idleUntil(SystemClock.uptimeMillis() + 2000);
        assertEquals(1, images.getDisplayedChild());
        slider.findViewById(R.id.next_btn_sliderID).performClick();
        IntentForResult started = next(slider);
        assertStarted(SplashScreen2.class, started);
        assertTrue(started.options.toString().contains(SHARES_LOGO_AND_BUTTON));
    }

    @Test
    public void splashScreen2SlidesToCameraAfter1000ms() throws Exception {
        long opened = SystemClock.uptimeMillis();
        Activity splash = open(screen(SplashScreen2.class));
        assertStarted(Camera.class, startedAfter(splash, opened, 1000));
        // SplashScreen2 must override the pending transition with the slide-in and slide-out
        // animations when it starts the camera screen.
        assertEquals(R.anim.slide_in_right, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void cameraHandsThePickedImageToTheFormAndNothingOnCancel() throws Exception {
        Activity camera = open(screen(Camera.class));
        camera.findViewById(R.id.camera_imageview_btnID).performClick();
        IntentForResult chooser = next(camera);
        // The chooser wraps the real pick intent in EXTRA_INTENT, so the action and type are read
        // from that inner intent.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled result that still carries data must start nothing. The same request answered
        // with RESULT_OK must then forward the URI as "image".
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_CANCELED, new Intent().setData(IMAGE));
        assertNull(next(camera));
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(IMAGE));
        IntentForResult form = next(camera);
        assertStarted(Email_pic_suggestion.class, form);
        assertEquals(IMAGE, form.intent.getParcelableExtra("image"));
    }

    @Test
    public void formHandsEmailPhoneAndImageToSpalashTick() throws Exception {
        // The "image" extra is supplied because the form passes it on unchanged to SpalashTick.
        Activity form = open(screen(Email_pic_suggestion.class).putExtra("image", IMAGE));
        type(form, R.id.email_edittext_suggestionID, "ana@mail.com");
        type(form, R.id.emailconfirm_edittext_suggestionID, "ana@mail.com");
        type(form, R.id.mob_num_edittext_suggestionID, "3001234567");
        form.findViewById(R.id.send_btn_suggestion).performClick();
        IntentForResult tick = next(form);
        assertStarted(SpalashTick.class, tick);
        assertEquals("ana@mail.com", tick.intent.getStringExtra("email"));
        assertEquals("3001234567", tick.intent.getStringExtra("mob"));
        assertEquals(IMAGE, tick.intent.getParcelableExtra("image"));
    }

    @Test
    public void formRulesEachShowTheirToastAndOpenNothing() throws Exception {
        String invalid = "Por favor inserte una dirección de correo electrónico válida";
        // Each row holds email, confirmation, phone and the expected toast. The rows cover empty
        // fields, mismatched emails, a missing phone, an address without "@" and one without a dot
        // after it.
        String[][] cases = {
                {"", "", "3001234567", "Todos los campos son obligatorios"},
                {"ana@mail.com", "eva@mail.com", "3001234567", "Los correos no coinciden"},
                {"ana@mail.com", "ana@mail.com", "", "Número de contacto requerido"},
                {"ana.mail.com", "ana.mail.com", "3001234567", invalid},
                {"a@b", "a@b", "3001234567", invalid},
        };
        // One activity is reused for every row, so each row retypes all three fields to clear the
        // previous row's values.
        Activity form = open(screen(Email_pic_suggestion.class).putExtra("image", IMAGE));
        for (String[] rule : cases) {
            type(form, R.id.email_edittext_suggestionID, rule[0]);
            type(form, R.id.emailconfirm_edittext_suggestionID, rule[1]);
            type(form, R.id.mob_num_edittext_suggestionID, rule[2]);
            form.findViewById(R.id.send_btn_suggestion).performClick();
            assertEquals(rule[3], ShadowToast.getTextOfLatestToast());
            // The row's email is the failure message, so a failing row can be told apart.
            assertNull(rule[0], next(form));
        }
    }

    @Test
    public void spalashTickHandsTheThreeValuesToFaceShapeAfter1000ms() throws Exception {
        long opened = SystemClock.uptimeMillis();
        Activity tick = open(screen(SpalashTick.class).putExtra("image", IMAGE)
                .putExtra("email", "ana@mail.com").putExtra("mob", "3001234567"));
        IntentForResult face = startedAfter(tick, opened, 1000);
        assertStarted(FaceShape.class, face);
        assertEquals(IMAGE, face.intent.getParcelableExtra("image"));
        assertEquals("ana@mail.com", face.intent.getStringExtra("email"));
        assertEquals("3001234567", face.intent.getStringExtra("mob"));
    }

    @Test
    public void faceShapeNeedsBothFieldsThenHandsAllFiveValuesOn() throws Exception {
        Activity face = open(screen(FaceShape.class).putExtra("image", IMAGE)
                .putExtra("email", "ana@mail.com").putExtra("mob", "3001234567"));
        // With only the first field filled, the click must show the required-fields toast and
        // start nothing; filling the second field then lets the same click pass.
        type(face, R.id.edittext1_shapeID, "Ovalada");
        face.findViewById(R.id.send_btn_faceshape).performClick();
        assertEquals("Todos los campos son obligatorios", ShadowToast.getTextOfLatestToast());
        assertNull(next(face));

        type(face, R.id.faceshape_Edittext2ID, "14");
        face.findViewById(R.id.send_btn_faceshape).performClick();
        IntentForResult send = next(face);
        assertStarted(new_last_spalsh.class, send);
        assertEquals(IMAGE, send.intent.getParcelableExtra("image"));
        assertEquals("ana@mail.com", send.intent.getStringExtra("email"));
        assertEquals("3001234567", send.intent.getStringExtra("mob"));
        assertEquals("Ovalada", send.intent.getStringExtra("faceshape"));
        assertEquals("14", send.intent.getStringExtra("facewidth"));
    }

    @Test
    public void sendMailsTheFaceDataAndImageToTheShopThenOpensLast() throws Exception {
        Activity send = open(screen(new_last_spalsh.class).putExtra("image", IMAGE).putExtra("email", "ana@mail.com")
                .putExtra("mob", "3001234567").putExtra("faceshape", "Ovalada").putExtra("facewidth", "14"));
        send.findViewById(R.id.send_btn_new_last_splash).performClick();
        IntentForResult chooser = next(send);
        Intent mail = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // 800 is the request code the send screen uses; the test replays this request's result
        // below to trigger the move to Last.
        assertEquals(800, chooser.requestCode);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"contact@shop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Imágenes de sugerencia"));
        // The body joins face shape, width, phone and email in this fixed order with newlines, all
        // taken from the extras.
        assertEquals("Forma de la cara: Ovalada\nAncho de la cara: 14\nCelular: 3001234567\nEmail: ana@mail.com",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(IMAGE, mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // Read before the result arrives, so the 100 ms delay to Last is measured from the
        // chooser's return.
        long chosen = SystemClock.uptimeMillis();
        shadowOf(send).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertStarted(Last.class, startedAfter(send, chosen, 100));
    }

    @Test
    public void lastRestartsTheAppAtItsLauncherAfter5000ms() throws Exception {
        long opened = SystemClock.uptimeMillis();
        Activity last = open(screen(Last.class));
        IntentForResult rebirth = startedAfter(last, opened, 5000);
        assertStarted(ProcessPhoenix.class, rebirth);
        // ProcessPhoenix is started as an activity that carries its restart intents under this
        // key. The first one must name SplashScreen, so the app begins again from the top.
        Intent restart = rebirth.intent.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void whatsappButtonOpensTheChatLinkAndSurvivesNoAppToTakeIt() throws Exception {
        Activity splash = open(screen(SplashScreen.class));
        View whatsapp = splash.findViewById(R.id.whatsapp_btn_stID);
        whatsapp.performClick();
        Intent chat = next(splash).intent;
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=+15555550100"), chat.getData());

        // With checkActivities(true), starting an intent that no activity resolves throws, as on a
        // device with no app for the link. The second click must neither crash nor record a
        // started activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        whatsapp.performClick();
        assertNull(next(splash));
    }
}

/*
 * Drives the housekeeper wizard's identity page through a logged-in session on the ScreenTest
 * fixture. openStaffAdd logs in and taps the first home tile, and each test works the page that
 * tap opens. The upload test seeds a picture into the MediaStore and walks the picker chain,
 * SceneRecordActivity then SelectImageActivity. It relays each activity result by hand back up
 * that chain, then checks the page and the file the server now serves. The lookup test types ID
 * numbers, waits for the fields worked out from them, and ends with a number whose date cannot
 * exist.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperEditActivity;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.SelectImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** The housekeeper wizard's identity page: the ID-card picture upload and the ID-number lookup. */
public class IdCardJobsTest extends ScreenTest {

    /** Logs in and taps 新增家政员 on the home grid: the wizard opens on its identity page. */
    private static HousekeeperEditActivity openStaffAdd() {
        // setup() runs the login screen through create, start and resume, so its views exist
        // before AccountJobsTest.logIn fills them in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = AccountJobsTest.logIn(login, "13800000000", "123456");
        RecyclerView people = main.findViewById(R.id.rc_list_personnel_management);
        // The home grid fills after login answers, so the test waits for all six tiles before
        // reaching for child 0.
        waitFor(() -> people.getChildCount() == 6);
        // The click goes to the tile's icon view, not the row itself, because the icon carries the
        // listener that starts the wizard.
        people.getChildAt(0).findViewById(R.id.lt_home_icon).performClick();
        return next(main, HousekeeperEditActivity.class);
    }


    @Test
    public void uploadsTheIdCardPictureAndShowsIt() throws Exception {
        HousekeeperEditActivity edit = openStaffAdd();
        Application app = RuntimeEnvironment.getApplication();
        // The picker reads the device's pictures, and without both storage permissions granted it
        // would find nothing to list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card, an 86x54 picture in the device's MediaStore.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the row only creates the MediaStore entry; the file behind it is written
        // below, at the path the store assigns.
        Uri card = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // The DATA column gives the file path the content provider chose for the new row, so the
        // PNG must be written exactly there for the picker to load it.
        try (Cursor row = app.getContentResolver().query(card, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The store's directory may not exist yet on the test file system, and FileOutputStream
        // would fail without it.
        file.getParentFile().mkdirs();
        // The 86x54 size is what the server's copy is checked against at the end, so it proves the
        // bytes travelled unchanged through the upload.
        Bitmap bitmap = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(edit, R.id.lt_id_upload);
        ShadowActivity.IntentForResult toScene = shadowOf(edit).getNextStartedActivityForResult();
        // intoIndex tells SceneRecordActivity which picture slot it serves; for the ID card it
        // must be Constants.intHIdCardPic.
        assertEquals(Constants.intHIdCardPic, toScene.intent.getIntExtra("intoIndex", 0));
        SceneRecordActivity scene = Robolectric.buildActivity(SceneRecordActivity.class, toScene.intent).setup().get();
        // SceneRecordActivity starts the image picker for a result as soon as it is set up, so
        // that intent is already queued here.
        ShadowActivity.IntentForResult toPicker = shadowOf(scene).getNextStartedActivityForResult();
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, toPicker.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        // The grid holds exactly one cell because the MediaStore holds only the card inserted
        // above.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        click(picker, R.id.tv_ok);
        // Robolectric does not pass results between activities, so the picker's result is handed
        // to the scene by hand, and the scene then uploads the picture.
        shadowOf(scene).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The scene finishes only once the upload has answered and its own result is set, so
        // reading that result any earlier would find none.
        waitFor(scene::isFinishing);
        // The scene's result reaches the wizard the same way, which is what fills
        // Constants.hIdcardAddress and swaps the empty placeholder for the picture.
        shadowOf(edit).receiveResult(toScene.intent, shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());

        // The picture shows on the page, and its URL (sent later as idcardUrl) serves the uploaded card.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_have_add).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.lt_no_add).getVisibility());
        // The address is passed as the assertion message so that a failure shows the URL the
        // upload actually returned.
        assertTrue(Constants.hIdcardAddress, Constants.hIdcardAddress.startsWith(BuildConfig.BASE_URL + "/files/"));
        try (InputStream in = new URL(Constants.hIdcardAddress).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(86, served.getWidth());
            assertEquals(54, served.getHeight());
        }
        // No recogniser: the card's printed fields come back empty.
        assertEquals("", Constants.hIdcardInfo.getIdcardNo());
        assertEquals("", text(edit, R.id.tv_h_birthday));
    }

    @Test
    public void looksUpWhatAnIdNumberHolds() {
        HousekeeperEditActivity edit = openStaffAdd();
        // In 11010519491231002X the digits 19491231 give the birth date 1949-12-31, and the 17th
        // digit, 2, is even, which is why the female mark shows below.
        type(edit, R.id.et_h_idcard, "11010519491231002X");
        // The fields fill after the page finishes its lookup, so the test waits on the birthday
        // before it reads the others.
        waitFor(() -> "1949-12-31".equals(text(edit, R.id.tv_h_birthday)));
        assertEquals("北京市朝阳区", text(edit, R.id.tv_h_address));
        assertEquals("牛", text(edit, R.id.tv_h_zodiac));
        assertEquals("摩羯座", text(edit, R.id.tv_h_constellation));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_female_right).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.img_male_right).getVisibility());

        // A district missing from the table falls back to its city; an odd 17th digit is male;
        // 21 March is the first day of 白羊座.
        type(edit, R.id.et_h_idcard, "440111198803210015");
        waitFor(() -> "1988-03-21".equals(text(edit, R.id.tv_h_birthday)));
        assertEquals("广东省广州市", text(edit, R.id.tv_h_address));
        assertEquals("龙", text(edit, R.id.tv_h_zodiac));
        assertEquals("白羊座", text(edit, R.id.tv_h_constellation));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_male_right).getVisibility());
        // Constants.hSex holds the sex the wizard will send, "1" here for the odd 17th digit 1 in
        // ...0015.
        assertEquals("1", Constants.hSex);

        // This number differs from the one before only in its month digits, 13, which no calendar
        // date has, so the page shows the toast instead of filling the fields.
        type(edit, R.id.et_h_idcard, "440111198813210015");
        waitForToast("请输入正确的身份证号");
    }
}

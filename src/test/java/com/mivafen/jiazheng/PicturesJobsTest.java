/*
 * Tests picture selection and upload in SceneRecordActivity, and preview and download in
 * PreviewImageActivity, against the test server. Helpers imitate the system. picture writes JPEGs
 * into MediaStore for the picker to list. pick drives the SelectImageActivity the scene opened and
 * hands its result back. answer delivers a storage-permission reply. Upload results land in static
 * Constants fields, so tests clear the fields they check beforehand. Counting server.store.files
 * shows when nothing was uploaded.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;
import com.mivafen.jiazheng.mvp.ui.widget.SelectImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import server.ReplacementServer;

/** Pick pictures and upload them (SceneRecordActivity), preview them and download one (PreviewImageActivity). */
public class PicturesJobsTest extends ScreenTest {
    /**
     * Kept in the order the scene requests them; the first test compares the whole array.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Prefix of URLs under which the test server serves stored files.
     */
    private static final String FILES = BuildConfig.BASE_URL + "/files/";

    /** Saves a JPEG picture of side x side pixels (random noise when noisy, else one colour) into MediaStore's pictures, as a camera does. */
    static void picture(String name, int side, boolean noisy) throws Exception {
        int[] pixels = new int[side * side];
        // Seeded with the side length, so the same size always gives the same noise.
        Random random = new Random(side);
        Arrays.fill(pixels, 0xFF3F7FBF);
        // Runs only when noisy; the top byte keeps each pixel opaque and the random 24 bits fill
        // the colour, so the JPEG compresses poorly and becomes large.
        for (int i = 0; noisy && i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting returns the new row's URI; querying its DATA column gives the file path the
        // picture bytes must be written to.
        Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        // The pictures directory may not exist yet, and FileOutputStream cannot create it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** Opens SceneRecordActivity as its callers do (PhotosFragment, CompanyContractActivity, ...). */
    private static SceneRecordActivity sceneRecord(int intoIndex) {
        // setup() runs create, start and resume, so the permission request made on opening is
        // already recorded.
        return Robolectric.buildActivity(SceneRecordActivity.class, new Intent().putExtra("intoIndex", intoIndex)).setup().get();
    }

    /** In the picker that scene opened, ticks these rows and taps 完成; the result goes back to scene. */
    static void pick(SceneRecordActivity scene, int... rows) {
        ShadowActivity.IntentForResult asked = shadowOf(scene).getNextStartedActivityForResult();
        // A started intent with no component is the permission prompt, so the picker is the next
        // one.
        if (asked.intent.getComponent() == null) asked = shadowOf(scene).getNextStartedActivityForResult(); // past the storage prompt
        assertEquals(SelectImageActivity.class.getName(), asked.intent.getComponent().getClassName());
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, asked.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        for (int row : rows) {
            // findViewHolderForAdapterPosition returns null for rows not laid out, so the grid is
            // measured and laid out at 480×800 before each click, in case the previous click
            // changed it.
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
            grid.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        click(picker, R.id.tv_ok);
        // A finishing picker shows that 完成 accepted the choice and set its result.
        assertTrue(picker.isFinishing());
        shadowOf(scene).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The user's answer to the storage prompt, delivered to scene as the system delivers it. */
    private static void answer(SceneRecordActivity scene, int grant) {
        // Uses the extras keys the system fills, with the same grant value for both permissions in
        // STORAGE.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant, grant});
        // This who-string is how Activity routes a result into onRequestPermissionsResult rather
        // than onActivityResult.
        shadowOf(scene).internalCallDispatchActivityResult("@android:requestPermissions:", 0, Activity.RESULT_OK, data);
    }

    /**
     * Reads the whole body; getInputStream throws for an error status, so a missing file fails the
     * test here.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void picksAPictureAndUploadsIt() throws Exception {
        // Cleared so the assertions below see only this upload's URL.
        Constants.chooseHLogo = "";
        SceneRecordActivity scene = sceneRecord(Constants.intHheadPic);
        assertArrayEquals(STORAGE, shadowOf(scene).getLastRequestedPermission().requestedPermissions);
        // The grant is set on the application before the reply, so later permission checks in the
        // scene agree with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(scene, PackageManager.PERMISSION_GRANTED);

        // Written after the prompt and before pick, so it is the picker's only picture, at row 0.
        picture("logo.jpg", 64, false);
        pick(scene, 0);
        assertEquals(1, ((RecyclerView) scene.findViewById(R.id.rv_selected_image)).getAdapter().getItemCount());
        // Uploading is asynchronous, and the scene finishes once it is done.
        waitFor(scene::isFinishing);
        assertEquals(Constants.intHheadPic, shadowOf(scene).getResultCode());
        // Passing the value as the message shows the actual URL when the prefix check fails.
        assertTrue(Constants.chooseHLogo, Constants.chooseHLogo.startsWith(FILES));
        assertEquals(Constants.chooseHLogo, Constants.chooseTemporaryPic);
        // The compressed copy made for the upload is gone once the upload succeeds.
        assertFalse(new File(Constants.prefixPath + "upCompressImage/" + scene.mSelectImages.get(0).getName()).exists());
        // A 64-pixel width shows the server holds the picked picture's own dimensions even with
        // the quality parameter added.
        byte[] served = fetch(Constants.chooseHLogo + "?x-oss-process=image/quality,q_30");
        assertEquals(64, BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());
    }

    @Test
    public void theMultiPictureTargetsAppendEachUploadToTheirCommaList() throws Exception {
        Constants.chooseHWorkPic = "";
        Constants.chooseHWorkPicL.clear();
        // Granted before the scene opens, so no prompt comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SceneRecordActivity scene = sceneRecord(Constants.intHLifePic);

        picture("work1.jpg", 40, false);
        picture("work2.jpg", 48, false);
        pick(scene, 0, 1);
        // With two pictures chosen, the drag hint is shown.
        assertEquals(View.VISIBLE, scene.findViewById(R.id.tv_pic_drag_tip).getVisibility());
        waitFor(scene::isFinishing);
        assertEquals(Constants.intHLifePic, shadowOf(scene).getResultCode());
        String[] urls = Constants.chooseHWorkPic.split(",");
        assertEquals(2, urls.length);
        // Each upload is also appended to the list, in the same order as the comma string.
        assertEquals(Arrays.asList(urls), Constants.chooseHWorkPicL);
        assertTrue(urls[0].startsWith(FILES) && urls[1].startsWith(FILES) && !urls[0].equals(urls[1]));
    }

    @Test
    public void aRefusedPermissionOrATooLargePictureUploadsNothing() throws Exception {
        // Denied with no rationale to show counts as refused for good.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        SceneRecordActivity refused = sceneRecord(Constants.intHheadPic);
        // A started intent with no component is the permission prompt itself.
        assertNull(shadowOf(refused).getNextStartedActivityForResult().intent.getComponent()); // the storage prompt
        answer(refused, PackageManager.PERMISSION_DENIED);
        waitForToast("需要您的存储权限!");
        // Neither the picker nor the prompt again: refused for good, so asking again would be refused at once, without end.
        assertNull(shadowOf(refused).getNextStartedActivityForResult());

        // Counts stored files now, so the end can show the large picture added none.
        int files = server.store.files.size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SceneRecordActivity scene = sceneRecord(Constants.intHheadPic);
        // 3000×3000 of noise makes a JPEG large enough to be rejected.
        picture("huge.jpg", 3000, true);
        pick(scene, 0);
        waitForToast("图片过大");
        assertFalse(scene.isFinishing());
        assertEquals(files, server.store.files.size());
    }

    @Test
    public void previewsPicturesAndDownloadsOne() throws Exception {
        ReplacementServer.Req upload = new ReplacementServer.Req();
        upload.base = BuildConfig.BASE_URL;
        upload.fileName = "shown.jpg";
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, shown);
        upload.file = shown.toByteArray();
        // Stores a 50×40 JPEG directly on the server, without the upload screen, and returns its
        // URL.
        String url = server.storeFile(upload);
        // Appended by the preview to picture URLs, and cleared again at the end.
        Constants.PICPARAM = "?x-oss-process=image/quality,q_60";
        ArrayList<ImageEntity> images = new ArrayList<>();
        // The first entry names a file the server does not have, so its download fails.
        for (String path : new String[]{FILES + "missing.jpg", url}) {
            ImageEntity image = new ImageEntity();
            image.setPath(path);
            images.add(image);
        }
        // Pictures are downloaded into DCIM, and the test counts its files afterwards.
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, new Intent()
                .putParcelableArrayListExtra("preview_images", images).putExtra("setIndex", 0).putExtra("index", "2")).setup().get();
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_count)).getText().toString());

        click(preview, R.id.tv_down);
        waitForToast("下载失败");
        // A failed download leaves the preview open.
        assertFalse(preview.isFinishing());
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_count)).getText().toString());
        click(preview, R.id.tv_down);
        waitForToast("下载完成");
        // A successful download closes the preview.
        assertTrue(preview.isFinishing());
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        // Names carry an eight-digit date and a six-digit time.
        assertTrue(saved[0].getName(), saved[0].getName().matches("MIVAFEN_APP_IMG_\\d{8}_\\d{6}\\.jpg"));
        byte[] written = java.nio.file.Files.readAllBytes(saved[0].toPath());
        // A 50-pixel width shows the saved file is the stored picture.
        assertEquals(50, BitmapFactory.decodeByteArray(written, 0, written.length).getWidth());
        Constants.PICPARAM = "";
    }
}

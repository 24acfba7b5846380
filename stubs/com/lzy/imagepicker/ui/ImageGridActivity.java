// Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker): only what this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick images from the device (or take a photo when started with EXTRA_TAKE),
 * copies them into the cache and returns them as ImageItems under ImagePicker.EXTRA_RESULT_ITEMS
 * with ImagePicker.RESULT_CODE_ITEMS.
 */
public class ImageGridActivity extends Activity {

    /** Boolean extra: open the camera instead of the gallery. */
    public static final String EXTRA_TAKE = "TAKE";

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_TAKE = 2;
    private static final String STATE_PHOTO = "photo";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable(STATE_PHOTO);
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
                photoFile = newCacheFile();
                Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                take.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
                take.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(take, REQUEST_TAKE);
            } else {
                // Unlike the library, which shows its own grid of device images to select from,
                // this stub hands picking to the system content picker.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
                startActivityForResult(pick, REQUEST_PICK);
            }
        } catch (ActivityNotFoundException e) {
            // No camera or gallery app: nothing picked.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_PHOTO, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE && photoFile.length() > 0) {
            items.add(item(photoFile));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            int limit = Math.max(ImagePicker.getInstance().getSelectLimit(), 1);
            for (int i = 0; i < uris.size() && i < limit; i++) {
                // Each pick is copied into the cache, so ImageItem.path names the copy rather than
                // the source image path the library reports.
                File file = copyToCache(uris.get(i));
                if (file != null) {
                    items.add(item(file));
                }
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // The crop settings in ImagePicker are never applied, whereas the library opens its
            // crop screen for a single pick when cropping is on.
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private File newCacheFile() {
        return new File(getCacheDir(), "image_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }

    private File copyToCache(Uri uri) {
        File file = newCacheFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            Log.w("ImageGridActivity", "cannot copy " + uri, e);
            return null;
        }
    }

    private static ImageItem item(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.uri = Uri.fromFile(file);
        return item;
    }
}

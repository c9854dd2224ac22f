/*
 * Shows one image at full size and lets the user share or delete it. The intent's type extra picks
 * the source: type 1 reads a file path from the uri extra, and any other value takes the path at
 * index id in MyAlbumActivity.imagePaths. Sharing inserts that file into MediaStore and offers the
 * resulting content URI in a chooser. Deleting removes the file and, for album images, drops the
 * same index from the album's bitmaps and imagePaths lists after a short delay, so the album grid
 * matches the folder.
 */
package com.bribetix.photoeditor.hdwallpapers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;

public class ShowFullImage extends AppCompatActivity {
  /**
   * Index into the album lists, read from the id extra in onCreate.
   */
  int position=-1;
  /**
   * 1 for a file passed by path; any other value means an album entry.
   */
  int type = -1;
  Bitmap myBitmap;
  ImageView fullImageView;
  Button shareBtn;
  String filePath;
  Button deleteBtn;
  MyAlbumActivity.ImageAdapter myImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_full_image);

        fullImageView = findViewById(R.id.fullImageScreen);
        shareBtn = findViewById(R.id.shareBtn);
        deleteBtn = findViewById(R.id.deleteBtn);
        try {
            AdsHandling.getInstance().showAds();
        }
        catch (Exception r){}
        // The intent must carry extras, because getExtras() returns null otherwise and this line
        // throws. Bundle.getInt returns 0 for a missing key, so an intent that carries only id, as
        // the album's click handler sends, takes the album branch.
        type = getIntent().getExtras().getInt("type");

        position=getIntent().getExtras().getInt("id");
        if (type == 1) {
            filePath = getIntent().getExtras().getString("uri");
            myBitmap = BitmapFactory.decodeFile(filePath);
        } else {
            // Decoded at full resolution, unlike the sampled grid thumbnails. The index must still
            // be valid in the shared list, which the album rebuilds on each visit.
            myBitmap = BitmapFactory.decodeFile(MyAlbumActivity.imagePaths.get(position));
        }
        fullImageView.setImageBitmap(myBitmap);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // This text extra is sent along with the image stream.
                share.putExtra(Intent.EXTRA_TEXT, "Hi download Photo Editor Application from:" + '\n' + "https://play.google.com/store/apps/details?id=com.bribetix.photoeditor.hdwallpaper&hl=en");
                String savedURL = null;
                try {
                    if (type == 1) {
                        // insertImage copies the file into the media store and returns the new
                        // entry's content URI as a string, or null if the insert fails.
                        savedURL = MediaStore.Images.Media.
                                insertImage(getContentResolver(),
                                        filePath, "", null);
                    } else {
                        savedURL = MediaStore.Images.Media.
                                insertImage(getContentResolver(), MyAlbumActivity.imagePaths.get(position), "", null);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }
                // A missing or unreadable file, or a failed insert, leaves no URL to share.
                if (savedURL == null) {
                    Toast.makeText(ShowFullImage.this, "Not Shared", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri bmpUri = Uri.parse(savedURL);
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                share.setType("image/*");
                startActivity(Intent.createChooser(share, "Share image via..."));
            }

        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File fDelete;

                    // Uses the same source choice as onCreate, so the file deleted is the one on
                    // screen.
                    if (type == 1) {
                        fDelete = new File(filePath);
                    } else {
                        fDelete = new File(MyAlbumActivity.imagePaths.get(position));
                    }
                    // If the file is already gone, nothing happens: no toast appears and the
                    // screen stays open.
                    if (fDelete.exists()) {
                        if (fDelete.delete()) {
                            if (myImageAdapter != null) {
                                myImageAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(ShowFullImage.this, "Delete Successfully", Toast.LENGTH_SHORT).show();
                            // The list removal and finish run on the main thread 500 ms later,
                            // while the toast is showing.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Only album entries are in the shared lists. bitmaps and
                                    // imagePaths lose the same index, which keeps them aligned,
                                    // and the album's onResume then refreshes its grid.
                                    if (type != 1) {
                                        MyAlbumActivity.bitmaps.remove(position);
                                        MyAlbumActivity.imagePaths.remove(position);
                                    }
                                    ShowFullImage.this.finish();
                                }
                            }, 500);
                        } else {
                            // When the delete fails, the screen closes at once and the lists are
                            // left unchanged.
                            ShowFullImage.this.finish();
                            Toast.makeText(ShowFullImage.this, "Not Delete", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (Exception nk)
                {

                }

            }
        });



    }

    /**
     * Tries to show an ad, ignoring any failure, and then closes.
     */
    @Override
    public void onBackPressed() {
        try {
            AdsHandling.getInstance().showAds();
        }
        catch (Exception r){}
        finish();
    }
}

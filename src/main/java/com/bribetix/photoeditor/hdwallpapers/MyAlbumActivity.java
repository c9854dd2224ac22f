package com.bribetix.photoeditor.hdwallpapers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of images saved by the app. imagePaths and bitmaps are static so ShowFullImage can read and
 * remove entries by the same position index used here.
 */
public class MyAlbumActivity extends AppCompatActivity {
    File[] listFile;
    GridView imagegrid;
    public static ImageAdapter imageAdapter;
    private AdView mAdView;
    public static List<String> imagePaths;
    public static List<Bitmap> bitmaps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);

        // Reset on every creation so entries from an earlier visit neither pile up nor outlive
        // the folder. Both lists are synchronized, as the UI thread reads them while the
        // background scan appends.
        imagePaths = Collections.synchronizedList(new ArrayList<String>());
        bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());

        imagegrid = findViewById(R.id.albumGridView);
        imageAdapter = new ImageAdapter();
        imagegrid.setAdapter(imageAdapter);

        // Listing and decoding run off the UI thread. The grid starts empty because bitmaps is
        // empty.
        new SdCardImages().execute();

        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            AdsHandling.getInstance().showAds();
        }
        catch (Exception r){}

        imagegrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,long id)
            {
                // The position indexes both imagePaths and bitmaps. No "type" extra is sent, so
                // ShowFullImage reads 0 and looks the path up by this id.
                Intent i=new Intent(getApplicationContext(),ShowFullImage.class);
                i.putExtra("id", position);
                Log.d("TAGG", "ID: "+position);
                Log.d("TAGG", "Image: "+ bitmaps.size());
                startActivity(i);
            }
        });
    }

    /**
     * Adds every entry of the "editphoto" folder in external storage, subfolders included. It does
     * nothing when the folder is absent.
     */
    private void getFromSdcard ()
    {
        File file= new File(Environment.getExternalStorageDirectory(),"editphoto");

        if (file.isDirectory())
        {
            listFile = file.listFiles();

            for (int i = 0; i < listFile.length; i++)
            {
                imagePaths.add(listFile[i].getAbsolutePath());
            }
        }
    }

    private class ViewHold {
        ImageView imageview;
    }

    public class ImageAdapter extends BaseAdapter {

        private LayoutInflater mInflater ;

        ImageAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
           // Zero until the background task adds an image, so the grid can bind before any
           // image is decoded.
           return (bitmaps != null)? bitmaps.size(): 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold holder;
            // Recycled cells keep their holder in the tag, so findViewById runs once per inflated
            // cell.
            if (convertView == null) {
                holder = new ViewHold();

                convertView = mInflater.inflate(R.layout.galleryitem, null);
                holder.imageview = convertView.findViewById(R.id.thumbImage);

                convertView.setTag(holder);
            } else {
                holder = (ViewHold) convertView.getTag();
            }

            try
            {
                holder.imageview.setImageBitmap(bitmaps.get(position));
            }
            catch (Exception e){}

            return convertView;
        }
    }

    public class SdCardImages extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread. This new adapter replaces the static one from onCreate, and
            // later setAdapter calls and onResume use it.
            imageAdapter = new ImageAdapter();
        }

        @Override
        protected Void doInBackground(Void... params) {
            final String appDirectoryName = "EditPhoto";
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appDirectoryName);
            if (folder.isDirectory()) {
                listFile = folder.listFiles();
                // Each file is added to both lists in the same iteration, so index i refers to the
                // same image in each. Directories go into neither list. Both start anew here, so a
                // scan still running from an earlier visit, which ends before this one starts,
                // leaves nothing in them.
                imagePaths = Collections.synchronizedList(new ArrayList<String>());
                bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
                // The grid has three columns, so each image is sampled down to about a third of
                // the screen's width instead of being held at full size.
                int cellWidth = getResources().getDisplayMetrics().widthPixels / 3;

                for (int i = 0; i < listFile.length; i++) {
                    if (!listFile[i].isDirectory()) {

                        imagePaths.add(listFile[i].getAbsolutePath());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(listFile[i].getAbsolutePath(), options);
                        options.inSampleSize = Math.max(1, options.outWidth / cellWidth);
                        options.inJustDecodeBounds = false;
                        bitmaps.add(BitmapFactory.decodeFile(listFile[i].getAbsolutePath(), options));

                        try {
                            // Waits 100 ms per file, then rebinds on the UI thread so the grid
                            // grows while decoding continues. For example, 20 files add at least 2
                            // seconds.
                            Thread.sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imagegrid.setAdapter(imageAdapter);

                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Final rebind once every file has been decoded.
            imagegrid.setAdapter(imageAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            AdsHandling.getInstance().showAds();
        }
        catch (Exception r){

        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refresh on return from ShowFullImage, which may have removed an entry from the shared
        // lists.
        if(bitmaps!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}

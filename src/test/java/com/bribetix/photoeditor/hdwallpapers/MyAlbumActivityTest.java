/*
 * Drives the album screen end to end under Robolectric. Each test writes PNGs into the public
 * Pictures "EditPhoto" folder and launches the manifest's launcher activity. It waits for the
 * folder scan, then checks the grid and MyAlbumActivity's static imagePaths and bitmaps lists.
 * open turns a tapped cell into a built ShowFullImage, so delete and back are tested across both
 * screens. The image helper is also used by ShowFullImageTest.
 */
package com.bribetix.photoeditor.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.FutureTask;

/**
 * The album as a user meets it: started from the manifest's launcher entry over the album folder,
 * then a tapped cell opened in ShowFullImage, deleted and closed with back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAlbumActivityTest {
    private File folder;
    /**
     * Holds whatever launcher class launch built, as long as it is a MyAlbumActivity subclass;
     * tests pause, resume and destroy through it.
     */
    private ActivityController<? extends MyAlbumActivity> album;

    @Before
    public void setUp() {
        // Tests create this folder only by writing an image, and
        // missingAlbumFolderGivesAnEmptyGrid asserts it is absent at the start, so every test
        // relies on starting without it.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EditPhoto");
    }

    /** Writes a PNG of the given width into the folder and returns it. */
    static File image(File folder, String name, int width) throws Exception {
        // Creates the folder on the first image; on later calls the folder already exists and
        // mkdirs just returns false.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The height is fixed at 20 and only the width varies, so later checks can tell images
            // apart by decoded width alone.
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the manifest's launcher activity as Android does and waits for its folder scan. */
    private GridView launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws unless the launcher entry names a MyAlbumActivity, so every test also
        // pins which screen the app opens on.
        album = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(MyAlbumActivity.class), intent).setup();
        // The serial executor runs tasks one at a time in order, so this no-op finishes only after
        // the scan queued during setup, and get() blocks until then.
        FutureTask<Void> scanned = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(scanned);
        scanned.get();
        // Runs what the scan posted back to the main thread, so the grid has its cells before it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return album.get().findViewById(R.id.albumGridView);
    }

    private static int widthShown(ImageView view) {
        // Fails with a ClassCastException if the view holds anything but a bitmap drawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** Taps a grid cell and starts the screen that the tap asks for. */
    private ShowFullImage open(GridView grid, int position) {
        // The child index equals the adapter position only while the grid is unscrolled, which
        // holds for the few cells these tests create.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Under Robolectric the started activity is only recorded, so the test takes the intent
        // and builds ShowFullImage from it itself.
        Intent intent = shadowOf(album.get()).getNextStartedActivity();
        assertEquals(ShowFullImage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShowFullImage.class, intent).setup().get();
    }

    @Test
    public void launcherShowsEveryFileOfTheAlbumFolderButNotSubFolders() throws Exception {
        image(folder, "a.png", 30);
        image(folder, "b.png", 40);
        // The subfolder must not add a cell: two files give two cells, not three.
        new File(folder, "sub").mkdirs();

        GridView grid = launch();

        assertEquals(2, grid.getChildCount());
        // Also checks that the banner view is part of the album layout.
        assertNotNull(album.get().findViewById(R.id.adView5));
    }

    @Test
    public void missingAlbumFolderGivesAnEmptyGrid() throws Exception {
        assertFalse(folder.exists());
        assertEquals(0, launch().getChildCount());
    }

    @Test
    public void albumFolderRemovedSinceTheLastVisitGivesAnEmptyGrid() throws Exception {
        File file = image(folder, "a.png", 30);
        launch();
        // The first launch filled the static lists with one path; after the file and folder are
        // removed, the second launch must show 0 cells rather than that stale entry.
        album.pause().stop().destroy();
        file.delete();
        folder.delete();

        assertEquals(0, launch().getChildCount());
    }

    @Test
    public void albumReopenedDuringItsScanListsEachFileOnce() throws Exception {
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            image(folder, name, 30);
        }
        // This instance is destroyed straight after setup, while its scan may still be queued; the
        // next launch must end with 3 cells and 3 paths, not 6.
        Robolectric.buildActivity(MyAlbumActivity.class).setup().pause().stop().destroy();

        assertEquals(3, launch().getChildCount());
        assertEquals(3, MyAlbumActivity.imagePaths.size());
    }

    @Test
    public void photoWiderThanTheScreenIsDecodedSmallerForItsCell() throws Exception {
        image(folder, "wide.png", 2000);
        GridView grid = launch();
        int screen = album.get().getResources().getDisplayMetrics().widthPixels;
        // A 2000 px wide file must come back narrower than the screen, so the cell's decoding
        // downsamples it.
        assertTrue(widthShown(grid.getChildAt(0).findViewById(R.id.thumbImage)) < screen);
    }

    @Test
    public void tappedCellOpensThatImage() throws Exception {
        image(folder, "a.png", 30);
        image(folder, "b.png", 40);
        GridView grid = launch();

        ImageView cell = grid.getChildAt(1).findViewById(R.id.thumbImage);
        ShowFullImage full = open(grid, 1);

        // The cell at position 1 holds b.png, 40 px wide, so a full image 40 px wide (not a.png's
        // 30) shows that the tap opened the tapped file.
        assertEquals(widthShown(cell), widthShown(full.findViewById(R.id.fullImageScreen)));
    }

    @Test
    public void deleteRemovesTheFileAndTheCellThenCloses() throws Exception {
        image(folder, "a.png", 30);
        image(folder, "b.png", 40);
        GridView grid = launch();
        ShowFullImage full = open(grid, 0);
        // The path is read before the click, because the lists shrink once the delete completes.
        File file = new File(MyAlbumActivity.imagePaths.get(0));
        // The album is paused so that its later resume acts as the user's return to it.
        album.pause();

        full.findViewById(R.id.deleteBtn).performClick();

        assertFalse(file.exists());
        // Right after the click the file is gone and the toast shown, but the screen stays open
        // and both lists still hold 2 entries.
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
        assertEquals(2, MyAlbumActivity.imagePaths.size());
        // Only after 500 ms of main-looper time does the screen finish and the lists drop to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(full.isFinishing());
        assertEquals(1, MyAlbumActivity.imagePaths.size());
        assertEquals(1, MyAlbumActivity.bitmaps.size());
        // Resuming the album and idling redraws the grid from the shortened lists, leaving 1 cell.
        album.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void deletingAFileAlreadyGoneKeepsTheScreenAndTheLists() throws Exception {
        image(folder, "a.png", 30);
        ShowFullImage full = open(launch(), 0);
        // Removes the file behind the open screen, so the delete button finds nothing to delete.
        new File(MyAlbumActivity.imagePaths.get(0)).delete();

        full.findViewById(R.id.deleteBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Even after the 500 ms there must be no toast, no finish, and both lists must still hold
        // their single entry.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
        assertEquals(1, MyAlbumActivity.imagePaths.size());
        assertEquals(1, MyAlbumActivity.bitmaps.size());
    }

    @Test
    public void backClosesTheFullImageAndTheAlbum() throws Exception {
        image(folder, "a.png", 30);
        ShowFullImage full = open(launch(), 0);
        // Back must finish each screen in turn, first the full image, then the album.
        full.onBackPressed();
        assertTrue(full.isFinishing());
        album.get().onBackPressed();
        assertTrue(album.get().isFinishing());
    }
}

/*
 * Robolectric tests for the camera activity, each starting from launch(), which writes a
 * one-colour JPEG into a temporary folder, names it in the camera.picture property and starts the
 * activity through Phone with external storage in that same folder. The camera() and spinner()
 * helpers read the activity's private fields by reflection on every call. A save is checked in a
 * fixed order: Phone.press waits for the save thread, then Phone.scanned runs the UI thread and
 * waits for the path sent to the media provider.
 */
package tc.wo.mbseo.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import phone.Phone;
import tc.wo.mbseo.diet.layout.Preview;
import tc.wo.mbseo.diet.layout.UILayout;

@RunWith(RobolectricTestRunner.class)
public class ZombieCameraTest {

	/**
	 * A fresh folder per test keeps photos saved by one test out of another test's file counts.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ActivityController<ZombieActivity> controller;

	/** A 100x50 photo of one colour, taken by the camera stand-in. */
	@Before
	public void launch() throws Exception {
		Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 100, 50));
		File jpeg = folder.newFile("photo.jpg");
		try (FileOutputStream out = new FileOutputStream(jpeg)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		// Set before the start because each takePicture reads the file this property names.
		System.setProperty("camera.picture", jpeg.getPath());
		controller = Phone.start(folder.getRoot().toPath());
	}

	/**
	 * The field is read on every call, so after a restart this gives the camera the activity holds
	 * at that moment.
	 */
	private ShadowCamera camera() {
		return shadowOf((Camera) ReflectionHelpers.getField(controller.get(), "mCamera"));
	}

	private ProgressBar spinner() {
		// The spinner shows a save in progress while it has a parent and is detached once the save
		// completes.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(controller.get(), "uiLayout"), "_progressBar");
	}

	@Test
	public void launchShowsPreviewUnderButton() {
		ViewGroup content = Phone.content(controller.get());
		assertEquals(2, content.getChildCount());
		Preview preview = (Preview) content.getChildAt(0);
		assertTrue(controller.get().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Previewing onto this holder depends on Phone.start having fired surfaceCreated and
		// surfaceChanged.
		assertTrue(camera().isPreviewing());
		assertSame(preview.getHolder(), camera().getPreviewDisplay());
	}

	@Test
	public void pressSavesZombiePhotoAndTakesAnotherPress() throws Exception {
		Phone.press(controller.get());
		// press only joins the save thread, so work it posts to the UI thread has not run yet and
		// the spinner is still attached.
		assertNotNull("the save thread leaves the views to the UI thread", spinner().getParent());
		String scanned = Phone.scanned();
		File[] photos = new File(folder.getRoot(), "zombieCamera").listFiles();
		assertEquals(1, photos.length);
		assertEquals(photos[0].getPath(), scanned);
		Bitmap zombie = BitmapFactory.decodeFile(scanned);
		// The expected size and colour come from the 100x50 photo of (200, 100, 50); the delta of
		// 8 absorbs JPEG loss.
		assertEquals(35, zombie.getWidth());
		assertEquals(70, zombie.getHeight());
		int pixel = zombie.getPixel(17, 35);
		assertEquals(155, Color.red(pixel), 8);
		assertEquals(205, Color.green(pixel), 8);
		assertEquals(55, Color.blue(pixel), 8);
		// takePicture stops the preview and Preview.onPictureTaken starts it again.
		assertTrue(camera().isPreviewing());
		assertNull(spinner().getParent());
		Thread.sleep(5); // photos are named by the millisecond
		Phone.press(controller.get());
		Phone.scanned();
		// A second file shows that the button took a press again after the first save completed.
		assertEquals(2, new File(folder.getRoot(), "zombieCamera").list().length);
	}

	@Test
	public void failedSaveFreesButton() throws Exception {
		// External storage is a file, so the photo's folder can't be made.
		ShadowEnvironment.setExternalStorageDirectory(folder.newFile("card").toPath());
		Phone.press(controller.get());
		// No scan follows a failed save, so idle() is used instead of scanned(), which would wait
		// ten seconds and give null.
		Phone.idle();
		assertNull(spinner().getParent());
		ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
		Phone.press(controller.get());
		assertNotNull(Phone.scanned());
	}

	@Test
	public void buttonDropsPressesUntilComplete() {
		UILayout layout = new UILayout(RuntimeEnvironment.getApplication());
		int[] clicks = {0};
		layout.setOnClickListener(v -> clicks[0]++);
		layout.onClick(null);
		layout.onClick(null);
		assertEquals(1, clicks[0]);
		// complete() re-arms the button, so the next click goes through.
		layout.complete();
		layout.onClick(null);
		assertEquals(2, clicks[0]);
	}

	@Test
	public void pauseStopsPreviewAndStopReleasesCamera() {
		ShadowCamera first = camera();
		// Pausing stops the preview but keeps the same camera; only stop releases it, and the
		// restart then gets a new one.
		controller.pause();
		assertTrue(!first.isPreviewing());
		controller.resume();
		assertSame(first, camera());
		assertTrue(first.isPreviewing());
		controller.pause().stop();
		assertTrue(first.isReleased());
		controller.restart().resume();
		assertNotSame(first, camera());
		assertTrue(camera().isPreviewing());
	}
}

/*
 * Stand-in for the phone's part of the start: it launches Zombie Camera, brings its surface up and
 * presses the camera button. Start: mvn -q test -Dtest=Phone -Dcamera.picture=PATH.jpg
 */
package phone;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

import tc.wo.mbseo.diet.dietCamera.BitmapColorChangeSave;
import tc.wo.mbseo.diet.layout.Preview;
import tc.wo.mbseo.zombie.ZombieActivity;

@RunWith(RobolectricTestRunner.class)
public class Phone {

	public static MediaProvider media;

	/** Launches the app with external storage at the given folder, and brings the preview's surface up. */
	public static ActivityController<ZombieActivity> start(Path storage) {
		ShadowEnvironment.setExternalStorageDirectory(storage);
		media = Robolectric.setupContentProvider(MediaProvider.class, "media");
		ActivityController<ZombieActivity> controller = Robolectric.buildActivity(ZombieActivity.class).setup();
		Preview preview = (Preview) content(controller.get()).getChildAt(0);
		FakeSurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		holder.emitSurfaceChanged(PixelFormat.RGB_565, preview.getWidth(), preview.getHeight());
		return controller;
	}

	/** The activity's content: the preview, then the button overlay. */
	public static ViewGroup content(ZombieActivity activity) {
		return activity.findViewById(android.R.id.content);
	}

	/** Presses the camera button and waits for the save thread; what it hands to the UI thread waits for idle(). */
	public static void press(ZombieActivity activity) throws InterruptedException {
		ViewGroup overlay = (ViewGroup) content(activity).getChildAt(1);
		((ViewGroup) overlay.getChildAt(0)).getChildAt(0).performClick();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof BitmapColorChangeSave)
				thread.join();
	}

	/** Runs what waits on the UI thread. */
	public static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the UI thread and returns the path the media provider was asked to scan. */
	public static String scanned() throws InterruptedException {
		idle();
		return media.scanned.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void start() throws InterruptedException {
		File storage = new File("target/sdcard");
		press(start(storage.toPath()).get());
		String scanned = scanned();
		File[] photos = new File(storage, "zombieCamera").listFiles();
		File newest = photos[0];
		for (File photo : photos)
			if (photo.getName().compareTo(newest.getName()) > 0)
				newest = photo;
		System.out.println("saved: " + newest.getAbsolutePath());
		System.out.println("scanned: " + scanned);
	}
}

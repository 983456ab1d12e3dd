/*
 * Hosts the camera screen, with the Preview filling the window and the UILayout overlay on top of
 * it. The overlay's button drives the preview, and the preview's autofocus result goes back to the
 * overlay. The static self reference, set in onCreate, lets the save thread reach the activity
 * through complete. The camera is opened in onResume when none is held and only has its preview
 * stopped in onPause. It is released in onStop and onDestroy, so a resume after a stop reopens it.
 */
package tc.wo.mbseo.zombie;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

import tc.wo.mbseo.diet.layout.Preview;
import tc.wo.mbseo.diet.layout.UILayout;

public class ZombieActivity extends Activity {

	private Camera mCamera;
	private Preview mPreview;
	private UILayout uiLayout;
	private static ZombieActivity self;

	/** Called from the save thread: the views are changed on the UI thread. */
	public static void complete(File dir) {
		Log.e("on", "complete");
		// UILayout.complete changes views, so it must run on the UI thread; the loadComplete
		// method ignores dir.
		self.runOnUiThread(() -> self.loadComplete(dir));
	}

	public void loadComplete(File dir) {

		this.uiLayout.complete();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		self = this;

		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Create our Preview view and set it as the content of our
		// activity.
		mPreview = new Preview(this);

		this.uiLayout = new UILayout(this);

		setContentView(mPreview);
		addContentView(this.uiLayout.getLayout(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		this.uiLayout.setOnClickListener(mPreview);
		mPreview.setAutoFocusListener(this.uiLayout);
		
	}

	@Override
	protected void onPause() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		this.cameraRelease();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		cameraRelease();
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mCamera == null) {
			mCamera = Camera.open();
			mPreview.setCamera(mCamera);
		} else
			mCamera.startPreview();
	}

	private void cameraRelease() {
		if (mCamera != null) {
			// The Preview is detached before release so that it no longer holds the released
			// camera.
			mPreview.setCamera(null);
			mCamera.release();
			mCamera = null;
		}
	}
}

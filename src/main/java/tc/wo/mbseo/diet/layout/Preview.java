package tc.wo.mbseo.diet.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

import tc.wo.mbseo.diet.dietCamera.BitmapColorChangeSave;

/**
 * Camera live preview. A click focuses the camera, takes the picture and hands it to
 * BitmapColorChangeSave.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback, OnClickListener,
		AutoFocusCallback, PictureCallback {

	private Camera _camera;
	/** The holder while the surface is there, else null. */
	private SurfaceHolder _holder;
	private AutoFocusCallback _autoFocusListener;

	public Preview(Context context) {
		super(context);
		this.getHolder().addCallback(this);
	}

	/** null lets the camera go before it is released. */
	public void setCamera(Camera camera) {
		this._camera = camera;
		if (camera != null && this._holder != null) {
			surfaceCreated(this._holder);
			camera.startPreview();
		}
	}

	/** Gets the focus result before the picture is taken. */
	public void setAutoFocusListener(AutoFocusCallback listener) {
		this._autoFocusListener = listener;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this._holder = holder;
		if (this._camera == null)
			return;
		try {
			this._camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.e("Preview", "setPreviewDisplay", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (this._camera != null)
			this._camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this._holder = null;
		if (this._camera != null)
			this._camera.stopPreview();
	}

	@Override
	/** The camera button: focus, then take the picture. */
	public void onClick(View v) {
		this._camera.autoFocus(this);
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (this._autoFocusListener != null)
			this._autoFocusListener.onAutoFocus(success, camera);
		camera.takePicture(null, null, this);
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		new BitmapColorChangeSave(this.getContext(), bitmap).start();
		// Taking a picture stops the preview.
		camera.startPreview();
	}
}

/* Stand-in for the phone's camera: Robolectric's ShadowCamera, with a fixed focus and a picture read from a file. */
package phone;

import android.hardware.Camera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

	@RealObject
	private Camera camera;

	/** A fixed-focus camera reports success at once. */
	@Implementation
	protected void autoFocus(Camera.AutoFocusCallback callback) {
		callback.onAutoFocus(true, camera);
	}

	/** Stops the preview, as a real camera does, and hands on the JPEG file named by -Dcamera.picture. */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		stopPreview();
		try {
			jpeg.onPictureTaken(Files.readAllBytes(Paths.get(System.getProperty("camera.picture"))), camera);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

/*
 * Runs on its own thread to turn a captured frame into a rotated, shrunk, colour-inverted JPEG in
 * a zombieCamera folder on external storage. It then has the media scanner index the file and
 * reports through ZombieActivity.complete, passing the folder on success or null on failure. The
 * constructor only stores its arguments, and start runs the work. The passed bitmap is recycled
 * inside run, so callers must not use it afterwards.
 */
package tc.wo.mbseo.diet.dietCamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import tc.wo.mbseo.diet.media.MediaScannerNotifier;
import tc.wo.mbseo.zombie.ZombieActivity;

public class BitmapColorChangeSave extends Thread {
	private Bitmap _bitmap;
	private Context _context;
	public BitmapColorChangeSave(Context context,Bitmap bitmap) {
		this._bitmap = bitmap;
		this._context = context;
	}
	
	@Override
	public void run(){
		
		// The rotation comes first, then the scale; a 640x480 frame becomes 480x640, then 336x448.
		float reSize =0.7f;
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		matrix.postScale(reSize, reSize);
		Bitmap copyBitmap = Bitmap.createBitmap(this._bitmap,0,0,this._bitmap.getWidth(),this._bitmap.getHeight(),matrix,false);
		// From here on only copyBitmap is valid.
		this._bitmap.recycle();
		this._bitmap = null;
		// Invert each pixel while rotating the colour channels (r <- g, g <- b, b <- r)
		for( int i = copyBitmap.getWidth() ; --i > -1 ; )
		for( int r = copyBitmap.getHeight() ; --r > -1 ; ){
			int c = copyBitmap.getPixel(i, r);
			copyBitmap.setPixel(i, r, Color.argb(Color.alpha(c), (255-Color.green(c)), (255-Color.blue(c)),(255-Color.red(c))));
		}
		try {
			
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/zombieCamera/");	
			if( !dir.exists()){
				dir.mkdirs();
			}	
			// The file is named after the current time in milliseconds.
			String fileStr = dir.toString() + "/"+ System.currentTimeMillis() +".jpg";
			FileOutputStream out = new FileOutputStream(fileStr);
			try {
				copyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}

			new MediaScannerNotifier(this._context,fileStr,null).connect();
			copyBitmap.recycle();
			ZombieActivity.complete(dir);
		} catch (Exception e) {
			Log.e("0", "error", e);
			copyBitmap.recycle();
			// The button works again and the spinner goes even when the photo is lost.
			ZombieActivity.complete(null);
		}
		
	}
}

/* Stand-in for the phone's media provider: it takes MediaScannerConnection's scan_file calls and records each path. */
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MediaProvider extends ContentProvider {

	/** The paths asked to be scanned, in order. */
	public final BlockingQueue<String> scanned = new LinkedBlockingQueue<>();

	@Override
	public Bundle call(String method, String path, Bundle extras) {
		// Any method name counts as a scan and extras are ignored, whereas the real media provider
		// acts on the method it is given.
		scanned.add(path);
		Bundle result = new Bundle();
		result.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, scanned.size()));
		return result;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}

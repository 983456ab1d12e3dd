package tc.wo.mbseo.diet.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;

/**
 * Tells the media scanner about one saved file, so that it shows in the gallery. A null MIME type
 * lets the scanner tell it from the file's extension.
 */
public class MediaScannerNotifier implements MediaScannerConnectionClient {

	private MediaScannerConnection _connection;
	private String _path;
	private String _mimeType;

	public MediaScannerNotifier(Context context, String path, String mimeType) {
		this._path = path;
		this._mimeType = mimeType;
		this._connection = new MediaScannerConnection(context, this);
	}

	public void connect() {
		this._connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		this._connection.scanFile(this._path, this._mimeType);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		this._connection.disconnect();
	}
}

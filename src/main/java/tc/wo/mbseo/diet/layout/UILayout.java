/*
 * Builds the camera overlay by inflating uilayoutxml and pinning a camera image button to the
 * top-right corner inside a sub-layout. It also shows a centred spinner each time autofocus
 * reports. Taps go through onClick, which forwards to the handler from setOnClickListener only
 * while photoLoding is false and then sets it. Further taps are therefore ignored until complete
 * clears the flag and removes the spinner. setOnClickListener relies on the constructor having
 * already created the button.
 */
package tc.wo.mbseo.diet.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import tc.wo.mbseo.zombie.R;

public class UILayout implements OnClickListener, AutoFocusCallback {

	private RelativeLayout _relativeLayout;
	private ImageButton _cameraButton;
	private Context _context;
	private OnClickListener _handler;
	private ProgressBar _progressBar;
	/**
	 * Set in onClick and cleared only in complete, this blocks a second capture while one is in
	 * progress.
	 */
	private Boolean photoLoding = false;

	public UILayout(Context context) {
		this._context = context;
		LayoutInflater layoutInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		_relativeLayout = (RelativeLayout) layoutInflater.inflate(
				R.layout.uilayoutxml, null);

		subViewSetting(_relativeLayout);
	}

	public void complete() {
		photoLoding = false;
		// Removes only the spinner referenced by _progressBar, which is the one added by the most
		// recent onAutoFocus.
		_relativeLayout.removeViewInLayout(_progressBar);
	}

	@Override
	/** 오토포커스 */
	public void onAutoFocus(boolean success, Camera camera) {
		// A new spinner is made on every callback, whether focus succeeded or not, and is kept so
		// complete can remove it.
		_progressBar = new ProgressBar(this._context);

		LayoutParams progressBarParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressBarParam.addRule(RelativeLayout.CENTER_VERTICAL);
		progressBarParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

		this._relativeLayout.addView(_progressBar, progressBarParam);
	}

	/** 버튼 누를때 작업할 것을 전달 받음 */
	/** 버튼 누를때 중복 클래스를 막기 위해서 */
	public void setOnClickListener(OnClickListener handler) {
		// The button always reports to this object so that onClick can apply the photoLoding gate
		// before the real handler runs.
		this._cameraButton.setOnClickListener(this);
		this._handler = handler;
	}

	/** 구성한 레이아웃을 반환 */
	public RelativeLayout getLayout() {
		return this._relativeLayout;
	}

	private void subViewSetting(RelativeLayout relativeLayout) {
		/** 버튼을 넣을 레이아웃 */
		RelativeLayout subRelativeLayout = new RelativeLayout(this._context);

		LayoutParams subViewParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		subViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		relativeLayout.addView(subRelativeLayout, subViewParams);
		uiSetting(subRelativeLayout);
	}

	private void uiSetting(RelativeLayout subRelativeLayout) {

		this._cameraButton = new ImageButton(this._context);

		// Resources are taken from the inflated root, so this needs _relativeLayout to be assigned
		// before subViewSetting runs.
		Bitmap bm = BitmapFactory.decodeResource(_relativeLayout.getResources(),
				R.drawable.camera);
		this._cameraButton.setImageBitmap(bm);

		LayoutParams cameraBtnParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subRelativeLayout.addView(this._cameraButton, cameraBtnParam);
	}

	@Override
	/** 버튼 누를때 실제 작업 */
	public void onClick(View v) {
		if (!photoLoding) {
			photoLoding = true;
			// With no handler, the flag is still set, so later taps do nothing until complete is
			// called.
			if (_handler != null)
				this._handler.onClick(v);
		}
	}
}

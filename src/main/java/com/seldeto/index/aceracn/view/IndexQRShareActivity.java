package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Share screen with a back arrow and a dashed divider. Back, from the arrow or the key, goes to
 * IndexShareActivityStack.
 */
public class IndexQRShareActivity extends Activity {

	public IndexQRShareActivity self;
        private ImageView dashLine;
	private RelativeLayout backLayout;
	private ImageView backImage;

	/**
	 * Lint is silenced because setLayerType only runs behind the SDK check below.
	 */
	@SuppressLint("NewApi")
	private void setupViews() {
		// back arrow
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backImage = (ImageView) findViewById(R.id.image_back);
		// set button color
		backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
		// back button is visible
		backImage.setVisibility(View.VISIBLE);
		// back button
		backLayout.setOnClickListener(new ShareCloseClickListener(self));
		// self must be set before setupViews runs, since both listeners receive it. onCreate
		// assigns it first.
		backLayout.setOnTouchListener(new ShareHighlightTouchListener(self));
		// line
		dashLine = (ImageView) findViewById(R.id.dash_line);
		// layer types exist from API 11 on
		if (Build.VERSION.SDK_INT > 10)
			// draw the dashed line with a software layer
			dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_qr_share_activity);
		self = this;
		// unwrap extras
		Bundle bundle = getIntent().getExtras();
		// set title text including title color here
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
		titleText.setText(bundle.getString("Title"));
		// setup views
		setupViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key is consumed here, so this activity is not finished directly. Returning true
		// stops the default handling.
		case KeyEvent.KEYCODE_BACK:
			// override back key action
			IndexShareActivityStack.getInstance().goBack();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
}

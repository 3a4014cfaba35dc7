package com.pingan.facepp.example;

import android.app.Activity;
import android.os.Bundle;

import com.pingan.facepp.R;
import com.pingan.facepp.Sdk.SdkResources;

/**
 * The README's example: a host Activity that shows the resource package's layout.
 */
public class HostActivity extends Activity {

	public final SdkResources sdkResources = new SdkResources();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdkResources.init(getApplicationContext(), "facepp.apk");
		setContentView(sdkResources.inflate(this, R.layout.main_layout, null));
	}
}

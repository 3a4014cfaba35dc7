package com.pingan.facepp.Sdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the resource package that the host app ships in its assets to external storage, where an
 * AssetManager can open it by path.
 */
public class SdkFileManager {

	private static final SdkFileManager instance = new SdkFileManager();

	private String apkName;
	private String sdkAssetsPath;

	public static SdkFileManager getInstance() {
		return instance;
	}

	/**
	 * @return false when the host's assets have no file named apkName
	 */
	public boolean init(Context context, String apkName) {
		try {
			context.getAssets().open(apkName).close();
		} catch (IOException e) {
			return false;
		}
		this.apkName = apkName;
		return true;
	}

	//复制到SD卡
	public boolean copyJarToSD(Context context) {
		File file = new File(context.getExternalFilesDir(null), apkName);
		try (InputStream in = context.getAssets().open(apkName);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		sdkAssetsPath = file.getAbsolutePath();
		return true;
	}

	public String getSdkAssetsPath() {
		return sdkAssetsPath;
	}
}

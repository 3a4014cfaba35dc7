package com.pingan.facepp.Sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Delegates to its own SdkResourceManager, but all theme and switch state lives in static fields
 * of SdkThemeUtils, so instances share it. Every getter goes through getResources(), so after
 * clearResources or a failed init the values come from the host application.
 */
public class SdkResources {

	private SdkResourceManager sdkResourceManager = new SdkResourceManager(); 
	
	//初始化
	public boolean init(Context applicationContext, String apkName){
		return sdkResourceManager.init(applicationContext, apkName);
	}
	//获取jar resource
	public Resources getResources(){
		return sdkResourceManager.getResources();
	}
	// 清空jar的资源
	public void clearResources(){  
		sdkResourceManager.clearResource();
	}
	//inflate Activity
	public View inflate(Activity activity, int resourceId, ViewGroup root){
		return sdkResourceManager.inflate(activity, resourceId, root); 
	}
	//inflate other non Activity Context
	public View inflate(Context context, int resourceId, ViewGroup root){
		return sdkResourceManager.inflate(context, resourceId, root);
	}
	//切换activity的资源
	public void setActivityResource(Activity activity) {
		// Replaces the resources of the Activity's base context. Pair it with restActivityResource
		// on the same Activity.
		SdkThemeUtils.switchToSdkResources(activity,getResources());
	}
	//获取切换前Ｒ资源
	public Resources getActivityOldResource() {
		// Non-null only between a switch and its restore.
		return SdkThemeUtils.getOldResources();
	}
	//恢复资源
	public void restActivityResource(Activity activity) {
		SdkThemeUtils.restOrignalResources(activity,getResources());
	}
	//恢复资源Theme
	public void restActivityTheme(Activity activity) {
		SdkThemeUtils.restOrignalTheme(activity);
	}
	//切换activity的Theme
	public void setActivityTheme(Activity activity) {
		// The theme is cached in a static field, so the first call fixes the style until a
		// switch-back clears it.
		SdkThemeUtils.setActivityTheme(activity, getResources());
	}
	//切换Theme
	public void setActivityTheme(Activity activity,int Rid){
		// If a cached theme already exists, Rid is not applied.
		SdkThemeUtils.setActivityTheme(activity, getResources(),Rid);
	}
	
	//没有Activity 的切换
	public void setActivityTheme(int Rid){
		// Only creates the cached theme when none exists. No Activity is touched.
		SdkThemeUtils.getSelfTheme(getResources(),Rid);
	}
	
	public void setDialogTheme(Dialog dialog, int Rid) {
		// Each dialog gets a fresh theme rather than the shared cached one. force=true lets Rid
		// override any attributes already set.
		final Resources.Theme selfTheme = getResources().newTheme();
		selfTheme.applyStyle(Rid, true);
		SdkThemeUtils.setDialogThemeField(dialog, selfTheme);
	}
	
	public String getString(int Rid){
		return getResources().getString(Rid);
	}	 
	
	public String getString(int Rid,String format){
		// format is passed as the single argument of getString(id, Object...).
		return getResources().getString(Rid, format);
	}	
	
	public float getDimens(int Rid){
		return getResources().getDimension(Rid);
	}

	public int getDimensionPixelSize(int Rid) {
		return getResources().getDimensionPixelSize(Rid);
	}
	
	public int getColor(int Rid){
		return getResources().getColor(Rid);
	}
	
	public boolean getBoolean(int Rid)
	{
		return getResources().getBoolean(Rid);
	}
	/**
	 * 返回Drawable,SDK需要使用的图片:
	 * 		1.xml中的 drawable 资源:  R.drawable.xxx(xxx 为该资源名:例如android:background="@drawable/back")
	 * 		2.drawable 文件夹中的唯一资源抑或是指向颜色的 ColorDrawable
	 * @param Rid 需要获取Drawable 的那张图片
	 */
	public Drawable getDrawable(int Rid) {
		return getResources().getDrawable(Rid);
	}
	/**
	 *	返回 定义在 name、defType 和 defPackage 中的特定资源的标识符，或者如果无法找到该资源，则为 0。
	 * @param name 需要寻找的资源名
	 * @param defType 定义的类别
	 * @param defPackage 它想获取的资源,所在的包名
	 * @return 资源所对应的id
	 */
	public int getIdentifier(String name,String defType,String defPackage){
		return getResources().getIdentifier(name, defType, defPackage);
	}
	
	/**
	 * @param Rid R.xxx.ID
	 * @return Xml content
	 */
	public XmlPullParser getXml(int Rid) {
		// The returned parser is an XmlResourceParser, which the caller has to close.
		return getResources().getXml(Rid);
	}
	/** 
	 * is SDK's resource or not
	 */
	public boolean isSdkResource(){
		return sdkResourceManager.isSdkResource();
	}
	
	/**
	 * @param assetFile 资产目录的路径
	 * @return 打开失败时为 null
	 */
	public InputStream openAssetFile(String assetFile) {
		try {
			// The stream comes from whichever resources are active, and the caller closes it.
			return getResources().getAssets().open(assetFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 返回当前资源的 {@link AssetManager}
	 */
	public AssetManager getAssets(){
		return getResources().getAssets();
	}
	
	/**
	 * Load an animation from a resource.
     *
     * @param context context used to load the animation
	 * @param sdkResource jar's resource
	 * @param Rid animation resource id
	 *
	 */
	public Animation loadAnimation(Context context,Resources sdkResource,int Rid){
		// Uses the sdkResource argument, not this instance's resources.
		return SdkAnimationUtils.loadAnimation(context, sdkResource, Rid);
	}
	/**
	 * Load an layoutAnimation from a resource.
     *
     * @param context context used to load the layout animation
	 * @param sdkResource jar's resource
	 * @param Rid layout animation resource id
	 *
	 */
	public LayoutAnimationController loadLayoutAnimation(Context context,
			Resources sdkResource,int Rid){
		return SdkAnimationUtils.loadLayoutAnimation(context, sdkResource, Rid);
	}
	
	/**
	 * Load an interpolator from a resource.
     *
     * @param context context used to load the interpolator
	 * @param sdkResource jar's resource
	 * @param Rid interpolator resource's id
	 *
	 */
	public Interpolator loadInterpolator(Context context,
			Resources sdkResource,int Rid){
		return SdkAnimationUtils.loadInterpolator(context, sdkResource, Rid);
	}
}

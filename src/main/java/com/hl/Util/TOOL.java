package com.hl.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;

import com.hl.CommData.Data;
import com.hl.CommData.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Static helpers for drawing, hit tests, small files and string formatting. Most drawing helpers
 * set fields on the caller's Paint and call reset() afterwards, so any settings the caller had put
 * on that Paint are lost.
 */
public class TOOL {

	/**
	 * 绘制图片 
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param paint
	 */
	public static void drawBitmap(Canvas g,Bitmap img,int x, int y,Paint paint) {
		if (img != null){
			g.drawBitmap(img, x, y, paint);
		}
	}
	public static void  drawBitmapScale(Canvas g,Bitmap im, int x, int y,int dx, int dy,Paint paint){
		if (im != null){
			Matrix matrix = new Matrix();
			matrix.setScale(dx, dy);
			matrix.postTranslate(im.getWidth()+x, y);
			g.drawBitmap(im, matrix, paint);
		}
	}
	/**
	 * 绘制图片 
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param paint
	 */
	public static void drawBitmap(Canvas g, Bitmap img,int x, int y,int width, int height,Paint paint) {
		if (img != null){
			// (x, y) is the centre of a width x height image.
			g.drawBitmap(img, x - width / 2, y - height / 2,  paint);
		}
	}
	/**
	 * 绘制旋转图片
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param angle
	 * @param px
	 * @param py
	 * @param paint
	 */
	public static void drawBitmapOfAngle(Canvas g,Bitmap img,int x, int y, int angle,int px, int py,Paint paint) {
		if (img != null){
			Matrix matrix = new Matrix();
			// Rotation is about (px, py) in image coordinates. The image is then moved by (x, y).
			matrix.setRotate(angle,px,py);
			matrix.postTranslate(x, y);
			g.drawBitmap(img, matrix, paint);
		}
	}
	/**
	 * 显示有负号的数字
	 * 
	 * @param g
	 * @param im
	 * @param number
	 * @param x
	 * @param y
	 * @param add
	 * @param paint
	 */
	public static void paintNumAddSym(Canvas g, Bitmap im,int number, int x, int y, Boolean add,Paint paint) 
	{
		if (im == null) {
			return;
		}
		// The strip holds 11 cells: digits 0 to 9, then a sign glyph in cell 10 that is drawn one
		// cell to the left of the first digit.
		String num_str = "" + Math.abs(number);
		int w = im.getWidth() / 11;
		int h = im.getHeight();
		for (int i = 0; i < num_str.length(); i++) 
		{
			int num = Integer.parseInt("" + num_str.charAt(i));
			paintImage(g, im, x + i * w, y, num * w, 0, w, h,paint);
		}
		if (add) {
			paintImage(g, im, x - w, y,  w * 10, 0, w, h, paint);
		}
	}
	/**
	 * 绘制流动的手 
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param paint
	 */
	public static void drawBitmapHand(Canvas g,Bitmap img,int x, int y,Paint paint) {
		// Draws only when the device type is 1 and the guide flag is set. The position is offset
		// by the global offsetX and offsetY.
		if(Global.getDeviceType()==1&&Data.instance.guide.guideEnd){
			drawBitmap(g, img,Data.instance.offsetX+x, Data.instance.offsetY+y,paint);
		}
	}
	/**
	 * 缩放bitmap对象
	 * 
	 * @param im
	 * @param g
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 * @param sfX
	 * @param sfY
	 * @param paint
	 */
	public static void drawBitmapSf(Canvas g, Bitmap im, float x, float y,float dx, float dy, float sfX, float sfY, Paint paint) {
		if (im == null) {
			return;
		}
		Matrix m = new Matrix();
		// Moving the anchor (dx, dy) to the origin first makes scaling happen about that point.
		// The final translate then puts the anchor at (x, y).
		m.postTranslate(-dx, -dy);// 位于坐标原点，进行缩放
		m.postScale(sfX, sfY);// 位于坐标点中，进行缩放完毕
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	/**
	 * 画图片矩阵
	 * @param im
	 * @param g
	 * @param x
	 * @param y
	 * @param angle
	 * @param scaleX
	 * @param scaleY
	 * @param dx
	 * @param dy
	 * @param paint
	 */
	public static void drawBitmapMatrix(Canvas g, Bitmap im, int x, int y,int angle, float scaleX, float scaleY, int  dx, int  dy, Paint paint ){
		if (im == null) {
		return;
		}
		Matrix m =new Matrix();
		m.postTranslate(x,y);
		m.setRotate(angle,dx,dy);
		m.postTranslate(-dx,-dy);//说明位于坐标原点，进行缩放
		m.postScale(scaleX,scaleY);//恢复原来显示
		m.postTranslate(x,y);
		g.drawBitmap(im,m,paint);
		}
	/**
	 * 释放图片资源
	 * 
	 * @param img
	 */
	public static void releaseImg(Bitmap img) {
		// A recycled bitmap cannot be drawn again, and the caller's reference is left non-null.
		if (img != null) {
			//img.recycle()Bitmap回收资源后, 不可恢复, 再次绘制的时候会提示错误;
			img.recycle();
		}
	}

	/**
	 * 释放图片数组
	 * 
	 * @param img
	 */
	public static void releaseImgArr(Bitmap[] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					img[i].recycle();
					// The slot is nulled so later draw calls hit their null checks instead of a
					// recycled bitmap.
					img[i] = null;
				}
			}
		}
	}

	/**
	 * 回收图片
	 * 
	 * @param img
	 */
	public static void freeImg(Bitmap img) {
		if (img != null) {
			img.recycle();
		}
	}

	/**
	 * 回收一维图片数组
	 * 
	 * @param img
	 */
	public static void freeImgArr(Bitmap[] img) {
		if (img != null) {
			int length = img.length;
			for (int i = 0; i < length; i++) {
				if (img[i] != null) {
					img[i].recycle();
					img[i] = null;
				}
			}
		}
	}

	/**
	 * 回收二维图片数组
	 * 
	 * @param img
	 */
	public static void freeImgArr(Bitmap[][] img) {
		if (img != null) {
			int length = img.length;
			for (int i = 0; i < length; i++) {
				if (img[i] != null) {
					for (int j = 0; j < img[i].length; j++) {
						if (img[i][j] != null) {
							img[i][j].recycle();
							img[i][j] = null;
						}
					}
				}
			}
		}
	}

	/**
	 * 绘制字符串
	 * 
	 * @param g
	 * @param text
	 * @param x
	 * @param y
	 * @param color
	 * @param size
	 */
	public static void drawText(Canvas g, String text,
								int x, int y, int color, int size, Paint.Align align, int alpha, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		g.drawText(text, x, y, paint);
		paint.reset();
	}

	public static void setPaint(Paint paint) {
	}
     /**
      *在矩形区域之外绘制半透明遮罩
      * @param g
      * @param x
      * @param y
      * @param w
      * @param h
      * @param paint
      */
	public static void drawRect(Canvas g, int x, int y, int w, int h,Paint paint){
		// Dims everything outside the rectangle (x, y, w, h) with four black bands at alpha 100.
		// The bands assume a 1280 x 720 canvas.
		paint.setColor(Color.BLACK);
		paint.setAlpha(100);
		g.drawRect(0, 0, 1280, y, paint);
		g.drawRect(0, y + h, 1280, 720, paint);
		g.drawRect(0, y, x, y + h, paint);
		g.drawRect(x + w, y, 1280, y + h, paint);
		paint.reset();
	}

	public static String getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		// Returns "" when the package lookup fails.
		String versionCode = "";
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = String.valueOf(pi.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String versionCode = "";
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	/**
	 * 打印数据信息
	 * 
	 * @param obj
	 */
	public static void OutPut(Object obj) {
		System.out.println("[<<<<<<system" + ".out>>>>>>>]" + obj);
	}
	public static String getTipText( int price,  int type){
		return "是否花费"+price+"元购买当前物品？";
	}

	/**
	 * 将数组转化成字符串, 以connectStr分割
	 * @param arr
	 * @param connectStr 分割字符
	 * @return
	 */
	public static String arrToStr(int[] arr, String connectStr) {
		String str = "";
		for (int i = 0; i < arr.length; i++) {
			// Every element is followed by the separator, so {1, 2} with "," gives "1,2,".
			str += arr[i] + connectStr;
		}
		return str;
	}

	/**
	 * 绘制圆角提示框
	 * @param g
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param _color
	 * @param paint
	 */
	public static void renderFrame(Canvas g, int x, int y, int w, int h,
								   int _color,Paint paint) {
		// The box extends 6 px further on the left only. For x = 100 and w = 40 it spans 74 to
		// 120.
		int left = x - (w/2 + 6);
		int top = y - h/2;
		paint.setAntiAlias(true); //保证圆角处平滑无锯齿
		paint.setColor(_color);
		paint.setAlpha(180);
		g.drawRoundRect(new RectF(left, top, left + w + 6, top + h), 10, 10, paint) ;

		paint.reset();
	}
	
	/**
	 * 获取两点间的角度
	 * @param _x1
	 * @param _y1
	 * @param _x2
	 * @param _y2
	 * @return
	 */
	public static float getAngle(float _x1, float _y1, float _x2, float _y2) {
		// Angle in degrees of point 1 as seen from point 2, shifted by -180, so the result lies in
		// [-360, 0]. When point 2 is to the right of point 1 on the same y, atan2 gives 180 and
		// the result is 0.
		float angle = (float) Math.atan2(_y1 - _y2, _x1 - _x2);
		return (float) (angle * 180.0f / Math.PI) - 180.0f;
	}

	/**
	 * 绘制实体矩形
	 * @param g 画布
	 * @param x,y 帧的位置
	 * @param width, height 帧的大小
	 * @param color 矩形要绘制的颜色
	 * @param alpha 透明度
	 */
	public static void paintRect(Canvas g,int x, int y, int width, int height,
								 int color, int alpha, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		int leftTopPointX = x;
		int leftTopPointY = y;
		int rightBottomPointX = x + width;
		int rightBottomPointY = y + height;
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX,
				   rightBottomPointY, paint);
		paint.reset();
	}
	/**
	 * 绘制实体矩形
	 * @param g 画布
	 * @param x,y 帧的位置
	 * @param width, height 帧的大小
	 * @param color 矩形要绘制的颜色
	 */
	public static void paintRect(Canvas g,int x, int y, int width, int height, int color,Paint paint) {
		paint.setColor(color);
		int leftTopPointX = x;
		int leftTopPointY = y;
		int rightBottomPointX = x + width;
		int rightBottomPointY = y + height;
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX,rightBottomPointY, paint);
		paint.reset();
	}
	/**
	 * 判断字符串是否为空
	 * @param str
	 * @return true为空 false不为空
	 */
	public static boolean strIsNull(String str) {
		return str == null || str.equals("");
	}

	/**
	 * 对数组元素进行由小到大排序
	 * @param xArr 排序的数组
	 * @return
	 */
	public static int[] getSortArr(int[] xArr) {
		// Sorts in place and returns the same array. The XOR swap would zero an element if i
		// equalled j, but the strict > test never holds when i == j, so that case never swaps.
		for (int i = 0; i < xArr.length; i++) {
			for (int j = i; j < xArr.length; j++) {
				if (xArr[i] > xArr[j]) {
					xArr[i] ^= xArr[j];
					xArr[j] ^= xArr[i];
					xArr[i] ^= xArr[j];
				}
			}
		}
		return xArr;
	}

	/**
	 * 测试字符串宽度
	 * @param str
	 * @param size 字符串的大小
	 * @return - 字符串的宽度
	 */
	public static float getTextWidth(String str, int size,Paint paint) {
		paint.setTextSize(size);
		return paint.measureText(str);
	}
	
	/**
	 * 判断一个点是否在矩形范围
	 * @param pointX - 点的X坐标
	 * @param pointY - 点的Y坐标
	 * @param rectX - 矩形的X坐标
	 * @param rectY - 矩形的Y坐标
	 * @param rectWid - 矩形的宽度
	 * @param rectHei - 矩形的高度
	 * @return - true: 范围内, false: 范围外
	 */
	public static boolean hitTestPoint1(float pointX, float pointY, int rectX,
										int rectY, int rectWid, int rectHei) {
		// (rectX, rectY) is the centre and the edges count as inside. Halves truncate, so an odd
		// width of 5 covers 2 px on each side of the centre.
		if(pointX >= rectX - rectWid/2 &&
		   pointX <= rectWid/2 + rectX &&
		   pointY >= rectY - rectHei/2 &&
		   pointY <= rectHei/2 + rectY)
			return true;
		else
			return false;
	}
	public static boolean hitTestPoint2(float pointX, float pointY, int rectX,
										int rectY, int rectWid, int rectHei) {
		// (rectX, rectY) is the top-left corner and the edges count as inside.
		if(pointX >= rectX &&
		   pointX <= rectX + rectWid &&
		   pointY >= rectY &&
		   pointY <= rectY + rectHei)
			return true;
		else
			return false;
	}

	/**
	 * 从Asset中读取Bitmap资源
	 *
	 * @param fileName 资源字符串
	 * @return
	 */
	public static Bitmap readBitmapFromAssetFile(String fileName) {
		Bitmap image = null;
		AssetManager am = Data.context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			// Any failure, including a missing asset, is logged and null is returned.
			QLog.i("","read bitmap happend error,error url is"+e.getMessage());
		}
		return image;
	}

	/**
	 * 导入图片 
	 * @param id
	 * @return
	 */
	public static Bitmap createBitmap(int id){
		Resources r = Data.context.getResources();
		return BitmapFactory.decodeResource(r,id);
	}
	/**
	 * 显示透明矩形
	 * @param g
	 * @param color
	 * @param alpha
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void setAlpha(Canvas g, int color, int alpha, float x,
								float y, float w, float h,Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawRect(x, y, x + w, y + h, paint);
		paint.reset();
	}
	
	
	/**
	 * 左右反转
	 * @param g 画布
	 * @param im - 图片
	 * @param x - 画笔X
	 * @param y - 画笔Y
	 * @param ix - 图像X(源X坐标点)
	 * @param iy - 图像Y(源Y坐标点)
	 * @param w - 宽度
	 * @param h - 高度
	 */
	public static void paintFImage(Canvas g, Bitmap im, int x, int y, int ix,
								   int iy, int w, int h,Paint paint) {

		if (im != null) {
			Matrix m = new Matrix();
			m.postTranslate(-im.getWidth(), 0);
			m.postScale(-1, 1); // 横向镜像
			m.postTranslate(x, y);
			// Allocates a new mirrored bitmap on every call. The crop rectangle must lie within
			// im, or createBitmap throws.
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h, m, true);
			g.drawBitmap(img, x, y, paint);

		}
	}
	/**
	 * 设置旋转(跟原点无关)
	 * @param im
	 * @param g
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 * @param a 角度
	 */
	public static void  paintRotateImage(Bitmap im,  Canvas g,
										 float x, float y, float dx, float dy, float a,Paint paint) {
		if (im == null) {
			return;
		}
		Matrix m = new Matrix();
		// Same anchor scheme: (dx, dy) of the image ends up at (x, y), and the image turns about
		// it.
		m.postTranslate(-dx, -dy);// 必须加上这句话,否则位于左上角,达不到原地旋转的效果
		m.postRotate(a);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}

	/**
	 * 翻转图片的方向
	 * @param src
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap convert(Bitmap src, int width, int height) {
		int w = src.getWidth();
		int h = src.getHeight();

		Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas cv = new Canvas(newBitmap);
		Matrix m = new Matrix();
		// The two flips together turn the image 180 degrees, and with -90 the net turn is 90
		// degrees. The result is stretched back into the original w x h.
		m.postScale(1, -1); // 镜像垂直翻转
		m.postScale(-1, 1); // 镜像水平翻转
		m.postRotate(-90); // 旋转-90度

		Bitmap rotated = Bitmap.createBitmap(src, 0, 0, w, h, m, true);

		cv.drawBitmap(rotated,
					  new Rect(0, 0, rotated.getWidth(), rotated.getHeight()),
					  new Rect(0, 0, w, h), null);

		return newBitmap;
	}
	/**
	 * 图片缩放
	 * @param im
	 * @param g
	 * @param x
	 * @param y
	 * @param dx
	 * @param dy
	 * @param sf 缩放比例
	 * @param paint 画笔
	 */
	public static void paintSF( Bitmap im, Canvas g, float x, float y,float dx, float dy, float sf,Paint paint) {
		if (im == null) {
			return;
		}
		Matrix m = new Matrix();
		m.postTranslate(-dx, -dy);// 位于坐标原点，进行缩放
		m.postScale(sf, sf);// 位于坐标点中，进行缩放完毕
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	/**
	 * 加载图片资源
	 *
	 * @param context
	 * @param resId
	 * @return
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 but has no alpha channel.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (Exception e) {
			OutPut("TOOL readBitMap close error" + e.getMessage());
		}
		return bitmap;
	}
	
	/**
	 * 判断物体是否碰撞
	 * @param x1
	 * @param y1
	 * @param w1
	 * @param h1
	 * @param x2
	 * @param y2
	 * @param w2
	 * @param h2
	 * @return
	 */
	public static boolean isHit(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2){
		// Centre-based overlap test. Touching edges do not count. Each half truncates separately,
		// so widths of 5 and 5 allow a centre distance of up to 3.
		return (Math.abs(x1 - x2) < w1 / 2 + w2 / 2
				&& Math.abs(y1 - y2) < h1 / 2 + h2 / 2 );
	}
	
	/**
	 * 绘制字符串
	 * @param g
	 * @param text
	 * @param x
	 * @param y
	 * @param size
	 * @param align
	 * @param color
	 * @param alpha
	 * @param paint
	 */
	public static void drawText(Canvas g, String text,float x, float y, int size, Paint.Align align, int color,int alpha,Paint paint){
		paint.setAntiAlias(true);
		Paint.FontMetrics fm = new Paint.FontMetrics();
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		g.drawText(text, x, y-fm.ascent, paint);
		paint.reset();
	}
	//绘制可换行的文字
	public static void paintTextLines(Canvas g, String str, int color,
									  int x, int y, int w,int textsize, int _align,Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(Paint.Align.LEFT);
		// Wraps by character count, using the width of one full-width glyph as the width of every
		// character. For w = 200 and a 20-px glyph that is 10 characters per line, so 25
		// characters take 3 rows.
		int str_W = getStrWH(g, paint,textsize)[0];//获得字体的宽度
		int str_H = getStrWH(g, paint,textsize)[1];//获得字体的高度
		int word_Num = w / str_W;// 每行字数
		int row_Num = str.length() / word_Num;
		if (str.length() > word_Num * row_Num) {
			row_Num++;
		}
		for (int i = 0; i < row_Num; i++) {
			g.drawText(str,
					   0,
					   str.length() < word_Num ? str.length() : word_Num, x, i
					   * str_H + y, paint);
			if (str.length() > word_Num) {
				str = str.substring(word_Num);
			}
		}

	}

	public static int Imgid(String s, int xh) {
		String str = s + xh;
		// Looks up a drawable named s followed by xh, so "btn" and 3 give "btn3". getIdentifier
		// returns 0 when no such drawable exists.
		return Data.context.getResources().getIdentifier(str, "drawable",
															 Data.context.getPackageName());

	}
		/**
		 * 图片倾斜
		 * @param bm 要倾斜的图片
		 * @param rotate 角度
		 * @return 倾斜后的图片
		 */
		public static Bitmap getRotateBitmap(Bitmap bm, int rotate){
			Bitmap bitmap;
			Matrix m = new Matrix();
			// Rotates about the centre. For angles other than multiples of 90, the output is
			// larger than bm. Returns null if creation fails.
			m.setRotate(rotate,
						(float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
			try{
				bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
											 bm.getHeight(), m, true);
			}catch(Exception e){
				OutPut("TOOL getRotateBitmap happend error"+e.getMessage());
				bitmap = null;
			}
			return bitmap;
		}
		
		/**
		 * 绘制带旋转角度的图像
		 * @param g 画布
		 * @param im - 图片
		 * @param x - 画笔X
		 * @param y - 画笔Y
		 * @param angle  角度
		 * @param px  图像的参考点X
		 * @param py  图像的参考点Y
		 */
		public static void drawBitmapAngle(Canvas g, Bitmap im, int x, int y, int angle, float px, float py, Paint paint) {
			if (im == null) {
				return;
			}
			Matrix matrix = new Matrix();
			// setTranslate followed by preRotate rotates the image about (px, py) first, then
			// places it at (x, y).
			matrix.setTranslate(x,y);
			matrix.preRotate(angle,px,py);
			g.drawBitmap(im,matrix,paint);
		}
		
		/**
		 * 绘制带旋转角度和缩放的图像
		 * @param g 画布
		 * @param im - 图片
		 * @param x - 画笔X
		 * @param y - 画笔Y
		 * @param angle  角度
		 * @param px  图像的参考点X
		 * @param py  图像的参考点Y
		 * @param sf - 缩放比例
		 * @param paint - 画笔 
		 */
		public static void drawBitmapAngleSize( Canvas g, Bitmap im,
												int x, int y, int angle, float px, float py,float sf,Paint paint) {

			if (im == null) {
				return;
			}
			Matrix m = new Matrix();
			m.preRotate(angle, px, py);// 在图片上进行旋转度(px,py)是一个坐标点
			m.postTranslate(-px, -py);
			m.postScale(sf, sf);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}
		
		/**
		 * 裁图绘制
		 * @param g 画布
		 * @param im - 图片
		 * @param x - 画笔X
		 * @param y - 画笔Y
		 * @param ix - 图像X(源X坐标点)
		 * @param iy - 图像Y(源Y坐标点)
		 * @param w - 宽度
		 * @param h - 高度
		 */

		public static void paintImage(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, Paint paint) {

			// Saving before clipping keeps the clip from leaking into later draws on this canvas.
			// Every path, including the catch below, must restore once.
			g.save();
			
			if (im != null) {
				// Only the w x h cell at (ix, iy) of the source shows. The whole bitmap is shifted
				// so that this cell lands at (x, y).
				g.clipRect(x, y, x+w, y+h);
				float drawX = x - ix;
				float drawY = y - iy;
				
				try{
					g.drawBitmap(im, drawX, drawY, paint);
				}catch(Exception e){
					g.restore();
					return ;
				}
				
			}
			
			g.restore();
		}
		
		/**
		 * 裁图绘制并旋转
		 * @param g 画布
		 * @param im - 图片
		 * @param x - 画笔X
		 * @param y - 画笔Y
		 * @param ix - 图像X(源X坐标点)
		 * @param iy - 图像Y(源Y坐标点)
		 * @param w - 宽度
		 * @param h - 高度
		 * @param rotate - 旋转度数
		 */
		public static void paintBitmapClipRotate(Canvas g, Bitmap im,
												 int x, int y, int ix, int iy, int w,
												 int h, int rotate, Paint paint) {

			g.save();
			if (im != null) {
				// Cuts the cell out into new bitmaps on every call. (x, y) is the top-left of the
				// rotated result.
				Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
				Matrix m = new Matrix();
				m.setRotate(rotate, (float) img.getWidth(),
							(float) img.getHeight());

				Bitmap img1 = Bitmap
					.createBitmap(img, 0, 0, img.getWidth(),
								  img.getHeight(), m, true);

				g.drawBitmap(img1, x, y, paint);
			}

			g.restore();
		}
		
		/**
		 * 区分对像的旋转
		 * @param g 画布
		 * @param im - 图片
		 * @param x - 画笔X
		 * @param y - 画笔Y
		 * @param ix - 图像X(源X坐标点)
		 * @param iy - 图像Y(源Y坐标点)
		 * @param w - 宽度
		 * @param h - 高度
		 * @param rotate - 旋转度数
		 * @param px - 旋转参考X
		 * @param py - 旋转参考Y
		 */
		public static void drawBitmapOfMatrix(Canvas g, Bitmap im, int x, int y, int ix,
											  int iy, int w, int h, int rotate, int px, int py, Paint paint) {
			g.save();
			if (im != null) {
				Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
				Matrix m = new Matrix();
				m.setRotate(rotate, px, py);

				Bitmap img1 = Bitmap.createBitmap(img, 0, 0, img.getWidth(),img.getHeight(), m, true);

				g.drawBitmap(img1, x, y, paint);
			}
			g.restore();
		}
		/**
		 * 保存游戏记录
		 * @param n
		 * @param _context
		 */
		public static void SaveInt(int n, Context _context) {
			try {
				// SaveInt, SaveStr, readInt and readString all share "num.d", so each save
				// overwrites the other's value. The reader must match whichever writer ran last.
				FileOutputStream fos = _context.openFileOutput("num.d",Context.MODE_PRIVATE);
				DataOutputStream dos = new DataOutputStream(fos);
				dos.writeInt(n);
				dos.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * 保存记录
		 * 
		 * @param _str
		 * @param _context
		 */
		public static void SaveStr(String _str,Context _context) {

			try {
				FileOutputStream fos = _context.openFileOutput("num.d",
															   Context.MODE_PRIVATE);
				DataOutputStream dos = new DataOutputStream(fos);
				dos.writeUTF(_str);
				dos.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * 读取游戏记录
		 * @param _context
		 */
		public static int readInt(Context _context) {
			// Returns 0 when the file is missing or unreadable.
			int n = 0;
			try {
				FileInputStream fis = _context.openFileInput("num.d");
				DataInputStream dis = new DataInputStream(fis);
				n = dis.readInt();
				dis.close();
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return n;
		}
		/**
		 * 读取游戏存贮记录
		 * 
		 * @param _context
		 * @return
		 */
		public static String readString(Context _context) {
			// Returns "" when the file is missing or unreadable.
			String str = "";
			try {
				FileInputStream fis = _context.openFileInput("num.d");
				DataInputStream dis = new DataInputStream(fis);
				str = dis.readUTF();

				dis.close();
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return str;
		}
		/**
		 * 按钮触控检测
		 *
		 * @param x
		 * @param x1
		 * @param y
		 * @param y1
		 * @param w
		 * @param h
		 * @param w1
		 * @param h1
		 * @return
		 */
		public static boolean isHitRect(float x, float x1, float y, float y1,int w, int h, int w1, int h1) {
			// w and w1 are x offsets from x1, and h and h1 are y extents above and below y1.
			return x >= w + x1 && x <= w1 + x1 && y >= y1 - h && y <= h1 + y1;
		}
		
		/**
		 * 获取两个(多个)矩形是否相交
		 * @param _x 精灵2的x坐标
		 * @param _y 精灵2的y坐标
		 * @param _w 精灵2的w坐标
		 * @param _h 精灵2的h坐标
		 * @param _x1 精灵1的x坐标
		 * @param _y1 精灵1的y坐标
		 * @param _w1 精灵1的w坐标
		 * @param _h1 精灵1的h坐标
		 * @return true:相交, false:不相交
		 */
		public static boolean isHitZx(float _x,float _y, float _w, float _h, float _x1, float _y1, float _w1, float _h1){
			return (Math.abs(_x - _x1) < (_w + _w1) / 2 && Math.abs(_y - _y1) < (_h + _h1) / 2);
		}
		/**
		 * 创建震动对像
		 * @return 震动对像
		 */
		public static Vibrator createVibrator(){
			return (Vibrator)Data.context.getSystemService(Context.VIBRATOR_SERVICE);
		}
		/**
		 * 开始震动
		 * @param vibrator 震动对像
		 * @param sleepTime 睡眠时间
		 * @param zhenTime 振动时间
		 * @param loop 重复开始的下标, -1为不重复
		 */
		public static void startZhenDong(Vibrator vibrator,long sleepTime,long zhenTime,int loop){
			// The pattern alternates off and on times. loop is an index into these 4 entries,
			// where -1 means play once and 0 repeats from the start.
			long[] pattern = {sleepTime, zhenTime, sleepTime, zhenTime};
			vibrator.vibrate(pattern,loop);
		}
		/**
		 * 停止震动
		 * @param vibrator 震动对像
		 */
		public static void stopZhenDong(Vibrator vibrator){
			if(vibrator!=null){
				vibrator.cancel();
			}
		}
		/**
		 *  字符串转化成Boolean值
		 * @param str
		 * @return
		 */
		public static boolean StringToBoolean(String str){
			// Matches lowercase "true" exactly. A null str throws.
			return str.equals("true");
		}
		/**
		 * 获取当前日期和时间
		 * @return
		 */
		public static String getCurDate(){
			// Result is 14 digits: yyyyMMdd from getCurrentDate followed by HHmmss.
			return getCurrentDate()+getCurrentTime();//形式如:yyyyMMddHHmmss
		}
		/**
		 * 获取当前时间
		 * @return
		 */
		public static final String getCurrentTime() {
			// 取得系统当前时间
			Calendar calendar = Calendar.getInstance();
			// 获取小时信息
			int hour = calendar.get(Calendar.HOUR);
			int min = calendar.get(Calendar.MINUTE);
			int sec = calendar.get(Calendar.SECOND);
			// 12小时制转24小时制
			int flag = calendar.get(Calendar.AM_PM);
			// HOUR runs 0 to 11, so adding 12 for PM gives 0 to 23.
			hour = flag == Calendar.PM ? (12 + hour) : hour;

			StringBuffer sb = new StringBuffer();
			sb.append(hour < 10 ? "0" : "").append(hour);
			sb.append(min < 10 ? "0" : "").append(min);
			sb.append(sec < 10 ? "0" : "").append(sec);
			return sb.toString();
		}
		/**
		 * 获取当前日期
		 * @return
		 */
		public static final String getCurrentDate() {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			StringBuffer sb = new StringBuffer();
			sb.append(year);
			sb.append(month < 10 ? "0" : "").append(month);
			sb.append(day < 10 ? "0" : "").append(day);
			return sb.toString();
		}
		// 将秒数转成 时：分：秒 形式
		public static String getSMH(int second){
			String smh = "";
			// Fields are zero-padded and separated by a full-width colon "：". Hours are not
			// wrapped at 24. For example, 3725 gives "01：02：05".
			int h = second/3600;
			if(h<10){
				smh+="0"+h+"：";
			}else{
				smh+=h+"：";
			}

			int m = second%3600/60;
			if(m<10){
				smh+="0"+m+"：";
			}else{
				smh+=m+"：";
			}
			int s = second%3600%60;
			if(s<10){
				smh+="0"+s;
			}else{
				smh+=s;
			}
			return smh;
		}
		/**
		 * 判断两个字符串是否相等
		 * @param str1
		 * @param str2
		 * @return
		 */
		public static boolean equalString(String str1,String str2){
			// Returns false whenever either string is null, even when both are null.
			return (str1!=null&&str2!=null&&str1.length() == str2.length() && str1.equals(str2));
		}
		
		/**
		 * 绘制空心矩形
		 * @param g 画布
		 * @param x,y 帧的位置
		 * @param width, height 帧的大小
		 * @param color 矩形要绘制的颜色
		 * @param paint 画笔
		 */
		public static void PaintNullRect(Canvas g, int x, int y, int w, int h, int color, Paint paint){
			// The STROKE style is cleared by the reset below.
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(color);
			g.drawRect(x,y,x+w, y+h,paint);
			paint.reset();
		}
		/**
		 * 将二维数组转成字符串
		 * @param arr
		 * @return
		 */
		public static String intArrToStrTwo(int[][] arr){
			String str = "";
			for(int i = 0; i < arr.length; i++){
				for(int j = 0; j < arr[i].length; j++){
					// Rows are flattened with no row boundary: {{1,2},{3}} gives "1|2|3|".
					str += arr[i][j]+"|";
				}
			}
			return str;
		}
		/**
		 * 判断字符串为不为空
		 * @param str
		 * @return true-不为空、false-为空
		 */
		public static boolean isNotNullStr(String str){
			// Also treats the literal text "null" as empty, unlike strIsNull.
			return str != null && !"null".equals(str) && str.length() != 0;
		}
	/**
	 * 显示有负号的数字
	 *
	 * @param g
	 * @param im
	 * @param number
	 * @param x
	 * @param y
	 */
	public static void paintNumAddSym(Canvas g, Bitmap im,
									  int number, int x, int y,Paint paint) {

		String num_str = "" + Math.abs(number);
		int w = im.getWidth() / 11;
		int h = im.getHeight();
		for (int i = 0; i < num_str.length(); i++) {
			int num = Integer.parseInt("" + num_str.charAt(i));
			paintImage(g, im, x + i * w, y, num * w, 0, w, h,paint);
		}
		// This overload always draws the sign cell.
		paintImage(g, im, x - w, y, w * 10, 0, w, h, paint);
	}

	//获取当前血量长度
	public static int getCurHpWidth(int curHP, int totalHP, int rectWidth) {
		int result;
		// When totalHP >= rectWidth, both sides are scaled by 1000 to keep precision in integer
		// division. For cur 50, total 300, width 100: 300000/100 = 3000, and 50000/3000 = 16.
		if (totalHP >= rectWidth) {
			result = curHP * 1000 / (totalHP * 1000 / rectWidth);
		} else {
			// Otherwise the bar is scaled directly. For total 50, width 100, cur 25: 100 * 25 / 50
			// = 50.
			result = rectWidth * curHP / totalHP;
		}
		// The result is capped at the bar width when curHP exceeds totalHP.
		if (result > rectWidth)
			result = rectWidth;
		return result;
	}


	/**
	 * 将byte数组转化成String
	 * @param arr
	 * @return
	 */
	public static String byteArrayToStr(byte[] arr){
		String lvStr = "";
		for(int i = 0; i < arr.length; i++){
			lvStr += arr[i]+"/";
		}
		return lvStr;
	}

	/**
	 * 将int数组转化成String
	 * @param arr
	 * @return
	 */
	public static String intArrayToStr(int[] arr){
		String lvStr = "";
		for(int i = 0; i < arr.length; i++){
			lvStr += arr[i]+"/";
		}
		return lvStr;
	}

	/**
	 * String转int
	 * @param str
	 * @return
	 */
	public static int strToInt(String str){
		return Integer.parseInt(str);
	}
	/**
	 * 获取字符串的字节长度
	 * @param str
	 * @return
	 */
	public static int getBytes(String str){
		// Uses the platform default charset, so the count depends on that encoding.
		return str.getBytes().length;//使用默认字符集,可以自己设定编码集
	}

	/**
	 * 绘制多行字符
	 * @param g
	 * @param color 颜色
	 * @param str 需要绘制的字符
	 * @param x X坐标
	 * @param y Y坐标
	 * @param w 宽度
	 * @param textsize 字体大小
	 * @param _align 对齐
	 * @param paint 画笔
	 */
	public static void paintString(Canvas g,int color, String str, int x,
								   int y, int w, int textsize, Paint.Align _align,Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(_align);
		// Same wrapping rule as paintTextLines, but with the given alignment, and the Paint is
		// reset afterwards.
		int str_W = getStrWH(g, paint,textsize)[0];
		int str_H = getStrWH(g, paint,textsize)[1];
		int word_Num = w / str_W;// 每行字数
		int row_Num = str.length() / word_Num;
		if (str.length() > word_Num * row_Num) {
			row_Num++;
		}
		for (int i = 0; i < row_Num; i++) {
			g.drawText(str,
					   0,
					   str.length() < word_Num ? str.length() : word_Num, x, i
					   * str_H + y, paint);
			if (str.length() > word_Num) {
				str = str.substring(word_Num);
			}
		}
		paint.reset();
	}

	/**
	 * 设置字体大小，色彩，居中对齐
	 * @param color - 字体颜色
	 * @param size - 字体大小
	 * @param font - 字体样式
	 * @param paint - 画笔
	 */
	public static void setPaintStyle(int color, int size, String font, Paint paint){
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
	}
	/**
	 * 按分隔符绘制多行字符串
	 */
	public static void  paintString(Canvas g, int color, String str,String sign, int x, int y,int textsize,
									String typeName, Paint.Align _align,Paint paint){
		paint.setColor(color);
		paint.setTextAlign(_align);
		// Only the pieces that splitString returns are drawn, each one line height below the
		// previous.
		String[] strArr = splitString(str, sign);
		for(int i = 0; i < strArr.length; i++){
			g.drawText(strArr[i], x, y+i*getStrWH(g, paint, textsize)[1], paint);

		}
		paint.reset();
	}
	/**
	 * 将String转化成String数组
	 * @param str: 原字符串
	 * @param sep: 分隔符
	 * @return String[]：字符串数组
	 */
	public static String[] splitString(String str, String sep){
		// The input is trimmed first. sep is compared one character at a time, so the array gets
		// one entry per occurrence. Text after the last separator is not returned: "a,b,c" with
		// "," gives {"a","b"}.
		String s = str.trim();

		int Max = 0;

		for(int i = 0; i < s.length(); i++){
			if((""+s.charAt(i)).equals(sep))
				Max++;
		}

		String[] tempStr = new String[Max];

		for(int i = 0; i < tempStr.length; i++){
			tempStr[i] = s.substring(0,s.indexOf(sep));
			s = s.substring(s.indexOf(sep)+1);
		}

		return tempStr;
	}
	
	/**
	 * 返回单个字符的宽度和高度
	 * @param g
	 * @param paint 画笔
	 * @return {宽度, 高度}
	 */
	public static int[] getStrWH(Canvas g, Paint paint, int textsize) {
		// setFlags replaces every flag with anti-aliasing alone. The text size also stays on the
		// Paint after this returns.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		int[] WH = new int[2];
		Rect rect  =new Rect();
		paint.setTextSize(textsize);

		// A single full-width CJK glyph serves as the reference cell size for the wrapping
		// helpers.
		paint.getTextBounds("龙", 0, 1, rect);
		WH[0] = rect.width();
		WH[1] = rect.height();
		return WH;
	}
	/**
	 * 获得字符串的宽度
	 * @param g
	 * @param str
	 * @param paint
	 * @return
	 */
	public static float getStrWidth(Canvas g, String str, Paint paint){
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		return paint.measureText(str);
	}
	/**
	 * 画数字
	 * 
	 * @param g
	 * @param im
	 *            ：图片
	 * @param nums
	 *            ：数字
	 * @param x
	 *            ：X坐标
	 * @param y
	 *            ：Y坐标
	 * @param _align
	 *            ：对齐方式(0左, 1中, 2右)
	 * @param paint
	 */
	public static void paintNums(Canvas g, Bitmap im,
								 int nums, int x, int y, byte _align, Paint paint) {
		// Draws a number from a strip of 10 equal digit cells, 0 to 9 from left to right. The sign
		// is dropped.
		g.save();
		if (im != null) {
			String num_str = "" + Math.abs(nums);
			int w = im.getWidth() / 10;
			int h = im.getHeight();
			int align_x = 0;
			switch (_align) {
				case 0:
					align_x = 0;
					break;
				case 1:
					// Centre alignment shifts left by half the total width. For 123 with 20-px
					// cells, align_x = 30. Right alignment (2) shifts by the full width, and any
					// other value behaves like left alignment.
					align_x = num_str.length() * w / 2;
					break;
				case 2:
					align_x = num_str.length() * w;
					break;
			}

			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				int drawX = i * w + x - align_x;
				try{
					// y is the vertical centre of the digits.
					paintImage(g, im, drawX, y - h / 2, num * w, 0, w, h,paint);
				}catch(Exception e){
					// Restores before the early return so the save above stays balanced.
					g.restore();
					return;
				}


			}
		}
		g.restore();
	}

	// 整数平方根(逐位求解)
	public static int sqrt(int x) {
		int y = 0;
		// b walks down the even powers of two from 2^30, one result bit per pass.
		for(int b = 1 << 30; b > 0; b >>= 2) {
			if(x >= y + b) {
				x -= y + b;
				y = (y >> 1) + b;
			}
			else {
				y = (y >> 1);
			}
		}
		return y;
	}

	/**
	 * 绘制矩形
	 * @param style 0为空心, 其他为实心
	 */
	public static void drawRect(Canvas g, int x, int y, int width, int height, int color, int style, Paint paint) {
		paint.setColor(color);
		if (style == 0) {
			paint.setStyle(Paint.Style.STROKE);
		} else {
			paint.setStyle(Paint.Style.FILL);
		}
		// Unlike most helpers here, this one leaves its colour and style on the Paint.
		g.drawRect(x, y, x + width, y + height, paint);
	}
		
}

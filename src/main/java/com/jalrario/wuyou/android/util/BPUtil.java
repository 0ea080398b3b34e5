/*
 * Generates a picture check code. createBitmap picks four random characters from CHARS and stores
 * them as the current code. It draws them in dark random colours at varying heights on a 100x40
 * white bitmap, then adds three random lines over them. getCode returns the text of the most
 * recently drawn bitmap, so input should be compared with it only after createBitmap has run.
 */
package com.jalrario.wuyou.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** 验证码图片 */
public class BPUtil {

	private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
	private static final int CODE_LENGTH = 4;
	private static final int WIDTH = 100, HEIGHT = 40, FONT_SIZE = 26;

	/**
	 * A lazily created single instance shared by all callers, so each createBitmap replaces the
	 * code any earlier caller drew.
	 */
	private static BPUtil bpUtil;

	private final Random random = new Random();
	private String code = "";

	public static BPUtil getInstance() {
		if (bpUtil == null) {
			bpUtil = new BPUtil();
		}
		return bpUtil;
	}

	/** 生成新的验证码并画出 */
	public Bitmap createBitmap() {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < CODE_LENGTH; i++) {
			buffer.append(CHARS[random.nextInt(CHARS.length)]);
		}
		code = buffer.toString();

		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(FONT_SIZE);
		for (int i = 0; i < code.length(); i++) {
			// Each channel is capped at 149, which keeps the characters well darker than the white
			// background; the noise lines below use the full range of 0 to 255.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Character i starts at x = 10 + 22i, so the four sit at 10, 32, 54 and 76 within the
			// width of 100. The baseline varies from 28 to 35.
			canvas.drawText(String.valueOf(code.charAt(i)), 10 + i * 22, 28 + random.nextInt(8), paint);
		}
		for (int i = 0; i < 3; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
					random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	/** 最后一次画出的验证码 */
	public String getCode() {
		return code;
	}
}

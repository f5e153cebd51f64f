/*
 * Decodes image bytes into a Bitmap, optionally downsampling toward a pixel budget or a minimum
 * side length, where -1 disables that limit. decodeBitmap reads the bounds first.
 * computeSampleSize then rounds the ratio from calculateSampleRatio, and a density pair rescales
 * the sampled image toward the budget.
 */
package com.selmetia.sdk.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class BitmapDecoder {
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int sampleRatio = calculateSampleRatio(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		// Ratios up to 8 round up to a power of two, and larger ones up to a multiple of 8: 3
		// gives 4, 6 gives 8, 13 gives 16.
		if (sampleRatio <= 8) {
			roundedSize = 1;
			while (roundedSize < sampleRatio) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (sampleRatio + 7) / 8 * 8;
		}

		return roundedSize;
	}

	public static Bitmap decodeBitmap(byte[] bytes, boolean boundOnly,
			int minSideLength, int maxNumOfPixels) {
		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// When true, the bytes are decoded twice, first for bounds and then downsampled; when
		// false, once at full size.
		if (boundOnly) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

			options.inSampleSize = BitmapDecoder.computeSampleSize(options, minSideLength, maxNumOfPixels);

			// Not present on every platform version, so it is set by reflection.
			try {
				Field allocTypeField = BitmapFactory.Options.class.getField("inNativeAlloc");
				allocTypeField.setBoolean(options, true);
			} catch (Exception ex) {
			}

			// Both values are sides of squares: the sampled pixel count and maxNumOfPixels pixels. The
			// decoder then scales by their ratio.
			double srcDensity = Math.sqrt(options.outWidth * options.outHeight / Math.pow(options.inSampleSize, 2));
			double destDensity = Math.sqrt(maxNumOfPixels);
			// For example, 4000x3000 with a budget of 1,000,000 samples by 4, giving srcDensity
			// near 866 and destDensity 1000. The 1000x750 sample is then scaled to about 1155x866.
			if (options.inSampleSize > 1 || srcDensity > destDensity) {
				options.inDensity = (int) srcDensity;
				options.inTargetDensity = (int) destDensity;
				options.inScaled = true;
			}

			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;

			ByteArrayInputStream inputStream = null;
			try {
				inputStream = new ByteArrayInputStream(bytes);
				// Any exception, including OutOfMemoryError, leaves bitmap null, and null is
				// returned.
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			} catch (OutOfMemoryError ex) {
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		} else {
			options.inPurgeable = true;
			options.inInputShareable = true;

			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
					options);
		}

		return bitmap;
	}


	private static int calculateSampleRatio(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		// maxNumOfPixels works as a pixel budget. For example, 4000x3000 with 1,000,000 gives
		// floor(sqrt(12)) = 3, and -1 gives 1.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.floor(Math.sqrt(w * h / maxNumOfPixels));

		// For example, 4000x3000 with minSideLength 500 gives 6, and -1 gives 128.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		// If the side limit allows less sampling than the budget needs, the budget wins.
		if (upperBound < lowerBound) {
			return lowerBound;
		}

		// With both limits set and compatible, the side limit wins, so 4000x3000 with 500 and
		// 1,000,000 returns 6.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
}

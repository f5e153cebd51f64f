/*
 * Checks BitmapDecoder's sample size and decoding under Robolectric. computeSampleSize is given
 * Options carrying only outWidth and outHeight, and -1 stands for no limit on that side. The
 * larger of the width ratio and the square-root pixel ratio wins, rounded up to a power of two up
 * to 8 and to a multiple of 8 above that. decodeBitmap is run on a PNG that ImageIO builds in
 * memory.
 */
package com.selmetia.sdk.other;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size fields are set; nothing is decoded to fill them.
        options.outWidth = width;
        options.outHeight = height;
        return BitmapDecoder.computeSampleSize(options, maxWidth, maxHeight);
    }

    @Test
    public void sampleSizeFollowsTheLargerRatioAndRoundsIt() {
        assertEquals(1, sampleSize(4000, 3000, -1, -1));
        // Pixel budget only: floor(sqrt(12)) = 3, rounded up to a power of two.
        assertEquals(4, sampleSize(4000, 3000, -1, 1000000));
        // The width ratio 6 is larger than the budget's 3, so it wins.
        assertEquals(8, sampleSize(4000, 3000, 500, 1000000));
        // Ratios above 8 round up to a multiple of 8.
        assertEquals(16, sampleSize(6500, 6500, 500, -1));
    }

    @Test
    public void decodesAnImageWholeOrSampledToThePixelBudget() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 64×48 image (3072 pixels), encoded on the desktop JVM so the test needs no image file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();

        // With sampling off and both limits -1, the full 64×48 comes back.
        Bitmap whole = BitmapDecoder.decodeBitmap(bytes, false, -1, -1);
        assertEquals(64, whole.getWidth());
        assertEquals(48, whole.getHeight());

        // 3072 / 192 = 16, whose square root is 4, a power of two, so both sides are divided by 4:
        // 64×48 becomes 16×12.
        Bitmap sampled = BitmapDecoder.decodeBitmap(bytes, true, -1, 192);
        assertEquals(16, sampled.getWidth());
        assertEquals(12, sampled.getHeight());
    }
}

/*
 * Builds test photos and turns them into the byte forms the app reads: a JPEG in memory or on
 * disk, and an NV21 camera preview frame. withVin and withoutVin make ARGB_8888 bitmaps, and jpeg,
 * writeJpeg and nv21 take any bitmap, so they can be chained in either order. No state is kept
 * between calls.
 */
package standin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test pictures: photos that carry a VIN the way the VIN-reading stand-ins read it (VinPlate). */
public final class VinPhotos {
    private VinPhotos() {
    }

    public static Bitmap withVin(String vin, int width, int height) {
        // The pixel array from VinPlate.draw must hold width × height entries, since it is read
        // with a stride of width.
        return Bitmap.createBitmap(VinPlate.draw(vin, width, height), width, height, Bitmap.Config.ARGB_8888);
    }

    /** A photo without a VIN: a plain grey-blue gradient. */
    public static Bitmap withoutVin(int width, int height) {
        // Every row gets the same horizontal ramp; for example, with width 100 the pixel at x = 50
        // has red and green 60 + 120·50/100 = 120 and blue 200.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int level = 60 + 120 * x / width;
                // Alpha is forced to 0xFF so the picture is fully opaque; red and green carry the
                // same level and blue stays at 200.
                pixels[y * width + x] = 0xFF000000 | (level << 16) | (level << 8) | 200;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 92 on the 0–100 scale; the bytes are whatever the platform's JPEG encoder
        // writes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
        return out.toByteArray();
    }

    public static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        // Creates any missing parent directories first, so the stream below can open a file in a
        // new folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(bitmap));
        }
    }

    /** The photo as a camera preview frame (NV21) of the same size. */
    public static byte[] nv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // The luma plane comes first, one byte per pixel, then one interleaved chroma pair per 2×2
        // block; for 4×2 pixels that is 8 + 4 = 12 = 4·2·3/2 bytes. Width and height need to be
        // even for the chroma pairs to fit.
        byte[] out = new byte[width * height * 3 / 2];
        // uv is the write position in the chroma area, which starts right after the width × height
        // luma bytes.
        int uv = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int p = argb[j * width + i];
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                out[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each 2×2 block only, not averaged
                // over the block.
                if (j % 2 == 0 && i % 2 == 0) {
                    // NV21 stores V before U in each pair, so the V value is written first and the
                    // U value second.
                    out[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}

/*
 * Stands in for reading a VIN off a picture, which the OCR host and the offline VIN engine do and
 * which can't be had here. Both stand-ins read the same thing: a VIN drawn in the picture as a grid
 * of black and white cells that survives scaling and JPEG. The grid fills the middle of the picture
 * (10%..90% of the width, 30%..70% of the height), 17 columns (one per VIN character) by 8 rows:
 * row 0 alternates black/white starting with black, row 7 is its inverse, rows 1..6 hold the
 * character's index in ALPHABET as 6 bits, most significant first, black = 1. A picture without
 * such a grid has no VIN.
 */
package standin;

public final class VinPlate {
    /** The characters a VIN may hold (no I, O, Q). */
    public static final String ALPHABET = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    private static final int COLS = 17;
    private static final int ROWS = 8;
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BACKGROUND = 0xFF8A9BA8;

    private VinPlate() {
    }

    /** Grey levels (0..255) of ARGB pixels. */
    public static int[] luma(int[] argb) {
        int[] out = new int[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            out[i] = (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
        }
        return out;
    }

    /** The VIN in the picture (grey levels, row by row), or null when it holds none. */
    public static String read(int[] luma, int width, int height) {
        if (width < COLS * 2 || height < ROWS * 2 || luma.length < width * height) {
            return null;
        }
        boolean[][] black = new boolean[ROWS][COLS];
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                black[r][c] = cellLevel(luma, width, height, r, c) < 128;
            }
        }
        StringBuilder vin = new StringBuilder();
        for (int c = 0; c < COLS; c++) {
            if (black[0][c] != (c % 2 == 0) || black[ROWS - 1][c] == black[0][c]) {
                return null;
            }
            int index = 0;
            for (int r = 1; r <= 6; r++) {
                index = index * 2 + (black[r][c] ? 1 : 0);
            }
            if (index >= ALPHABET.length()) {
                return null;
            }
            vin.append(ALPHABET.charAt(index));
        }
        return vin.toString();
    }

    /** A picture (ARGB pixels, row by row) carrying the VIN; null when the text is not a VIN. */
    public static int[] draw(String vin, int width, int height) {
        if (vin == null || vin.length() != COLS) {
            return null;
        }
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, BACKGROUND);
        for (int c = 0; c < COLS; c++) {
            int index = ALPHABET.indexOf(vin.charAt(c));
            if (index < 0) {
                return null;
            }
            for (int r = 0; r < ROWS; r++) {
                boolean black;
                if (r == 0) {
                    black = c % 2 == 0;
                } else if (r == ROWS - 1) {
                    black = c % 2 != 0;
                } else {
                    black = ((index >> (6 - r)) & 1) == 1;
                }
                int x0 = cellX(width, c), x1 = cellX(width, c + 1);
                int y0 = cellY(height, r), y1 = cellY(height, r + 1);
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        pixels[y * width + x] = black ? BLACK : WHITE;
                    }
                }
            }
        }
        return pixels;
    }

    private static int cellX(int width, int c) {
        return width / 10 + (width * 8 / 10) * c / COLS;
    }

    private static int cellY(int height, int r) {
        return height * 3 / 10 + (height * 4 / 10) * r / ROWS;
    }

    /** Mean grey level of the middle half of one cell. */
    private static int cellLevel(int[] luma, int width, int height, int r, int c) {
        int x0 = cellX(width, c), x1 = cellX(width, c + 1);
        int y0 = cellY(height, r), y1 = cellY(height, r + 1);
        int qx = (x1 - x0) / 4, qy = (y1 - y0) / 4;
        long sum = 0;
        int n = 0;
        for (int y = y0 + qy; y < y1 - qy; y++) {
            for (int x = x0 + qx; x < x1 - qx; x++) {
                sum += luma[y * width + x];
                n++;
            }
        }
        return n == 0 ? 255 : (int) (sum / n);
    }
}

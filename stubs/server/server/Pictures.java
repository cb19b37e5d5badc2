// Stand-in for the app's server (not available here): the plain image work behind its answers (scale and sharpen, regions that differ from the border, fill from the surroundings, style filters).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;

final class Pictures {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** The image in bytes (PNG, JPEG, ...) as ARGB; IllegalArgumentException when it is none. */
    static BufferedImage read(byte[] data) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new IllegalArgumentException("not an image");
        return copy(img, BufferedImage.TYPE_INT_ARGB);
    }

    static BufferedImage copy(BufferedImage img, int type) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), type);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] jpeg(BufferedImage img, float quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        ImageWriter writer = writers.next();
        try (javax.imageio.stream.ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(quality);
            writer.write(null, new IIOImage(copy(img, BufferedImage.TYPE_INT_RGB), null, null), param);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    /** Bicubic scaling to w x h. */
    static BufferedImage scale(BufferedImage img, int w, int h) {
        if (img.getWidth() == w && img.getHeight() == h) return img;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** The enhance: scaled by zoom, then sharpened (amount 0.25 standard, 0.5 pro). */
    static BufferedImage enhance(BufferedImage img, int zoom, float amount) {
        BufferedImage big = copy(scale(img, img.getWidth() * zoom, img.getHeight() * zoom), BufferedImage.TYPE_INT_RGB);
        float a = amount;
        Kernel k = new Kernel(3, 3, new float[]{0, -a, 0, -a, 1 + 4 * a, -a, 0, -a, 0});
        return new ConvolveOp(k, ConvolveOp.EDGE_NO_OP, null).filter(big, null);
    }

    /** Alpha > 0 of a mask image, scaled to w x h. */
    static boolean[] alphaMask(BufferedImage mask, int w, int h) {
        int[] p = scale(mask, w, h).getRGB(0, 0, w, h, null, 0, w);
        boolean[] m = new boolean[w * h];
        for (int i = 0; i < p.length; i++) m[i] = (p[i] >>> 24) > 0;
        return m;
    }

    /** A mask as an image: colour where set, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] m, int w, int h, int rgb) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] p = new int[w * h];
        for (int i = 0; i < p.length; i++) p[i] = m[i] ? 0xFF000000 | rgb : 0;
        out.setRGB(0, 0, w, h, p, 0, w);
        return out;
    }

    /** Sets every pixel within r (square) of a set pixel. */
    static boolean[] dilate(boolean[] m, int w, int h, int r) {
        boolean[] out = m.clone();
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if (m[y * w + x])
                    for (int yy = Math.max(0, y - r); yy <= Math.min(h - 1, y + r); yy++)
                        for (int xx = Math.max(0, x - r); xx <= Math.min(w - 1, x + r); xx++) out[yy * w + xx] = true;
        return out;
    }

    /** A connected area that differs from the border's colour. */
    static final class Region {
        int left, top, right, bottom, area;
        boolean[] mask; // (right-left) x (bottom-top), true inside the area
        int meanRgb;
        double contrast; // mean distance from the border colour, 0..1
    }

    /**
     * The areas (4-connected) whose colour differs from the border's median colour by more than a
     * threshold, largest first; areas under minArea or over 85% of the image are left out.
     */
    static List<Region> regions(BufferedImage img, int max) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] p = img.getRGB(0, 0, w, h, null, 0, w);
        int[] border = new int[2 * (w + h)];
        int nb = 0;
        for (int x = 0; x < w; x++) { border[nb++] = p[x]; border[nb++] = p[(h - 1) * w + x]; }
        for (int y = 0; y < h; y++) { border[nb++] = p[y * w]; border[nb++] = p[y * w + w - 1]; }
        int[] bg = new int[3];
        for (int c = 0; c < 3; c++) {
            int[] v = new int[nb];
            for (int i = 0; i < nb; i++) v[i] = (border[i] >> (16 - 8 * c)) & 255;
            Arrays.sort(v);
            bg[c] = v[nb / 2];
        }
        int[] dist = new int[n];
        for (int i = 0; i < n; i++)
            dist[i] = Math.abs(((p[i] >> 16) & 255) - bg[0]) + Math.abs(((p[i] >> 8) & 255) - bg[1]) + Math.abs((p[i] & 255) - bg[2]);
        int minArea = Math.max(16, n / 1000);
        int[] label = new int[n];
        int[] queue = new int[n];
        List<Region> found = new ArrayList<>();
        int next = 0;
        for (int s = 0; s < n; s++) {
            if (dist[s] <= 60 || label[s] != 0) continue;
            next++;
            int head = 0, tail = 0;
            queue[tail++] = s;
            label[s] = next;
            int l = w, t = h, r = -1, b = -1;
            long sr = 0, sg = 0, sb = 0, sd = 0;
            while (head < tail) {
                int q = queue[head++], x = q % w, y = q / w;
                l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                sr += (p[q] >> 16) & 255; sg += (p[q] >> 8) & 255; sb += p[q] & 255; sd += dist[q];
                int[] nbrs = {x > 0 ? q - 1 : -1, x < w - 1 ? q + 1 : -1, y > 0 ? q - w : -1, y < h - 1 ? q + w : -1};
                for (int o : nbrs)
                    if (o >= 0 && label[o] == 0 && dist[o] > 60) { label[o] = next; queue[tail++] = o; }
            }
            if (tail < minArea || tail > n * 85L / 100) continue;
            Region reg = new Region();
            reg.left = l; reg.top = t; reg.right = r + 1; reg.bottom = b + 1; reg.area = tail;
            int bw = reg.right - l, bh = reg.bottom - t;
            reg.mask = new boolean[bw * bh];
            for (int k = 0; k < tail; k++) reg.mask[(queue[k] / w - t) * bw + queue[k] % w - l] = true;
            reg.meanRgb = (int) (sr / tail) << 16 | (int) (sg / tail) << 8 | (int) (sb / tail);
            reg.contrast = sd / (double) tail / 765.0;
            found.add(reg);
        }
        found.sort((a, c) -> c.area - a.area);
        return found.size() > max ? found.subList(0, max) : found;
    }

    /** A plain name of a colour: gray shades, or the hue's name. */
    static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
        if (hsb[2] < 0.2f) return "black";
        if (hsb[1] < 0.2f) return hsb[2] > 0.8f ? "white" : "gray";
        String[] names = {"red", "orange", "yellow", "green", "green", "cyan", "blue", "blue", "purple", "pink", "red"};
        return names[Math.min(names.length - 1, Math.round(hsb[0] * 10))];
    }

    /**
     * The hole filled from its surroundings: layer by layer from the edge inward, each pixel the
     * mean of its known neighbours, then smoothed by repeated averaging of the 4 neighbours.
     */
    static BufferedImage fill(BufferedImage img, boolean[] hole) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] p = img.getRGB(0, 0, w, h, null, 0, w);
        float[][] ch = new float[3][n];
        for (int i = 0; i < n; i++)
            for (int c = 0; c < 3; c++) ch[c][i] = (p[i] >> (16 - 8 * c)) & 255;
        boolean[] known = new boolean[n];
        int holes = 0;
        for (int i = 0; i < n; i++) { known[i] = !hole[i]; if (hole[i]) holes++; }
        int[] all = new int[holes];
        int[] layer = new int[holes];
        boolean[] queued = new boolean[n];
        int nl = 0, na = 0;
        for (int i = 0; i < n; i++) {
            if (!hole[i]) continue;
            all[na++] = i;
            if (hasNeighbour(known, i, w, h)) { layer[nl++] = i; queued[i] = true; }
        }
        int[] nextLayer = new int[holes];
        while (nl > 0) {
            for (int k = 0; k < nl; k++) {
                int q = layer[k], x = q % w, y = q / w, cnt = 0;
                float[] sum = new float[3];
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h || !known[yy * w + xx]) continue;
                        for (int c = 0; c < 3; c++) sum[c] += ch[c][yy * w + xx];
                        cnt++;
                    }
                for (int c = 0; c < 3; c++) ch[c][q] = sum[c] / cnt;
            }
            for (int k = 0; k < nl; k++) known[layer[k]] = true;
            int nn = 0;
            for (int k = 0; k < nl; k++) {
                int q = layer[k], x = q % w, y = q / w;
                int[] nbrs = {x > 0 ? q - 1 : -1, x < w - 1 ? q + 1 : -1, y > 0 ? q - w : -1, y < h - 1 ? q + w : -1,
                        x > 0 && y > 0 ? q - w - 1 : -1, x < w - 1 && y > 0 ? q - w + 1 : -1,
                        x > 0 && y < h - 1 ? q + w - 1 : -1, x < w - 1 && y < h - 1 ? q + w + 1 : -1};
                for (int o : nbrs) if (o >= 0 && !known[o] && !queued[o]) { queued[o] = true; nextLayer[nn++] = o; }
            }
            int[] swap = layer; layer = nextLayer; nextLayer = swap; nl = nn;
        }
        // a hole over the whole image has no surroundings: it becomes mid gray
        for (int k = 0; k < na; k++) if (!known[all[k]]) for (int c = 0; c < 3; c++) ch[c][all[k]] = 128;
        for (int it = 0; it < 40; it++)
            for (int k = 0; k < na; k++) {
                int q = all[k], x = q % w, y = q / w;
                for (int c = 0; c < 3; c++) {
                    float[] v = ch[c];
                    v[q] = (v[x > 0 ? q - 1 : q] + v[x < w - 1 ? q + 1 : q] + v[y > 0 ? q - w : q] + v[y < h - 1 ? q + w : q]) / 4;
                }
            }
        int[] out = new int[n];
        for (int i = 0; i < n; i++)
            out[i] = hole[i] ? 0xFF000000 | clamp(ch[0][i]) << 16 | clamp(ch[1][i]) << 8 | clamp(ch[2][i]) : p[i] | 0xFF000000;
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        result.setRGB(0, 0, w, h, out, 0, w);
        return result;
    }

    private static boolean hasNeighbour(boolean[] known, int q, int w, int h) {
        int x = q % w, y = q / w;
        for (int dy = -1; dy <= 1; dy++)
            for (int dx = -1; dx <= 1; dx++) {
                int xx = x + dx, yy = y + dy;
                if (xx >= 0 && yy >= 0 && xx < w && yy < h && known[yy * w + xx]) return true;
            }
        return false;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** base with over laid on where alpha of mask (both scaled to base's size) is set, in proportion to it. */
    static BufferedImage blend(BufferedImage base, BufferedImage over, BufferedImage mask) {
        int w = base.getWidth(), h = base.getHeight();
        int[] b = base.getRGB(0, 0, w, h, null, 0, w);
        int[] o = scale(over, w, h).getRGB(0, 0, w, h, null, 0, w);
        int[] m = scale(mask, w, h).getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < b.length; i++) {
            int a = m[i] >>> 24;
            if (a == 0) continue;
            int px = 0xFF000000;
            for (int s = 0; s <= 16; s += 8)
                px |= (((b[i] >> s) & 255) * (255 - a) + ((o[i] >> s) & 255) * a) / 255 << s;
            b[i] = px;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, b, 0, w);
        return out;
    }

    /** The style filters that styles.json names. */
    static BufferedImage filter(BufferedImage img, String name) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] p = img.getRGB(0, 0, w, h, null, 0, w);
        int[] o = new int[n];
        int[] edge = name.equals("edges") || name.equals("sketch") || name.equals("cartoon") ? sobel(p, w, h) : null;
        int block = Math.max(2, Math.max(w, h) / 48);
        for (int i = 0; i < n; i++) {
            int a = p[i] & 0xFF000000, r = (p[i] >> 16) & 255, g = (p[i] >> 8) & 255, b = p[i] & 255;
            int y = (299 * r + 587 * g + 114 * b) / 1000;
            switch (name) {
                case "grayscale": r = g = b = y; break;
                case "sepia": {
                    int sr = (int) (0.393 * r + 0.769 * g + 0.189 * b), sg = (int) (0.349 * r + 0.686 * g + 0.168 * b);
                    int sb = (int) (0.272 * r + 0.534 * g + 0.131 * b);
                    r = sr; g = sg; b = sb;
                    break;
                }
                case "invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                case "posterize": r = r / 64 * 85; g = g / 64 * 85; b = b / 64 * 85; break;
                case "edges": r = g = b = edge[i]; break;
                case "sketch": r = g = b = 255 - edge[i]; break;
                case "cartoon":
                    if (edge[i] > 96) r = g = b = 0;
                    else { r = r / 64 * 85; g = g / 64 * 85; b = b / 64 * 85; }
                    break;
                case "warm": r = r * 115 / 100; b = b * 85 / 100; break;
                case "cool": r = r * 85 / 100; b = b * 115 / 100; break;
                case "pixelate": {
                    int x = i % w / block * block, yy = i / w / block * block;
                    int q = p[yy * w + x];
                    r = (q >> 16) & 255; g = (q >> 8) & 255; b = q & 255;
                    break;
                }
                default: throw new IllegalArgumentException("unknown filter " + name);
            }
            o[i] = a | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, o, 0, w);
        return out;
    }

    /** Sobel gradient size of the luma, 0..255. */
    private static int[] sobel(int[] p, int w, int h) {
        int n = w * h;
        int[] l = new int[n], e = new int[n];
        for (int i = 0; i < n; i++) l[i] = (299 * ((p[i] >> 16) & 255) + 587 * ((p[i] >> 8) & 255) + 114 * (p[i] & 255)) / 1000;
        for (int y = 1; y < h - 1; y++)
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = l[i - w + 1] + 2 * l[i + 1] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - 1] - l[i + w - 1];
                int gy = l[i + w - 1] + 2 * l[i + w] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - w] - l[i - w + 1];
                e[i] = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
            }
        return e;
    }

    /** A plain pattern for style thumbnails: a hue gradient with a disc and a square. */
    static BufferedImage pattern(int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                img.setRGB(x, y, Color.HSBtoRGB(x / (float) size, 0.5f, 0.5f + 0.5f * y / size));
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(250, 220, 60));
        g.fillOval(size / 8, size / 8, size / 2, size / 2);
        g.setColor(new Color(40, 60, 160));
        g.fillRect(size / 2, size / 2, size * 3 / 8, size * 3 / 8);
        g.dispose();
        return img;
    }
}

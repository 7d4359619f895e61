// Part of the stand-in for the app's API server: the media it serves (species and recipe pictures,
// avatars, captcha images, voice briefs, recipe videos), drawn in code from the requested name so
// that every name gets its own small file and no binary is committed.
package server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Media {
    private Media() {}

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A w x h picture for the name: a backdrop and a fish whose colours and pose follow the name's hash. */
    static BufferedImage picture(String name, int w, int h) {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = (hash & 0xff) / 255f;
        g.setPaint(new java.awt.GradientPaint(0, 0, Color.getHSBColor(hue, 0.35f, 0.95f), 0, h,
                Color.getHSBColor(hue, 0.6f, 0.7f)));
        g.fillRect(0, 0, w, h);
        int bw = w * (45 + ((hash >>> 8) & 15)) / 100, bh = h * (30 + ((hash >>> 12) & 15)) / 100;
        int cx = w / 2 + (((hash >>> 16) & 31) - 16) * w / 200, cy = h / 2;
        g.setColor(Color.getHSBColor((hue + 0.5f) % 1f, 0.7f, 0.85f));
        g.fill(new Ellipse2D.Double(cx - bw / 2.0, cy - bh / 2.0, bw, bh));
        g.fillPolygon(new Polygon(new int[]{cx + bw / 2 - 4, cx + bw / 2 + bw / 3, cx + bw / 2 + bw / 3},
                new int[]{cy, cy - bh / 2, cy + bh / 2}, 3));
        g.setColor(Color.WHITE);
        int eye = Math.max(3, bh / 6);
        g.fillOval(cx - bw / 3, cy - bh / 5, eye, eye);
        g.dispose();
        return img;
    }

    /** Background with the hole at (x, y) and the piece cut from the same picture, for the slider captcha. */
    static BufferedImage[] captcha(String seed, int w, int h, int x, int y, int size) {
        BufferedImage bg = picture(seed, w, h);
        BufferedImage piece = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = piece.createGraphics();
        pg.drawImage(bg.getSubimage(x, y, size, size), 0, 0, null);
        pg.setColor(Color.WHITE);
        pg.setStroke(new BasicStroke(2));
        pg.drawRect(1, 1, size - 2, size - 2);
        pg.dispose();
        Graphics2D g = bg.createGraphics();
        g.setColor(new Color(0, 0, 0, 140));
        g.fillRect(x, y, size, size);
        g.dispose();
        return new BufferedImage[]{bg, piece};
    }

    /** A short mono 8 kHz WAV tone whose pitch follows the name. */
    static byte[] wav(String name) {
        int rate = 8000, samples = rate / 4;
        double freq = 300 + Math.floorMod(name.hashCode(), 500);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }

    /** An MP4-named file: an ftyp box and a free box carrying the name, enough for a player stand-in. */
    static byte[] mp4(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + text.length);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + text.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(text);
        return b.array();
    }
}

package host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Robolectric's MediaPlayer plays only sources it was told the length of; a device's player reads the length from
 * the media. For a source no test described, the host reads it from the media's WAV header (a local file or an
 * http URL, as the backend stand-in serves); media it can't read stays unknown and fails as Robolectric fails it.
 * Named in robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {
    @Override
    public void doSetDataSource(DataSource source) {
        if (getMediaInfo(source) == null) {
            int length = wavLength(ReflectionHelpers.<String>getField(source, "dataSource"));
            if (length > 0) addMediaInfo(source, new MediaInfo(length, 0));
        }
        super.doSetDataSource(source);
    }

    /** Length in ms from a canonical WAV header (byte rate at 28, data size at 40); 0 if unreadable. */
    private static int wavLength(String source) {
        try (InputStream in = open(source)) {
            byte[] header = new byte[44];
            new DataInputStream(in).readFully(header);
            if (header[0] != 'R' || header[8] != 'W') return 0;
            long byteRate = le(header, 28);
            return byteRate > 0 ? (int) (le(header, 40) * 1000 / byteRate) : 0;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static InputStream open(String source) throws IOException {
        if (!source.startsWith("http")) return new FileInputStream(source.replaceFirst("^file://", ""));
        URLConnection connection = new URL(source).openConnection();
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(2000);
        return connection.getInputStream();
    }

    private static long le(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}

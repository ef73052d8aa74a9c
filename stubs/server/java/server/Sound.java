// Stands in for the app's API server (no such server is reachable here): the sound it makes.
package server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sound computed from a text: one tone per character (its pitch follows the voice and the character), pauses for
 * punctuation, spaces and {@code <break time="Nms"/>} tags, optionally over background music; written as 16-bit
 * mono PCM in a WAV file or in an MP4 file.
 */
final class Sound {

    static final int RATE = 16000;
    /** The compact rate the "mp3" format is served at (see Dubbing). */
    static final int COMPACT_RATE = 8000;
    private static final Pattern BREAK = Pattern.compile("<break\\s+time=\"(\\d+)ms\"\\s*/>");
    private static final String PAUSES = "，。！？、；：,.!?;:…";
    private static final double[] SCALE = {0, 2, 4, 7, 9};

    /** Background music: a melody picked by seed, seconds long. */
    record Music(int seed, int seconds) {}

    /** How a text is read: frequency in Hz, speed -500..500, volume 0..100, pitch 0..100, music (or null) at bgmVolume 0..100. */
    record Voice(double frequency, int speed, int volume, int pitch, Music music, int bgmVolume) {
        static Voice plain(double frequency) {
            return new Voice(frequency, 0, 50, 0, null, 0);
        }
    }

    private short[] data = new short[RATE];
    private int size;
    private final int rate;

    private Sound(int rate) {
        this.rate = rate;
    }

    /** The text read by the voice. */
    static short[] speech(String text, Voice voice, int rate) {
        Sound sound = new Sound(rate);
        // speed 500 reads 1.5 times as fast, -500 takes 1.5 times as long
        double charSeconds = 0.2 * (voice.speed() >= 0 ? 1 / (1 + voice.speed() / 1000.0) : 1 - voice.speed() / 1000.0);
        double frequency = voice.frequency() * (1 + voice.pitch() / 100.0);
        double amplitude = 0.6 * voice.volume() / 100.0;
        Matcher tag = BREAK.matcher(text);
        int at = 0;
        while (true) {
            boolean found = tag.find();
            String part = text.substring(at, found ? tag.start() : text.length());
            for (int i = 0; i < part.length(); ) {
                int codePoint = part.codePointAt(i);
                i += Character.charCount(codePoint);
                if (PAUSES.indexOf(codePoint) >= 0) sound.add(0, charSeconds * 1.5, 0);
                else if (Character.isWhitespace(codePoint)) sound.add(0, charSeconds / 2, 0);
                else sound.add(frequency * (1 + (codePoint % 7 - 3) * 0.04), charSeconds, amplitude);
            }
            if (!found) break;
            sound.add(0, Integer.parseInt(tag.group(1)) / 1000.0, 0);
            at = tag.end();
        }
        short[] pcm = Arrays.copyOf(sound.data, sound.size);
        if (voice.music() != null && voice.music().seconds() > 0 && voice.bgmVolume() > 0) {
            short[] music = music(voice.music(), rate);
            double gain = 0.5 * voice.bgmVolume() / 100.0;
            for (int i = 0; i < pcm.length; i++) pcm[i] = clip(pcm[i] + music[i % music.length] * gain);
        }
        return pcm;
    }

    /** A melody over a pentatonic scale (two octaves), 0.4 s a note; the seed picks the tune. */
    static short[] music(Music music, int rate) {
        Sound sound = new Sound(rate);
        for (int note = 0; sound.size < music.seconds() * rate; note++) {
            double step = SCALE[(music.seed() * 3 + note * 2) % SCALE.length] + 12 * ((note / 5 + music.seed()) % 2);
            sound.add(262 * Math.pow(2, step / 12), 0.4, 0.4);
        }
        return Arrays.copyOf(sound.data, music.seconds() * rate);
    }

    /** Adds a tone (silence when amplitude is 0) with 10 ms fades. */
    private void add(double frequency, double seconds, double amplitude) {
        int count = (int) (seconds * rate);
        if (size + count > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, size + count));
        int fade = rate / 100;
        for (int i = 0; i < count; i++) {
            double envelope = Math.min(1, Math.min(i, count - 1 - i) / (double) fade);
            data[size + i] = clip(32767 * amplitude * envelope * Math.sin(2 * Math.PI * frequency * i / rate));
        }
        size += count;
    }

    private static short clip(double value) {
        return (short) Math.max(-32768, Math.min(32767, Math.round(value)));
    }

    static int seconds(short[] pcm, int rate) {
        return (pcm.length + rate - 1) / rate;
    }

    static byte[] wav(short[] pcm, int rate) {
        ByteBuffer out = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.put(ascii("RIFF")).putInt(36 + pcm.length * 2).put(ascii("WAVEfmt ")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(pcm.length * 2);
        for (short sample : pcm) out.putShort(sample);
        return out.array();
    }

    /**
     * An MP4 (ISO base media) file whose only track is the sound as 16-bit little-endian PCM ('sowt'). No video
     * encoder is at hand, so the "video" honestly has no picture.
     */
    static byte[] mp4(short[] pcm, int rate) {
        int samples = pcm.length;
        int millis = (int) (samples * 1000L / rate);
        byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isomiso2mp41"));
        ByteBuffer sound = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short sample : pcm) sound.putShort(sample);
        byte[] mdat = box("mdat", sound.array());
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, millis, 0x10000), shorts(0x100, 0), ints(0, 0), matrix,
                ints(0, 0, 0, 0, 0, 0, 2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, millis, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, rate, samples), shorts(0x55C4, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), ascii("soun"), ints(0, 0, 0), ascii("SoundHandler\0"));
        byte[] sampleEntry = box("sowt", shorts(0, 0, 0, 1), ints(0, 0), shorts(1, 16, 0, 0), ints(rate << 16));
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), sampleEntry), box("stts", ints(0, 1, samples, 1)),
                box("stsc", ints(0, 1, 1, samples, 1)), box("stsz", ints(0, 2, samples)),
                box("stco", ints(0, 1, ftyp.length + 8)));
        byte[] minf = box("minf", box("smhd", ints(0), shorts(0, 0)),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        return ByteBuffer.allocate(ftyp.length + mdat.length + moov.length).put(ftyp).put(mdat).put(moov).array();
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) size += part.length;
        ByteBuffer out = ByteBuffer.allocate(size).putInt(size).put(ascii(type));
        for (byte[] part : parts) out.put(part);
        return out.array();
    }

    private static byte[] ints(int... values) {
        ByteBuffer out = ByteBuffer.allocate(values.length * 4);
        for (int value : values) out.putInt(value);
        return out.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer out = ByteBuffer.allocate(values.length * 2);
        for (int value : values) out.putShort((short) value);
        return out.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}

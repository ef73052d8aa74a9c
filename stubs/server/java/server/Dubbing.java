// Stands in for the app's API server (no such server is reachable here): dubbing tasks and the files they make.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiServer.map;
import static server.ApiServer.now;
import static server.ApiServer.page;

/**
 * Dubbing tasks: a text read by a dubber (emotion, speed, volume, pitch, background music), made on request in
 * the mp3, mp4 and wav formats. A format runs for one query after it is asked for and is done on the next.
 */
final class Dubbing {

    static final int MAX_TEXT = 5000;
    static final List<String> FORMATS = List.of("mp3", "mp4", "wav");

    static final class Format {
        int status;
        String url = "";
        String createTime = "";
        int queries;
    }

    static final class Task {
        final String taskId;
        final Accounts.User owner;
        final Catalogue.Dubber dubber;
        final String text;
        final String pureText;
        final int emotionId;
        final Sound.Voice voice;
        final Map<String, Format> formats = new LinkedHashMap<>();

        Task(String taskId, Accounts.User owner, Catalogue.Dubber dubber, String text, int emotionId, Sound.Voice voice) {
            this.taskId = taskId;
            this.owner = owner;
            this.dubber = dubber;
            this.text = text;
            this.pureText = text.replaceAll("<[^>]*>", "");
            this.emotionId = emotionId;
            this.voice = voice;
            for (String format : FORMATS) formats.put(format, new Format());
        }
    }

    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Media media;
    private final Catalogue catalogue;
    private final Accounts accounts;

    Dubbing(Media media, Catalogue catalogue, Accounts accounts) {
        this.media = media;
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    /** A task from the body {text, dubberId, emotionId, bgmId, speed, volume, pitch, bgmVolume}; takes a free use. */
    Map<String, Object> create(Accounts.User user, JsonObject body) {
        JsonElement textElement = body.get("text");
        String text = textElement != null && textElement.isJsonPrimitive() ? textElement.getAsString() : "";
        String pureText = text.replaceAll("<[^>]*>", "").trim();
        if (pureText.isEmpty()) throw new ApiServer.ApiError(400, "请输入配音文字");
        if (pureText.length() > MAX_TEXT) throw new ApiServer.ApiError(400, "配音文字不能超过" + MAX_TEXT + "字");
        if (!body.has("dubberId")) throw new ApiServer.ApiError(400, "参数错误：dubberId");
        Catalogue.Dubber dubber = catalogue.dubber(number(body, "dubberId", 0, Integer.MIN_VALUE, Integer.MAX_VALUE));
        int emotionId = number(body, "emotionId", 0, 0, Integer.MAX_VALUE);
        if (!catalogue.hasEmotion(dubber, emotionId)) throw new ApiServer.ApiError(404, "该配音师没有这种情绪");
        int bgmId = number(body, "bgmId", 0, 0, Integer.MAX_VALUE);
        Sound.Music music = null;
        if (bgmId != 0) {
            Catalogue.Bgm bgm = catalogue.bgm(bgmId);
            music = new Sound.Music(bgm.id, bgm.duration);
        }
        Sound.Voice voice = new Sound.Voice(catalogue.voice(dubber, emotionId).frequency(),
                number(body, "speed", 0, -500, 500), number(body, "volume", 50, 0, 100),
                number(body, "pitch", 0, 0, 100), music, number(body, "bgmVolume", 50, 0, 100));
        accounts.useFreeUse(user);
        String taskId = String.format("dt%06d", tasks.size() + 1);
        tasks.put(taskId, new Task(taskId, user, dubber, text, emotionId, voice));
        return map("taskId", taskId);
    }

    /** Starts making a format: mp3 for everyone, mp4 and wav for members. */
    Map<String, Object> submit(Accounts.User user, String taskId, String format) {
        Task task = task(user, taskId);
        if (!FORMATS.contains(format)) throw new ApiServer.ApiError(400, "不支持的格式：" + format);
        if (!format.equals("mp3") && !user.isVip()) throw new ApiServer.ApiError(403, "导出" + format + "格式仅限会员使用");
        Format state = task.formats.get(format);
        if (state.status == 0 || state.status == -1) {
            state.status = 1;
            state.queries = 0;
            state.createTime = now();
        }
        return map("taskId", taskId);
    }

    Map<String, Object> query(Accounts.User user, String taskId) {
        Task task = task(user, taskId);
        task.formats.forEach((format, state) -> {
            if (state.status == 1 && ++state.queries >= 2) {
                state.url = make(task, format);
                state.status = 2;
            }
        });
        return bean(task);
    }

    /** The user's tasks, newest first. */
    Map<String, Object> history(Accounts.User user, int page) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Task task : tasks.values()) if (task.owner == user) beans.add(0, bean(task));
        return page(beans, page);
    }

    /**
     * The file of a format. No MP3 encoder is at hand, so the mp3 format is the same sound as a compact WAV
     * (8 kHz, the smaller download), named .wav so its link says what it is; mp4 is Sound.mp4 (sound only).
     */
    private String make(Task task, String format) {
        String title = task.dubber.name + "配音";
        return switch (format) {
            case "mp3" -> media.add("files/" + task.taskId + "-mp3.wav", title, task.pureText, Media.Kind.SPEECH,
                    () -> Sound.wav(Sound.speech(task.text, task.voice, Sound.COMPACT_RATE), Sound.COMPACT_RATE));
            case "mp4" -> media.video("files/" + task.taskId + ".mp4", title, task.pureText, task.voice);
            default -> media.add("files/" + task.taskId + ".wav", title, task.pureText, Media.Kind.SPEECH,
                    () -> Sound.wav(Sound.speech(task.text, task.voice, Sound.RATE), Sound.RATE));
        };
    }

    private Task task(Accounts.User user, String taskId) {
        Task task = tasks.get(taskId);
        if (task == null || task.owner != user) throw new ApiServer.ApiError(404, "配音任务不存在");
        return task;
    }

    private Map<String, Object> bean(Task task) {
        Map<String, Object> bean = map("taskId", task.taskId, "dubber", catalogue.concise(task.dubber), "text", task.text,
                "pureTxt", task.pureText, "emotionId", task.emotionId);
        task.formats.forEach((format, state) -> bean.put(format + "Task",
                map("status", state.status, "url", state.url, "createTime", state.createTime)));
        return bean;
    }

    /** An integer field of the body within min..max (fallback when absent); anything else is 400. */
    private static int number(JsonObject body, String name, int fallback, int min, int max) {
        JsonElement element = body.get(name);
        if (element == null || element.isJsonNull()) return fallback;
        double value;
        try {
            value = element.getAsDouble();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "参数错误：" + name);
        }
        if (value != Math.rint(value) || value < min || value > max) throw new ApiServer.ApiError(400, "参数错误：" + name);
        return (int) value;
    }
}

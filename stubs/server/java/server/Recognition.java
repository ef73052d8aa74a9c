// Stands in for the app's API server (no such server is reachable here): speech and image text recognition.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.ApiServer.map;
import static server.ApiServer.page;

/**
 * Recognition tasks, a plain stand-in over what the server knows: a link resolves to a data-set entry or to a file
 * this server made, and an uploaded file is recognised when it is byte for byte a file this server made (its
 * speech, or the text of its image). Anything else fails (status -1) with a message in the result file. A task
 * runs for one query and is finished on the next; the result is a JSON file at textAddress.
 */
final class Recognition {

    static final class Task {
        final String taskId;
        final String taskType;
        final Accounts.User owner;
        final String title;
        final String mediaAddress;
        /** What was recognised, or null when nothing was. */
        final String text;
        int status = 1;
        int queries;
        String textAddress = "";

        Task(String taskId, String taskType, Accounts.User owner, String title, String mediaAddress, String text) {
            this.taskId = taskId;
            this.taskType = taskType;
            this.owner = owner;
            this.title = title;
            this.mediaAddress = mediaAddress;
            this.text = text;
        }
    }

    private static final List<String> TYPES = List.of("video", "audio", "image");

    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Media media;
    private final Catalogue catalogue;
    private int sequence;

    Recognition(Media media, Catalogue catalogue) {
        this.media = media;
        this.catalogue = catalogue;
    }

    /** A task over a link (media "link"); user may be null. */
    Map<String, Object> submit(Accounts.User user, String url, String mediaType, String taskType) {
        if (!mediaType.equals("link")) throw new ApiServer.ApiError(400, "参数错误：media");
        type(taskType);
        if (url.isBlank()) throw new ApiServer.ApiError(400, "请输入链接");
        Media.File file = media.byUrl(url);
        if (file != null && file.kind == kind(taskType)) {
            return add(nextId(), taskType, user, file.title, url, file.text);
        }
        Catalogue.Material material = catalogue.material(url);
        if (material != null && kind(taskType) == Media.Kind.SPEECH) {
            return add(nextId(), taskType, user, material.title, (String) material.bean.get("videoUrl"), material.speech);
        }
        return add(nextId(), taskType, user, url, url, null);
    }

    /** A task over an uploaded file; user may be null. The file is kept and served back. */
    Map<String, Object> upload(Accounts.User user, String taskType, ApiServer.Part part) {
        type(taskType);
        if (part == null || part.bytes().length == 0) throw new ApiServer.ApiError(400, "请选择文件");
        String name = part.fileName() == null || part.fileName().isBlank() ? "本地文件" : part.fileName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (!extension.matches("[a-z0-9]{1,5}")) extension = "bin";
        String taskId = nextId();
        byte[] bytes = part.bytes();
        String address = media.add("files/" + taskId + "-upload." + extension, name, null, Media.Kind.OTHER, () -> bytes);
        Media.File file = media.find(bytes, kind(taskType));
        return add(taskId, taskType, user, name, address, file == null ? null : file.text);
    }

    Map<String, Object> query(String taskId) {
        Task task = tasks.get(taskId);
        if (task == null) throw new ApiServer.ApiError(404, "识别任务不存在");
        if (task.status == 1 && ++task.queries >= 2) finish(task);
        return map("taskId", task.taskId, "taskType", task.taskType, "status", task.status,
                "textAddress", task.textAddress);
    }

    /** The user's tasks, newest first. */
    Map<String, Object> history(Accounts.User user, int page) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.owner != user) continue;
            String summary = task.status == 1 ? "识别中" : task.text == null ? failure(task) : task.text;
            beans.add(0, map("taskId", task.taskId, "title", task.title, "mediaAddress", task.mediaAddress,
                    "textSummary", summary.length() > 40 ? summary.substring(0, 40) + "…" : summary));
        }
        return page(beans, page);
    }

    private void finish(Task task) {
        Map<String, Object> result;
        if (task.text == null) {
            task.status = -1;
            result = map("code", -1, "message", failure(task), "content", "",
                    "flash_result", map("completedText", "", "singleList", List.of()));
        } else {
            task.status = 2;
            boolean image = task.taskType.equals("image");
            List<String> sentences = Arrays.stream(task.text.split("(?<=[。！？!?])"))
                    .map(String::trim).filter(sentence -> !sentence.isEmpty()).toList();
            result = map("code", 0, "message", "", "content", image ? task.text : "",
                    "flash_result", map("completedText", image ? "" : task.text, "singleList", image ? List.of() : sentences));
        }
        byte[] json = ApiServer.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        task.textAddress = media.add("files/" + task.taskId + ".json", task.title, null, Media.Kind.OTHER, () -> json);
    }

    private static String failure(Task task) {
        return task.taskType.equals("image") ? "无法识别图片中的文字" : "无法识别其中的语音";
    }

    private Map<String, Object> add(String taskId, String taskType, Accounts.User user, String title,
            String mediaAddress, String text) {
        tasks.put(taskId, new Task(taskId, taskType, user, title, mediaAddress, text));
        return map("taskId", taskId);
    }

    private String nextId() {
        return String.format("rt%06d", ++sequence);
    }

    private static void type(String taskType) {
        if (!TYPES.contains(taskType)) throw new ApiServer.ApiError(400, "参数错误：taskType");
    }

    private static Media.Kind kind(String taskType) {
        return taskType.equals("image") ? Media.Kind.IMAGE : Media.Kind.SPEECH;
    }
}

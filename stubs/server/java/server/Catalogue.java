// Stands in for the app's API server (no such server is reachable here): its data set and the calls that read it.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.ApiServer.map;
import static server.ApiServer.page;

/**
 * The data set (data.json beside this class on the class path): dubbers with emotions, categories, showcase
 * videos, templates, background music, the copywriting library, projects, VIP packages, and the share links it
 * can resolve. Its media are made by Media from the texts (at URLs under the server's base).
 */
final class Catalogue {

    static final class Category { int id; String title; String remark = ""; transient Map<String, Object> bean; }
    static final class Emotion { int id; String title; double shift; }
    static final class Line { int id; String text; }
    static final class Dubber {
        int id; String name; String intro; int rate; double frequency; boolean recommend;
        List<Integer> categories; List<String> tags; String demoText; List<Line> emotions;
        transient Map<String, Object> bean;
        transient List<Map<String, Object>> audios;
    }
    static final class Video { int dubberId; String title; String intro; transient Map<String, Object> bean; }
    static final class Template { int categoryId; int dubberId; String title; String text; transient Map<String, Object> bean; }
    static final class Bgm { int id; int categoryId; String title; int duration; transient Map<String, Object> bean; }
    static final class Copywriting { int categoryId; String title; String words; transient Map<String, Object> bean; }
    static final class Project { String title; String incomeStr; int difficulty; String text; }
    static final class VipPackage { int id; String desc; int actualPrice; int days; int payPercentage; }
    static final class Material {
        String link; String title; String speech; List<String> posters; transient Map<String, Object> bean;
        /** An HLS video of a named source that serves its media only with these request headers. */
        boolean m3u8; String source; Map<String, String> headers = Map.of();
    }
    /** A profile page and its videos (of a Material, only title and speech are used). */
    static final class Profile { String url; List<Material> videos; }

    private static final class Data {
        List<Emotion> emotions;
        List<Category> dubberCategories, templateCategories, bgmCategories, copywritingCategories;
        List<Dubber> dubbers;
        List<Video> videos;
        List<Template> templates;
        List<Bgm> bgm;
        List<Copywriting> copywritings;
        List<Project> projects;
        List<VipPackage> vipPackages;
        List<Material> materials;
        List<Profile> profiles;
    }

    private static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#@!$&'()*+,;=%]+");
    private static final int BATCH_SIZE = 3;

    private final Data data;
    private final Map<Integer, Dubber> dubbers = new LinkedHashMap<>();
    private final Map<Integer, Emotion> emotions = new LinkedHashMap<>();
    private final List<Map<String, Object>> projects = new ArrayList<>();

    Catalogue(Media media) {
        try (InputStream in = Catalogue.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("server/data.json is not on the class path");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Emotion emotion : data.emotions) emotions.put(emotion.id, emotion);
        for (String kind : List.of("dubber", "template", "bgm", "copywriting")) {
            List<Category> categories = categories(kind);
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                category.bean = map("icon", media.image("media/category/" + kind + "-" + category.id + ".png", category.title),
                        "id", category.id, "title", category.title, "remark", category.remark, "sort", i + 1);
            }
        }
        for (Dubber dubber : data.dubbers) {
            dubbers.put(dubber.id, dubber);
            String folder = "media/dubber/" + dubber.id + "/";
            String demo = media.speech(folder + "demo.wav", dubber.name, dubber.demoText, voice(dubber, 0));
            dubber.audios = new ArrayList<>();
            dubber.audios.add(map("emotionId", 0, "emotionTitle", "原声", "emotionCover",
                    media.image("media/emotion/0.png", "原声"), "audioUrl", demo, "audioText", dubber.demoText));
            List<String> titles = new ArrayList<>();
            for (Line line : dubber.emotions) {
                Emotion emotion = emotions.get(line.id);
                titles.add(emotion.title);
                dubber.audios.add(map("emotionId", emotion.id, "emotionTitle", emotion.title,
                        "emotionCover", media.image("media/emotion/" + emotion.id + ".png", emotion.title),
                        "audioUrl", media.speech(folder + "emotion-" + emotion.id + ".wav", dubber.name + emotion.title,
                                line.text, voice(dubber, emotion.id)),
                        "audioText", line.text));
            }
            dubber.bean = map("id", dubber.id, "name", dubber.name,
                    "avatar", media.image(folder + "avatar.png", dubber.name), "intro", dubber.intro, "rate", dubber.rate,
                    "emotionsStr", String.join("、", titles), "demoAudio", demo, "audios", dubber.audios);
        }
        for (int i = 0; i < data.videos.size(); i++) {
            Video video = data.videos.get(i);
            Dubber dubber = dubbers.get(video.dubberId);
            video.bean = map("url", media.video("media/video/" + i + ".mp4", video.title, video.intro, voice(dubber, 0)),
                    "title", video.title, "poster", media.image("media/video/" + i + ".png", video.title),
                    "intro", video.intro, "dubber", concise(dubber));
        }
        for (int i = 0; i < data.templates.size(); i++) {
            Template template = data.templates.get(i);
            Dubber dubber = dubbers.get(template.dubberId);
            template.bean = map("title", template.title, "text", template.text, "audio",
                    media.speech("media/template/" + i + ".wav", template.title, template.text, voice(dubber, 0)),
                    "dubber", concise(dubber));
        }
        for (Bgm bgm : data.bgm) {
            Sound.Music music = new Sound.Music(bgm.id, bgm.duration);
            bgm.bean = map("id", bgm.id, "title", bgm.title, "cover", media.image("media/bgm/" + bgm.id + ".png", bgm.title),
                    "url", media.add("media/bgm/" + bgm.id + ".wav", bgm.title, null, Media.Kind.OTHER,
                            () -> Sound.wav(Sound.music(music, Sound.RATE), Sound.RATE)),
                    "duration", bgm.duration);
        }
        for (int i = 0; i < data.copywritings.size(); i++) {
            Copywriting copywriting = data.copywritings.get(i);
            int seconds = Sound.seconds(Sound.speech(copywriting.words, Sound.Voice.plain(180), Sound.RATE), Sound.RATE);
            copywriting.bean = map("title", copywriting.title, "words", copywriting.words,
                    "video", media.video("media/copywriting/" + i + ".mp4", copywriting.title, copywriting.words,
                            Sound.Voice.plain(180)),
                    "cover", media.image("media/copywriting/" + i + ".png", copywriting.title),
                    "durationStr", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        }
        for (int i = 0; i < data.projects.size(); i++) {
            Project project = data.projects.get(i);
            projects.add(map("url", media.page("media/project/" + i + ".html", project.title,
                            project.incomeStr + "。" + project.text),
                    "cover", media.image("media/project/" + i + ".png", project.title), "title", project.title,
                    "incomeStr", project.incomeStr, "difficulty", project.difficulty));
        }
        for (int i = 0; i < data.materials.size(); i++) {
            Material material = data.materials.get(i);
            List<String> posters = new ArrayList<>();
            for (int p = 0; p < material.posters.size(); p++) {
                posters.add(media.image("media/material/" + i + "-" + p + ".png", material.posters.get(p)));
            }
            material.bean = map("title", material.title,
                    "videoUrl", material.m3u8
                            ? media.playlist("media/material/" + i, material.title, material.speech,
                                    Sound.Voice.plain(170), material.headers)
                            : media.video("media/material/" + i + ".mp4", material.title, material.speech,
                                    Sound.Voice.plain(170)),
                    "poster", media.image("media/material/" + i + ".png", material.title), "posters", posters,
                    "type", material.m3u8 ? "m3u8" : "video", "source", material.source != null ? material.source
                            : material.link.replaceFirst("^https?://([^/]+).*$", "$1"),
                    "extract", material.headers.entrySet().stream()
                            .map(header -> map("name", header.getKey(), "value", header.getValue())).toList());
        }
        for (int p = 0; p < data.profiles.size(); p++) {
            List<Material> videos = data.profiles.get(p).videos;
            for (int i = 0; i < videos.size(); i++) {
                Material video = videos.get(i);
                String name = "media/profile/" + p + "-" + i;
                video.bean = map("title", video.title, "poster", media.image(name + ".png", video.title),
                        "video_without_watermark", media.video(name + ".mp4", video.title, video.speech,
                                Sound.Voice.plain(170)));
            }
        }
    }

    /** The voice of a dubber in an emotion (0 = plain). */
    Sound.Voice voice(Dubber dubber, int emotionId) {
        Emotion emotion = emotions.get(emotionId);
        return Sound.Voice.plain(dubber.frequency * (emotion == null ? 1 : emotion.shift));
    }

    Map<String, Object> concise(Dubber dubber) {
        return map("id", dubber.id, "nickname", dubber.name, "avatar", dubber.bean.get("avatar"));
    }

    Dubber dubber(int id) {
        Dubber dubber = dubbers.get(id);
        if (dubber == null) throw new ApiServer.ApiError(404, "配音师不存在");
        return dubber;
    }

    boolean hasEmotion(Dubber dubber, int emotionId) {
        return emotionId == 0 || dubber.emotions.stream().anyMatch(line -> line.id == emotionId);
    }

    Bgm bgm(int id) {
        return data.bgm.stream().filter(bgm -> bgm.id == id).findFirst()
                .orElseThrow(() -> new ApiServer.ApiError(404, "背景音乐不存在"));
    }

    VipPackage vipPackage(int id) {
        return data.vipPackages.stream().filter(vip -> vip.id == id).findFirst()
                .orElseThrow(() -> new ApiServer.ApiError(404, "会员套餐不存在"));
    }

    VipPackage firstVipPackage() {
        return data.vipPackages.get(0);
    }

    List<Map<String, Object>> recommendDubbers() {
        return data.dubbers.stream().filter(dubber -> dubber.recommend).map(dubber -> dubber.bean).toList();
    }

    Map<String, Object> dubberDetail(int id, Set<Integer> collected) {
        Dubber dubber = dubber(id);
        List<Map<String, Object>> tags = dubber.tags.stream().map(tag -> map("title", tag)).toList();
        List<Map<String, Object>> videos = data.videos.stream().filter(video -> video.dubberId == id)
                .map(video -> withCollect(video, collected)).toList();
        List<Map<String, Object>> templates = data.templates.stream().filter(template -> template.dubberId == id)
                .map(template -> template.bean).toList();
        return map("id", id, "nickname", dubber.name, "avatar", dubber.bean.get("avatar"), "intro", dubber.intro,
                "rate", dubber.rate, "demoText", dubber.demoText, "emotionsNum", dubber.emotions.size(),
                "emotionsStr", dubber.bean.get("emotionsStr"), "emotionAudioList", dubber.audios,
                "audios", dubber.audios, "isCollect", collected.contains(id), "tags", tags, "videos", videos,
                "templates", templates);
    }

    List<Map<String, Object>> categoryBeans(String kind, boolean shuffle) {
        List<Map<String, Object>> beans = new ArrayList<>(categories(kind).stream().map(category -> category.bean).toList());
        if (shuffle) Collections.shuffle(beans);
        return beans;
    }

    Map<String, Object> dubbers(int categoryId, int page) {
        category("dubber", categoryId);
        return page(data.dubbers.stream().filter(dubber -> dubber.categories.contains(categoryId))
                .map(dubber -> dubber.bean).toList(), page);
    }

    /** The collected dubbers, newest first. */
    Map<String, Object> collectedDubbers(Collection<Integer> collected, int page) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (int id : collected) beans.add(0, dubber(id).bean);
        return page(beans, page);
    }

    Map<String, Object> dubberVideos(int categoryId, int page, Set<Integer> collected) {
        category("dubber", categoryId);
        return page(data.videos.stream().filter(video -> dubbers.get(video.dubberId).categories.contains(categoryId))
                .map(video -> withCollect(video, collected)).toList(), page);
    }

    Map<String, Object> templates(int categoryId, int page) {
        category("template", categoryId);
        return page(data.templates.stream().filter(template -> template.categoryId == categoryId)
                .map(template -> template.bean).toList(), page);
    }

    Map<String, Object> bgmList(int categoryId, int page) {
        category("bgm", categoryId);
        return page(data.bgm.stream().filter(bgm -> bgm.categoryId == categoryId).map(bgm -> bgm.bean).toList(), page);
    }

    Map<String, Object> copywritings(int categoryId, int page) {
        category("copywriting", categoryId);
        return page(data.copywritings.stream().filter(copywriting -> copywriting.categoryId == categoryId)
                .map(copywriting -> copywriting.bean).toList(), page);
    }

    List<Map<String, Object>> projects() {
        return projects;
    }

    List<Map<String, Object>> vipPackages() {
        return data.vipPackages.stream().map(vip -> map("id", vip.id, "actualPrice", vip.actualPrice, "desc", vip.desc,
                "payPercentage", vip.payPercentage,
                "perDay", String.format(Locale.ROOT, "%.2f", vip.actualPrice / 100.0 / vip.days))).toList();
    }

    /** The material a share text or link names, or null. */
    Material material(String link) {
        for (String candidate : links(link)) {
            for (Material material : data.materials) {
                if (normal(material.link).equals(candidate)) return material;
            }
        }
        return null;
    }

    /** One page of a profile's videos from cursor ("" = the first). */
    Map<String, Object> moreVideo(String url, String cursor) {
        Profile profile = null;
        for (String candidate : links(url)) {
            for (Profile each : data.profiles) if (normal(each.url).equals(candidate)) profile = each;
        }
        if (profile == null) throw new ApiServer.ApiError(404, "无法解析该主页链接");
        int from;
        try {
            from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            from = -1;
        }
        if (from < 0 || from > profile.videos.size()) throw new ApiServer.ApiError(400, "参数错误：cursor");
        int to = Math.min(from + BATCH_SIZE, profile.videos.size());
        return map("hasMore", to < profile.videos.size(), "cursor", String.valueOf(to),
                "video", profile.videos.subList(from, to).stream().map(video -> video.bean).toList());
    }

    private Map<String, Object> withCollect(Video video, Set<Integer> collected) {
        Map<String, Object> bean = new LinkedHashMap<>(video.bean);
        bean.put("isCollect", collected.contains(video.dubberId));
        return bean;
    }

    private List<Category> categories(String kind) {
        return switch (kind) {
            case "dubber" -> data.dubberCategories;
            case "template" -> data.templateCategories;
            case "bgm" -> data.bgmCategories;
            default -> data.copywritingCategories;
        };
    }

    private void category(String kind, int id) {
        if (categories(kind).stream().noneMatch(category -> category.id == id)) {
            throw new ApiServer.ApiError(404, "分类不存在");
        }
    }

    /** The links in a share text (the text itself when it holds none), normalised. */
    private static List<String> links(String text) {
        List<String> links = new ArrayList<>();
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) links.add(normal(matcher.group()));
        if (links.isEmpty()) links.add(normal(text));
        return links;
    }

    private static String normal(String link) {
        return link.trim().replaceFirst("[?#].*$", "").replaceFirst("/+$", "").toLowerCase(Locale.ROOT);
    }
}
